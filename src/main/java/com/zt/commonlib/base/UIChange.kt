/*
 * The UI events a view model sends to its screen. BaseActivity and BaseFragment observe the eleven
 * events below and answer each one (loading dialog, toast, status dialogs, status pages, the end of
 * a refresh or load-more); each is a single-shot LiveData, so a rebuilt screen does not replay an
 * old toast. The view models reach the same events under other names too (the second block), each
 * name being the event whose meaning it carries.
 */
package com.zt.commonlib.base

import event.EventMessage
import livedata.SingleLiveEvent

class UIChange {
    val showLoadingEvent = SingleLiveEvent<String?>()
    val dismissLoadingEvent = SingleLiveEvent<String?>()
    val dismissRefreshEvent = SingleLiveEvent<String?>()
    val dismissLoadMoreEvent = SingleLiveEvent<String?>()
    val toastEvent = SingleLiveEvent<String?>()
    val msgEvent = SingleLiveEvent<EventMessage<*>?>()
    val showErrorMsgDialogEvent = SingleLiveEvent<String?>()
    val showSuccessMsgDialogEvent = SingleLiveEvent<String?>()
    val showErrorPageEvent = SingleLiveEvent<String?>()
    val showEmptyPageEvent = SingleLiveEvent<String?>()
    val showSuccessPageEvent = SingleLiveEvent<String?>()

    fun showLoadingEvent() = showLoadingEvent
    fun dismissLoadingEvent() = dismissLoadingEvent
    fun dismissRefreshEvent() = dismissRefreshEvent
    fun dismissLoadMoreEvent() = dismissLoadMoreEvent
    fun toastEvent() = toastEvent
    fun msgEvent() = msgEvent
    fun showErrorMsgDialogEvent() = showErrorMsgDialogEvent
    fun showSuccessMsgDialogEvent() = showSuccessMsgDialogEvent
    fun showErrorPageEvent() = showErrorPageEvent
    fun showEmptyPageEvent() = showEmptyPageEvent
    fun showSuccessPageEvent() = showSuccessPageEvent

    // Loading dialog.
    fun showLoading() = showLoadingEvent
    val dismissDialogEvent get() = dismissLoadingEvent
    fun dismissDialogEvent() = dismissLoadingEvent
    val dismissLoading get() = dismissLoadingEvent
    fun dismissLoading() = dismissLoadingEvent
    val dialogText get() = dismissLoadingEvent
    val loadingMessage get() = dismissLoadingEvent

    // A list load has ended (refresh finished), whatever its outcome.
    val finishRefreshEvent get() = dismissRefreshEvent
    fun finishRefreshEvent() = dismissRefreshEvent
    val loadCompleteEvent get() = dismissRefreshEvent
    fun loadCompleteEvent() = dismissRefreshEvent
    fun finishLoadEvent() = dismissRefreshEvent
    fun completeEvent() = dismissRefreshEvent
    val loadingState get() = dismissRefreshEvent
    val emptyState get() = dismissRefreshEvent
    val emptyMessage get() = dismissRefreshEvent
    val errorHint get() = dismissRefreshEvent
    val loadAudioListCompletionEvent get() = dismissRefreshEvent

    // A further page failed to load.
    val loadMoreFailEvent get() = dismissLoadMoreEvent
    fun loadMoreFailEvent() = dismissLoadMoreEvent

    // A message for a toast.
    val toastLiveData get() = toastEvent
    val toastMessage get() = toastEvent
    fun toastMessage() = toastEvent
    val toastText get() = toastEvent
    val toast get() = toastEvent
    val showToast get() = toastEvent
    val showToastEvent get() = toastEvent
    val showMessageEvent get() = toastEvent
    fun messageEvent() = toastEvent

    // A failure's message, shown in the error dialog.
    val errorMessage get() = showErrorMsgDialogEvent
    fun errorMessage() = showErrorMsgDialogEvent
    fun errorMessageEvent() = showErrorMsgDialogEvent
    val errorMsgEvent get() = showErrorMsgDialogEvent
    fun errorMsgEvent() = showErrorMsgDialogEvent
    val errorEvent get() = showErrorMsgDialogEvent
    fun errorEvent() = showErrorMsgDialogEvent
    val errorState get() = showErrorMsgDialogEvent
    val loadError get() = showErrorMsgDialogEvent
    val pollErrorText get() = showErrorMsgDialogEvent
    val loadAudioListErrorEvent get() = showErrorMsgDialogEvent

    // The page could not be loaded.
    val errorText get() = showErrorPageEvent
}
