/*
 * Provides an abstract MVVM fragment that inflates its layout, resolves a view model from its
 * first type argument, and routes the view model's UI-change events to loading, progress,
 * status-dialog and page-state helpers. Setup runs in a fixed order: onCreateView must set the
 * content view before the view lookups work, and the view model must exist before its events are
 * observed. A one-shot flag separates the first visible load from later resumes. Image picking
 * asks for permissions first and, only when all are granted, passes the chosen file paths to
 * onImageSelected.
 */
package com.zt.commonlib.base

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import pagecallback.EmptyCallback
import pagecallback.ErrorCallback
import pagecallback.LoadingCallback
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.maning.mndialoglibrary.MProgressBarDialog
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MStatusDialog
import com.zt.commonlib.R
import engine.GlideEngine
import engine.ImageCompressEngine
import event.EventMessage
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import toast.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.permission.PermissionRequestHandler
import com.kingja.loadsir.core.LoadService
import com.maning.mndialoglibrary.config.MDialogConfig
import java.lang.reflect.ParameterizedType

/**
 * Fragment 基类（MVVM 架构）
 *
 * 使用方式：
 * ```kotlin
 * class MyFragment : BaseFragment<MyViewModel, FragmentMyBinding>() {
 *
 *     override fun layoutId(): Int = R.layout.fragment_my
 *
 *     override fun initData(savedInstanceState: Bundle?) {
 *         viewModel.loadData()
 *     }
 *
 *     override fun initView(savedInstanceState: Bundle?) {
 *         // UI 初始化
 *     }
 *
 *     override fun initListener(savedInstanceState: Bundle?) {
 *         mBinding.tvTest.setOnClickListener { viewModel.test() }
 *     }
 *
 *     // 懒加载（可选）
 *     override fun lazyLoadData() {
 *         // 首次可见时加载数据
 *     }
 *
 *     // 共享 Activity 级别 ViewModel（可选）
 *     override fun isShareVM(): Boolean = true
 * }
 * ```
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    /**
     * Filled by initViews from the content view, so it stays null when the layout has no
     * R.id.appBar.
     */
    var appBar: AppBarLayout? = null
    /**
     * Assigned in initViewModel during onViewCreated. Reading it earlier, or after no view model
     * store was found, throws because it is lateinit.
     */
    lateinit var viewModel: VM
    var toolbar: Toolbar? = null
    var tvToolbarTitle: TextView? = null
    /**
     * Never assigned in this class. While it is null, the show…Page methods do nothing.
     */
    var loadService: LoadService<*>? = null
    /**
     * Non-null only when the host activity is a BaseActivity. Every helper that starts with
     * mContext?.let silently skips its work otherwise.
     */
    var mContext: BaseActivity<*, *>? = null
    /**
     * Set in onCreateView on both branches. findViewById searches only this view.
     */
    var mContentView: View? = null
    /**
     * Initialized only on the data-binding branch of onCreateView. When DB is ViewDataBinding
     * itself it stays unset and must not be read.
     */
    lateinit var mBinding: DB
    /**
     * Held by the fragment instance, not the view, so lazyLoadData runs once even if the view is
     * destroyed and rebuilt.
     */
    private var isFirst: Boolean = true
    /**
     * Kept between calls so showProgressDialog can update one dialog and dismissProgressDialog can
     * reach it.
     */
    private var mProgressBarDialog: MProgressBarDialog? = null


    /**
     * 布局 ID
     */
    abstract fun layoutId(): Int


    /**
     * 初始化 View
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化数据
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 初始化监听器
     */
    abstract fun initListener(savedInstanceState: Bundle?)

    /**
     * Only the direct superclass is inspected. For class A : BaseFragment<MyViewModel,
     * FragmentMyBinding>, tempVM becomes MyViewModel. If A extends another class, that class's
     * first type argument is used instead, or BaseViewModel when there is none.
     */
    private fun initViewModel() {
        var tempVM: Class<*> = BaseViewModel::class.java
        var vmStore: ViewModelStore? = null
        try {
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                // A type argument that is itself parameterized or a type variable is not a Class,
                // so the as? cast gives null and BaseViewModel is used.
                tempVM = (type.actualTypeArguments[0] as? Class<*>) ?: BaseViewModel::class.java
            }

        } catch (e: Exception) {
            Log.e("BaseFragment", "ViewModel creation failed", e)
        }

        // Sharing uses the activity's store, so every fragment of that activity that returns true
        // receives the same instance for the same class. The fragment's own store gives each
        // fragment its own instance.
        if (isShareVM()) {
            vmStore = activity?.viewModelStore
        } else {
            vmStore = viewModelStore
        }

        // When sharing is requested but the fragment has no activity, vmStore is null and
        // viewModel is left unassigned.
        vmStore?.let {
            // ViewModelProvider returns the instance already held in the store for this class, and
            // otherwise has ViewModelFactory create one.
            viewModel = ViewModelProvider(it, ViewModelFactory()).get(tempVM as Class<VM>)
        }
    }

    /**
     * 是否共享 Activity 的 ViewModel
     */
    open fun isShareVM(): Boolean = false

    /**
     * 懒加载数据（Fragment 首次可见时调用）
     */
    open fun lazyLoadData() {}

    /**
     * 是否启用 EventBus 订阅事件
     */
    open fun useEventBus(): Boolean = false

    /**
     * 处理 ViewModel 发出的消息事件
     */
    open fun handleEvent(msg: EventMessage<*>) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity as? BaseActivity<*, *>
        // Registration happens once per instance here and is undone in onDestroy, so the fragment
        // does not stay registered after it is destroyed.
        if (useEventBus()) {
            registerEventBus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Unlike initViewModel, this cast is unguarded. The direct superclass must be
        // parameterized, or a ClassCastException is thrown. Index 1 is the DB argument.
        val vmdb = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        // 第二个泛型参数是具体的 DataBinding 类时，通过 DataBinding 加载布局
        if (vmdb != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(vmdb as Class<*>)) {
            mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
            mBinding.run {
                // Using the view lifecycle rather than the fragment's means bound LiveData stops
                // updating once the view is destroyed.
                setLifecycleOwner(viewLifecycleOwner)
            }
            mContentView = mBinding.root
        }else {
            mContentView = inflater.inflate(layoutId(), container, false)
        }

        return mContentView
    }


    /**
     * Order matters here. initViewModel must precede lifecycle.a and observeViewModel, which read
     * viewModel. initViews must precede initStatusBar, which reads toolbar. initData runs before
     * initView and initListener, so it cannot rely on anything initView prepares.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        lifecycle.addObserver(viewModel)
        observeViewModel()
        initViews()
        initStatusBar()
        initData(savedInstanceState)
        initView(savedInstanceState)
        initListener(savedInstanceState)

        // 懒加载：首次可见时触发
        dispatchLazyLoad()
    }

    /**
     * Does nothing unless both a BaseActivity host and a toolbar exist. It is also called on every
     * resume, so the status bar setting is reapplied each time.
     */
    open fun initStatusBar() {
        mContext?.let {
            if (toolbar != null) {
                StatusBarUtil.setTransparentForImageViewInFragment(it, toolbar as Toolbar?)
            }
        }
    }

    /**
     * Must run after onCreateView because findViewById searches mContentView. The title view is
     * looked up inside the toolbar, so it is null whenever the toolbar is.
     */
    private fun initViews() {
        appBar = findViewById<AppBarLayout>(R.id.appBar)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        tvToolbarTitle = toolbar?.findViewById<TextView>(R.id.toolbarTitle)
    }

    override fun onResume() {
        super.onResume()
        initStatusBar()
        // dispatchLazyResume runs before dispatchLazyLoad. On the first qualifying resume isFirst
        // is still true, so only lazyLoadData runs and clears the flag. lazyResumeData fires only
        // on later qualifying resumes.
        dispatchLazyResume()
        dispatchLazyLoad()
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    /**
     * 注册 EventBus
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 取消注册 EventBus
     */
    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 使用 @Subscribe 注解接收 EventBus 事件
     */
    @Subscribe
    fun onMsgReceived(msg: EventMessage<*>?) {
    }

    /**
     * 观察 ViewModel 中的事件
     */
    private fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner, so observers are removed when the view is
        // destroyed. A recreated view then registers a fresh set without duplicates.
        val viewModelEvents = viewModel.uiChange

        // A null message becomes "", which showLoading in turn passes on as null.
        viewModelEvents.showLoadingEvent.observe(viewLifecycleOwner) { message ->
            showLoading(message ?: "")
        }

        viewModelEvents.dismissDialogEvent.observe(viewLifecycleOwner) {
            dismissLoading()
        }

        viewModelEvents.dismissRefreshEvent.observe(viewLifecycleOwner) {
            dismissRefreshLoading()
        }

        viewModelEvents.dismissLoadMoreEvent.observe(viewLifecycleOwner) {
            dismissLoadMoreError()
        }

        viewModelEvents.toastEvent.observe(viewLifecycleOwner) {
            it?.let {
                ToastUtil.show(it)
            }
        }

        viewModelEvents.msgEvent.observe(viewLifecycleOwner) {
            it?.let { event -> handleEvent(event) }
        }

        viewModelEvents.errorMsgEvent.observe(viewLifecycleOwner) {
            it?.let {
                showErrorMsgDialog(it)
            }
        }

        viewModelEvents.showSuccessMsgDialogEvent.observe(viewLifecycleOwner) {
            it?.let {
                showSuccessMsgDialog(it)
            }
        }

        // These three page events act through loadService and have no effect while it is null.
        viewModelEvents.showErrorPageEvent.observe(viewLifecycleOwner) {
            showErrorPage()
        }

        viewModelEvents.showEmptyPageEvent.observe(viewLifecycleOwner) {
            showEmptyPage()
        }

        viewModelEvents.showSuccessPageEvent.observe(viewLifecycleOwner) {
            showSuccessPage()
        }
    }


    /**
     * Returns null before onCreateView has run or when the id is absent from the layout.
     */
    fun <T : View> findViewById(@IdRes id: Int): T? {
        return mContentView?.findViewById(id)
    }


    fun getColorById(id: Int): Int {
        return resources.getColor(id)
    }

    fun getColorStateListById(id: Int): ColorStateList? {
        return resources.getColorStateList(id)
    }


    fun getDimensionById(id: Int): Int {
        return resources.getDimensionPixelSize(id)
    }

    /**
     * Bounds are set to the intrinsic size because a drawable given to
     * TextView.setCompoundDrawables draws nothing without bounds.
     */
    fun getDrawableById(context: Context, id: Int): Drawable? {
        val drawable = context.resources.getDrawable(id)
        drawable.setBounds(
            0, 0, drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        return drawable
    }


    fun getColorById(context: Context, id: Int): Int {
        return context.resources.getColor(id)
    }

    /**
     * Throws NullPointerException when mContext is null, that is, when the host is not a
     * BaseActivity.
     */
    fun getDrawableById(id: Int): Drawable? {
        return getDrawableById(mContext!!, id)
    }


    /**
     * Prefers the custom title TextView. The toolbar's own title is used only when that view is
     * absent or its text is null.
     */
    open fun getTitle(): CharSequence? {
        var title: CharSequence? = null
        if (tvToolbarTitle != null) {
            title = tvToolbarTitle?.text
        }
        if (title == null) {
            title = toolbar?.title
        }
        return title
    }

    /**
     * Precondition: the layout has a toolbarTitle view or a toolbar, otherwise toolbar!! throws.
     */
    open fun setTitle(title: CharSequence) {
        val toolbar = toolbar
        val tvToolbarTitle = tvToolbarTitle
        if (tvToolbarTitle != null) {
            tvToolbarTitle.text = title
        } else {
            toolbar!!.title = title
        }
    }


    open fun dismissRefreshLoading() {

    }

    open fun dismissLoadMoreError() {

    }



    open fun showLoading(msg: String = "") {
        mContext?.let {
            // 空文案时不显示提示文字
            MProgressDialog.showProgress(it, if (msg.isEmpty()) null else msg)
        }
    }

    open fun dismissLoading() {
        MProgressDialog.dismissProgress()
    }

    open fun showProgressDialog(show: Boolean, progress: Int, total: Int, message: String) {
        // Whenever show is true or none exists yet, any earlier dialog is dismissed and a new one
        // built. With show false, an existing dialog is only updated.
        if (show || mProgressBarDialog == null) {
            mProgressBarDialog?.dismiss()
            mContext?.let {
                mProgressBarDialog = MProgressBarDialog.Builder(it)
                    .setStyle(1)
                    .build()
            }
        }
        var per = 0
        // Integer division: progress 37 of total 80 gives 3700 / 80 = 46. Progress 120 of 100
        // gives 120, clamped to 100. Total 0 skips the division and leaves 0.
        if (total != 0) {
            per = (progress.toLong() * 100 / total).coerceIn(0L, 100L).toInt()
        }
        mProgressBarDialog?.showProgress(per, message, true)
    }

    open fun dismissProgressDialog() {
        mProgressBarDialog?.run {
            dismiss()
        }
    }

    /**
     * The callback is captured in the lambda handed to the builder, so it runs only when that
     * lambda is invoked, not when this method returns. Inside let, mContext is already non-null
     * for getDrawableById.
     */
    open fun showSuccessMsgDialog(msg: String?, callback: (() -> Unit)? = null) {
        mContext?.let {
            val builder = MDialogConfig.Builder().setOnDialogDismissListener {
                callback?.invoke()
            }.build()
            val mnDialog = MStatusDialog(it, builder)
            mnDialog.show(msg, getDrawableById(R.mipmap.mn_icon_dialog_ok))
        }
    }

    /**
     * Same flow as showSuccessMsgDialog, differing only in the icon.
     */
    open fun showErrorMsgDialog(msg: String?, callback: (() -> Unit)? = null) {
        mContext?.let {
            val mnDialog = MStatusDialog(it, MDialogConfig.Builder().setOnDialogDismissListener { callback?.invoke() }.build())
            mnDialog.show(msg, getDrawableById(R.mipmap.mn_icon_dialog_error))
        }
    }

    open fun showErrorPage() {
        loadService?.run {
            // Error and empty pages replace only the loading page. When b() reports any other
            // callback class, takeIf yields null and g is never called.
            takeIf { it.getCurrentCallback() == LoadingCallback::class.java }
                ?.showCallback(ErrorCallback::class.java)
        }
    }

    open fun showEmptyPage() {
        loadService?.run {
            takeIf { it.getCurrentCallback() == LoadingCallback::class.java }
                ?.showCallback(EmptyCallback::class.java)
        }
    }

    open fun showLoadingPage() {
        loadService?.run {
            // Opposite guard: g runs only when b() does not already report LoadingCallback, so
            // repeated calls do not switch again.
            takeIf { it.getCurrentCallback() != LoadingCallback::class.java }
                ?.showCallback(LoadingCallback::class.java)
        }
    }

    open fun showSuccessPage() {
        loadService?.run {
            // Unlike the other page methods, h() is called without any state check.
            showSuccess()
        }
    }

    /**
     * Fires only after the first lazy load has happened, that is, when isFirst is false and
     * lifecycle.b() equals STARTED.
     */
    private fun dispatchLazyResume() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && !isFirst) {
            lazyResumeData()
        }
    }

    /**
     * Attempted at the end of onViewCreated and on every resume. The first attempt where
     * lifecycle.b() equals STARTED runs lazyLoadData and clears isFirst, so it runs at most once
     * per instance.
     */
    private fun dispatchLazyLoad() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        }
    }

    open fun lazyResumeData() {

    }

    open fun selectImageGallery(maxSelectNum: Int) {

        // Does nothing when the fragment is detached. The picker opens only when b reports
        // allGranted, and every other outcome ends in m_2.A. Between 1 and maxSelectNum images may
        // be chosen.
        activity?.let { activity ->
            // 需要读取图片和相机权限
            XXPermissions.with(activity)
                .permission(arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA))
                .interceptor(PermissionRequestHandler())
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // 存在被拒绝的权限
                        ToastUtil.show("当前暂无权限")
                    }

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (allGranted) {
                            // 全部权限已授予
                            PictureSelector.create(activity)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setCompressEngine(ImageCompressEngine())
                                .setMaxSelectNum(maxSelectNum)
                                .setMinSelectNum(1)
                                .isOriginalControl(true)
                                .isOpenClickSound(true)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(
                                        result: ArrayList<LocalMedia>
                                    ) {
                                        // An empty result list is treated as a failure, not a
                                        // cancel.
                                        result.takeIf { it.isNotEmpty() }?.let { medias ->
                                            val mediaPaths: MutableList<String> = ArrayList()
                                            for (media in medias) {
                                                // Each entry takes compressPath when it is non-empty
                                                // and realPath otherwise. This keeps mediaPaths
                                                // parallel to medias: index i of both lists
                                                // describes the same image.
                                                if (!TextUtils.isEmpty(media.compressPath)) {
                                                    mediaPaths.add(media.compressPath)
                                                } else {
                                                    mediaPaths.add(media.realPath)
                                                }
                                            }
                                            onImageSelected(mediaPaths, medias)
                                        } ?: run {
                                            ToastUtil.show("选择图片失败")
                                        }
                                    }

                                    // Cancelling the gallery does nothing, whereas the camera
                                    // listener reports a cancel.
                                    override fun onCancel() {

                                    }

                                })
                        } else {
                            ToastUtil.show("当前暂无权限")
                        }
                    }
                })
        }

    }

    open fun selectImageCamera(requestCode: Int) {

        // Only CAMERA is requested here. Results go through CameraResultListener2, which applies
        // the same path rules as the gallery flow.
        activity?.let { activity ->
            XXPermissions.with(activity)
                .permission(arrayOf(Manifest.permission.CAMERA))
                .interceptor(PermissionRequestHandler())
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // 存在被拒绝的权限
                        ToastUtil.show("当前暂无权限")
                    }

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (allGranted) {
                            // 全部权限已授予
                            PictureSelector.create(activity)
                                .openCamera(SelectMimeType.ofImage())
                                .setCompressEngine(ImageCompressEngine())
                                .isOriginalControl(true)
                                .forResult(CameraResultListener2(activity, this@BaseFragment))
                        } else {
                            ToastUtil.show("当前暂无权限")
                        }
                    }
                })
        }

    }


    /**
     * Calls back into the owning fragment through the fragment field, delivering paths built by
     * the same compressPath-or-realPath rule.
     */
    private class CameraResultListener2(
        private val activity: FragmentActivity,
        private val fragment: BaseFragment<*, *>
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {

            result.takeIf { it.isNotEmpty() }?.let { medias ->
                val mediaPaths: MutableList<String> = ArrayList()
                for (media in medias) {
                    if (!TextUtils.isEmpty(media.compressPath)) {
                        mediaPaths.add(media.compressPath)
                    } else {
                        mediaPaths.add(media.realPath)
                    }
                }
                fragment.onImageSelected(mediaPaths, medias)
            } ?: run {
                ToastUtil.show("选择图片失败")
            }
        }

        override fun onCancel() {
            ToastUtil.show("取消拍照")
        }
    }



    /**
     * Both selection flows call this with paths and LocalMedia entries in matching order. The base
     * body does nothing.
     */
    open fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {

    }

    open fun onVideoSelected(paths: List<String>, list: List<LocalMedia>) {

    }

    open fun onMediaSelected(paths: List<String>, list: List<LocalMedia>) {

    }
}
