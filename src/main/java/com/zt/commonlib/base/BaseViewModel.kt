/*
 * Base of the app's view models. It carries the UI events of uiChange (observed by BaseActivity and
 * BaseFragment), and runs request blocks in viewModelScope: the block runs on the main thread and
 * may suspend (the network calls do) or start children; if asked, the loading dialog shows until
 * it ends. A failure other than cancellation reaches the error callback as an UploadError with the
 * code and message it failed with (the server's code, -1 for "no data"); the completion callback
 * runs last on every outcome. The view models start requests through the entry points below,
 * which differ only in their parameter names and whether the loading dialog shows by default.
 */
package com.zt.commonlib.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zt.commonlib.network.UploadError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch as launchCoroutine

open class BaseViewModel : ViewModel(), LifecycleObserver {

    val uiChange: UIChange by lazy { UIChange() }

    fun uiChange(): UIChange = uiChange

    /** The same events under the names the view models use for them. */
    val uiState: UIChange get() = uiChange
    val defUI: UIChange get() = uiChange
    val pageState: UIChange get() = uiChange
    val uiEvent: UIChange get() = uiChange
    val uiEvents: UIChange get() = uiChange
    val mUiChangeEvent: UIChange get() = uiChange
    val stateViewModel: UIChange get() = uiChange
    val ui: UIChange get() = uiChange
    fun viewState(): UIChange = uiChange
    fun uiEvent(): UIChange = uiChange

    /**
     * Runs block; a failure goes to onError as an UploadError (first shown as a toast when
     * toastError is set); onComplete runs after either.
     */
    private fun launchBlock(
        block: suspend CoroutineScope.() -> Unit,
        onError: (UploadError) -> Unit,
        onComplete: () -> Unit,
        showLoading: Boolean,
        toastError: Boolean = false
    ): Job = viewModelScope.launchCoroutine {
        if (showLoading) {
            uiChange.showLoadingEvent.value = ""
        }
        try {
            coroutineScope { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val error = UploadError(e)
            if (toastError) {
                uiChange.toastEvent.value = error.message
            }
            onError(error)
        } finally {
            if (showLoading) {
                uiChange.dismissLoadingEvent.value = ""
            }
            onComplete()
        }
    }

    fun request(
        block: suspend CoroutineScope.() -> Unit,
        error: (UploadError) -> Unit = {},
        complete: () -> Unit = {},
        showLoading: Boolean = true
    ): Job = launchBlock(block, error, complete, showLoading)

    fun launchRequest(
        block: suspend CoroutineScope.() -> Unit,
        onError: (UploadError) -> Unit = {},
        onComplete: () -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = launchBlock(block, onError, onComplete, isShowDialog)

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: (UploadError) -> Unit = {},
        complete: () -> Unit = {},
        showLoadingDialog: Boolean = true
    ): Job = launchBlock(block, error, complete, showLoadingDialog)

    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: (UploadError) -> Unit = {},
        complete: () -> Unit = {},
        showLoading: Boolean = true
    ): Job = launchBlock(block, error, complete, showLoading)

    fun launchUI(
        block: suspend CoroutineScope.() -> Unit,
        error: (UploadError) -> Unit = {},
        complete: () -> Unit = {},
        showLoading: Boolean = true
    ): Job = launchBlock(block, error, complete, showLoading)

    fun launchWork(
        block: suspend CoroutineScope.() -> Unit,
        error: (UploadError) -> Unit = {},
        complete: () -> Unit = {},
        showLoading: Boolean = true
    ): Job = launchBlock(block, error, complete, showLoading)

    fun launchTask(
        block: suspend CoroutineScope.() -> Unit,
        error: (UploadError) -> Unit = {},
        complete: () -> Unit = {},
        showLoading: Boolean = true
    ): Job = launchBlock(block, error, complete, showLoading)

    fun launchWithCatch(
        block: suspend CoroutineScope.() -> Unit,
        onError: (UploadError) -> Unit = {},
        onComplete: () -> Unit = {},
        showLoading: Boolean = true
    ): Job = launchBlock(block, onError, onComplete, showLoading)

    fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: (UploadError) -> Unit = {},
        finallyBlock: () -> Unit = {},
        isLoadingFlag: Boolean = true
    ): Job = launchBlock(tryBlock, catchBlock, finallyBlock, isLoadingFlag)

    /**
     * Never shows the loading dialog; with isShowErrorToast the failure's message is also toasted.
     */
    fun requestNoLoading(
        block: suspend CoroutineScope.() -> Unit,
        onFailureApi: (UploadError) -> Unit = {},
        onCompleteApi: () -> Unit = {},
        isShowErrorToast: Boolean = false
    ): Job = launchBlock(block, onFailureApi, onCompleteApi, false, isShowErrorToast)
}
