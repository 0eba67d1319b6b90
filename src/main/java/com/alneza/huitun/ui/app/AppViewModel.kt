/*
 * Keeps app-wide data from CommonApi and DrawStyleApi in one shared view model, so screens can ask
 * for it many times without fetching it again. Each getter first checks its cached field or list.
 * On a hit, it passes the cached value straight to the callback. On a miss, it starts a request
 * whose first block stores the result and then calls the callback, while the second block reports
 * the error.
 */
package com.alneza.huitun.ui.app

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.blankj.utilcode.util.ThreadUtils
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.R
import com.alneza.huitun.bean.AppH5Info
import com.alneza.huitun.bean.ArtisticHdBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.OemConfigBean
import com.alneza.huitun.bean.OemInstitutionAuthBean
import com.alneza.huitun.bean.WellKnownWordBean
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel

import toast.ToastUtil as ToastHelper

import toast.ToastUtil

/**
 * Only get() creates this class in the code shown, and it always passes
 * BaseApplication.instance().
 */
class AppViewModel(val app: BaseApplication) : BaseViewModel() {

    companion object {

        private var instance: AppViewModel? = null

        @Synchronized fun get(): AppViewModel {
            if (instance == null) {
                instance = AppViewModel(BaseApplication.instance())
            }
            return instance!!
        }

        /** The other names callers reach the one shared instance by. */
        @JvmStatic fun getInstance(): AppViewModel = get()
    }

    fun requestOemConfig(success: ((OemConfigBean) -> Unit)? = null) = getSzrOemInstitution(success)
    fun getOemConfig(success: ((OemConfigBean) -> Unit)? = null) = getSzrOemInstitution(success)
    fun getOemInstitutionAuth(success: ((OemInstitutionAuthBean) -> Unit)? = null) = oemInstitutionAuth(success)
    fun getOemAuthInfo(success: ((OemInstitutionAuthBean) -> Unit)? = null) = oemInstitutionAuth(success)
    fun observeOemAuth(success: ((OemInstitutionAuthBean) -> Unit)? = null) = oemInstitutionAuth(success)
    fun fetchInstitutionAuth(success: ((OemInstitutionAuthBean) -> Unit)? = null) = oemInstitutionAuth(success)
    fun selectDrawStyle(success: ((DrawStyleBean) -> Unit)? = null) = getGptFirst(success)
    fun onDrawStyleSelected(success: ((DrawStyleBean) -> Unit)? = null) = getGptFirst(success)
    fun loadWellKnownWords(forApp: Boolean, resultList: (List<WellKnownWordBean>) -> Unit) =
        getWellKnownWord(forApp, resultList)

    /**
     * Holds one entry per HD image fetched, and getArtisticHdImage scans it in order by
     * drawWorkId.
     */
    private val artisticHdList = ObservableArrayList<ArtisticHdBean>()
    private val wellKnownWordList = ObservableArrayList<WellKnownWordBean>()

    /**
     * Stays null until the first successful fetch, and getAppH5Info treats null as not loaded.
     */
    private val appH5InfoLiveData = ObservableField<AppH5Info>()
    private val drawStyleLiveData = ObservableField<List<DrawStyleBean>>()
    private val oemInstitutionAuthLiveData = ObservableField<OemInstitutionAuthBean>()
    private val oemConfigLiveData = ObservableField<OemConfigBean>()

    fun getAppH5Info(showLoading: Boolean, success: ((AppH5Info) -> Unit)? = null) {
        // Only a null value triggers a fetch, so once it is set, this method never fetches again.
        if (appH5InfoLiveData.get() == null) {
            if (showLoading) MProgressDialog.showProgress(BaseApplication.instance(), "")
            request({
                val appState = CommonApi.getAppH5Info()
                appH5InfoLiveData.set(appState)
                success?.invoke(appState)
            }, {
                // Errors go to the toast event of uiChange(), not to ToastHelper or ToastUtil as
                // in the other getters.
                uiChange().toastEvent().postValue(it.errorMessage())
            }, {
                // The dialog is closed only when this call opened it, so a caller that passed
                // false cannot close someone else's dialog.
                if (showLoading) MProgressDialog.dismissProgress()
            }, false)
        } else {
            success?.invoke(appH5InfoLiveData.get()!!)
        }
    }

    fun getArtisticHdImage(context: Context, drawWorkId: Long, result: (image: ArtisticHdBean) -> Unit) {
        // The dialog opens before the cache check, so the cache-hit branch below must dismiss it
        // as well.
        ThreadUtils.runOnUiThread { MProgressDialog.showProgress(context, context.getString(R.string.text_toast_get_image_hd)) }
        run check@{
            // Serve an already loaded HD image for this work from the cache
            artisticHdList.forEach {
                val workId = it.drawWorkId
                // Entries whose drawWorkId is null never match.
                if (workId == null || drawWorkId != workId) {
                    return@forEach
                }
                MProgressDialog.dismissProgress()
                result.invoke(it)
                // Leaves the labelled run block and skips the request, whereas return@forEach
                // would only move on to the next entry.
                return@check
            }
            request({
                val image = DrawStyleApi.getSingleDrawWorkHdImage(drawWorkId)
                // Storing the image before invoking result lets a later call for the same id be
                // answered by the loop above.
                artisticHdList.add(image)
                MProgressDialog.dismissProgress()
                result.invoke(image)
            }, {
                MProgressDialog.dismissProgress()
                ToastUtil.show(it.errorMessage())
            }, {
            }, false)
        }
    }

    fun getGptFirst(success: ((DrawStyleBean) -> Unit)? = null) {
        // An empty cached list counts as not loaded, so the [0] read below only ever sees a
        // non-empty list.
        if (drawStyleLiveData.get() == null || drawStyleLiveData.get()!!.isEmpty()) {
            request({
                val list = DrawStyleApi.getDrawStyleList(1, null, 3011)
                if (list.isEmpty()) {
                    ToastHelper.show("no data")
                } else {
                    drawStyleLiveData.set(list)
                    success?.invoke(list[0])
                }
            }, {
                ToastHelper.show(it.errorMessage())
            }, {
            }, false)
        } else {
            // For example, with three styles cached, the callback gets the first one.
            success?.invoke(drawStyleLiveData.get()!![0])
        }
    }

    fun getGptList(success: ((List<DrawStyleBean>) -> Unit)? = null) {
        if (drawStyleLiveData.get() == null) {
            request({
                val list = DrawStyleApi.getDrawStyleList(1, null, 3011)
                if (list.isNullOrEmpty()) {
                    ToastHelper.show("no data")
                } else {
                    // toMutableList hands the caller a copy, so changing it cannot alter any
                    // cached list.
                    success?.invoke(list.toMutableList())
                }
            }, {
                ToastHelper.show(it.errorMessage())
            }, {
            }, false)
        } else {
            success?.invoke(drawStyleLiveData.get()!!.toMutableList())
        }
    }

    fun getSzrOemInstitution(success: ((OemConfigBean) -> Unit)? = null) {
        // The cache is reused only when oemInstitutionNo, turned into text, equals "424766". A
        // null number becomes "null", so it fetches again on every call.
        if (oemConfigLiveData.get() == null || oemConfigLiveData.get()?.oemInstitutionNo.toString() != "424766") {
            request({
                val info = CommonApi.getSzrOemInstitution()
                oemConfigLiveData.set(info)
                success?.invoke(info)
            }, {
                ToastHelper.show(it.errorMessage())
            }, {
            }, false)
        } else {
            success?.invoke(oemConfigLiveData.get()!!)
        }
    }

    fun getWellKnownWord(forApp: Boolean, resultList: (List<WellKnownWordBean>) -> Unit) {
        // When forApp is true, a fetch always happens, even if the list already has entries.
        if (wellKnownWordList.size > 0 && !forApp) {
            resultList.invoke(wellKnownWordList)
        } else {
            request({
                val words = CommonApi.getWellKnownWord()
                wellKnownWordList.clear()
                wellKnownWordList.addAll(words)
                resultList.invoke(wellKnownWordList)
            }, {
                // On failure, the callback still runs with the current list, which may be empty,
                // so callers always get an answer.
                resultList.invoke(wellKnownWordList)
            }, {
            }, false)
        }
    }

    fun oemInstitutionAuth(success: ((OemInstitutionAuthBean) -> Unit)? = null) {
        if (oemInstitutionAuthLiveData.get() == null || oemInstitutionAuthLiveData.get()?.oemInstitutionNo.toString() != "424766") {
            request({
                val info = CommonApi.oemInstitutionAuth()
                oemInstitutionAuthLiveData.set(info)
                success?.invoke(info)
            }, {
                ToastHelper.show(it.errorMessage())
                // On failure, the callback gets a freshly built OemInstitutionAuthBean. It is not
                // cached, so the next call fetches again.
                success?.invoke(OemInstitutionAuthBean())
            }, {
            }, false)
        } else {
            success?.invoke(oemInstitutionAuthLiveData.get()!!)
        }
    }
}
