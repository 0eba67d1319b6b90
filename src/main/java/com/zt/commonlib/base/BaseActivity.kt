/*
 * Supplies a generic base activity that builds its data binding and view model from its own type
 * arguments, then connects the view model's UI events to dialogs, toasts and status pages.
 * onCreate fixes the setup order. Binding and view model come first, because later steps read the
 * lateinit viewModel. Then come observers, EventBus registration, toolbar and status bar, and
 * finally the subclass hooks. Image capture and picking go through permission requests whose
 * callbacks open a picker and return the chosen paths through onImageSelected. onResume runs
 * lazyLoadData once and lazyResumeData on every later resume, using isFirst to tell them apart,
 * while getResources pins the font scale to 1.
 */
package com.zt.commonlib.base

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import com.luck.picture.lib.entity.LocalMedia
import com.maning.mndialoglibrary.MProgressBarDialog
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MStatusDialog
import com.zt.commonlib.R

import util.LocaleHelper

import com.maning.mndialoglibrary.config.MDialogConfig

import event.EventMessage

import app.permission.PermissionRequestHandler

import java.lang.reflect.ParameterizedType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import pagecallback.EmptyCallback
import pagecallback.ErrorCallback
import pagecallback.LoadingCallback

import com.hjq.permissions.XXPermissions

import com.kingja.loadsir.core.LoadService

import toast.ToastUtil

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    /**
     * Returns this activity lazily; it is the Context handed to the status dialogs and the
     * progress bar builder.
     */
    val mContext: Context by lazy { this }
    val mActivity: BaseActivity<VM, DB> by lazy { this }
    /**
     * Only initialized when DB is a concrete ViewDataBinding subclass, which is why onDestroy
     * checks isInitialized before unbinding.
     */
    lateinit var mBinding: DB
    /**
     * Assigned by createViewModel during onCreate; reading it before initBinding has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    /**
     * Stays null unless a subclass assigns it, and while null every status-page method below does
     * nothing.
     */
    var loadService: LoadService<*>? = null
    var toolbar: Toolbar? = null
    /**
     * Looked up again inside the toolbar on every setTitle call.
     */
    var tvToolbarTitle: TextView? = null
    var appBar: AppBarLayout? = null
    /**
     * Created only by showProgressDialog when it is asked for a background view; dismissed and
     * cleared in onDestroy.
     */
    private var mProgressBarDialog: MProgressBarDialog? = null
    /**
     * True until the first lazyLoadData call has run, which separates the first resume from later
     * ones.
     */
    private var isFirst: Boolean = true


    /**
     * 设置ViewModel：通过反射创建
     */
    @Suppress("UNCHECKED_CAST")
    fun createViewModel() {
        // Fallback class used when the first type argument cannot be read as a concrete class, for
        // example when it is itself a type variable.
        var vmClass: Class<*> = BaseViewModel::class.java
        try {
            // genericSuperclass is only the direct superclass, so VM is found only when the
            // concrete activity extends BaseActivity directly with concrete type arguments.
            val superClass = javaClass.genericSuperclass
            if (superClass is ParameterizedType) {
                val type = superClass.actualTypeArguments[0]
                // The safe cast gives null for a parameterized or variable type, which leaves the
                // fallback in place.
                val clazz = type as? Class<*>
                if (clazz != null) {
                    vmClass = clazz
                }
            }
        } catch (e: Exception) {
            // A reflection failure is only logged, and creation goes on with whatever class was
            // found so far.
            Log.e("BaseActivity", "ViewModel creation failed", e)
        }
        // The provider keeps the instance in this activity's ViewModelStore, so an activity
        // recreated after a configuration change gets the same view model back.
        val vm = ViewModelProvider(this, ViewModelFactory()).get(vmClass as Class<ViewModel>)
        // The cast is unchecked because VM is erased at run time.
        viewModel = vm as VM
    }

    /**
     * 设置Toolbar：获取XML中定义的Toolbar并绑定
     */
    fun initToolbar() {
        // A layout without a toolbar view ends setup here, so appBar stays null and no title is
        // applied.
        toolbar = findViewById(R.id.toolbar) ?: return
        appBar = findViewById(R.id.appBar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // 显示返回按钮
            setDisplayHomeAsUpEnabled(true)
            // Turns off the action bar's built-in title, because setTitle writes to the
            // toolbarTitle view when the layout has one.
            setDisplayShowTitleEnabled(false)
        }
        // The caller can pass the screen title as the "title" extra; if it is missing, the title
        // is empty.
        val title = intent.getStringExtra("title") ?: ""
        setTitle(title)
    }

    /**
     * 初始化DataBinding（泛型为ViewDataBinding子类时），并创建ViewModel
     */
    fun initBinding() {
        // Index 1 is DB. The hard casts throw if the direct superclass is not parameterized or if
        // the argument is not a plain class, so subclasses must declare both type arguments
        // directly.
        val type = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        val clazz = type as Class<*>
        // A subclass that passes ViewDataBinding itself as DB opts out of data binding: the layout
        // is inflated plainly and mBinding stays uninitialized.
        if (clazz != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(clazz)) {
            mBinding = DataBindingUtil.setContentView(this, layoutId())
            // Setting lifecycleOwner lets LiveData used in the layout's binding expressions update
            // the views.
            mBinding.lifecycleOwner = this
        } else {
            setContentView(layoutId())
        }
        // Runs after the content view is set; onCreate depends on viewModel existing before it
        // adds observers.
        createViewModel()  // 初始化viewModel
    }

    abstract fun layoutId(): Int
    /**
     * onCreate calls the hooks in the order initData, initView, initListener, after binding, view
     * model, toolbar and status bar are ready.
     */
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initListener(savedInstanceState: Bundle?)
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * If this returns true, onCreate registers the activity with the default EventBus and
     * onDestroy unregisters it.
     */
    open fun useEventBus(): Boolean = false

    open fun handleEvent(msg: EventMessage<*>) {
    }

    /**
     * Sticky subscription: registering delivers the latest sticky MessageEvent at once, so events
     * posted before this activity existed still reach handleEvent, on the posting thread.
     */
    @Subscribe(sticky = true)
    open fun onMsgReceived(msg: EventMessage<*>?) {
        // Null events are dropped. handleEvent also receives the view model's msgEvent values, so
        // it serves both sources.
        msg?.let { handleEvent(it) }
    }

    /**
     * 是否在点击当前EditText以外区域时隐藏键盘，需要时重写此方法返回true
     */
    open fun useClickHidKeyboard(): Boolean = false


    /**
     * 判断触摸点是否在EditText之外
     */
    fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        // Only a focused EditText counts. A null focus or any other focused view returns false, so
        // the keyboard is left alone.
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            // Screen coordinates are used so they compare directly with rawX and rawY, which are
            // also screen-relative.
            v.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            // The bounds are strict. An EditText at (100, 200) sized 300 by 80 covers 100 < x <
            // 400 and 200 < y < 280, so a touch exactly at x = 100 counts as outside.
            return !(event.rawX > left && event.rawX < right &&
                    event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * Activity懒加载 - 在resume时调用
     */
    fun checkLazyResume() {
        // Called from onResume, where the lifecycle has not yet reached RESUMED and still reports
        // STARTED. !isFirst skips the very first resume.
        if (lifecycle.currentState == Lifecycle.State.STARTED && !isFirst) {
            lazyResumeData()
        }
    }

    /**
     * Activity懒加载 - 首次加载时调用
     */
    fun checkLazyLoad() {
        // Fires once, because isFirst is cleared right after lazyLoadData returns.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        }
    }

    /**
     * Activity懒加载回调 - 每次resume时调用（子类可重写）
     */
    open fun lazyResumeData() {
    }

    /**
     * Activity懒加载回调 - 首次加载时调用（子类可重写）
     */
    open fun lazyLoadData() {
    }

    fun registerEventBus() {
        // The isRegistered guard avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun bindViewModelObservers() {
        // Every observer uses this activity as lifecycle owner. This must run after
        // createViewModel, because it reads viewModel.
        viewModel.uiChange().showLoadingEvent().observe(this) {
            // A null message becomes an empty string, so the text variant of showLoading is always
            // the one used.
            showLoading(it ?: "")
        }
        viewModel.uiChange().dismissLoadingEvent().observe(this) {
            dismissLoading()
        }
        viewModel.uiChange().dismissRefreshEvent().observe(this) {
            dismissRefreshLoading()
        }
        viewModel.uiChange().dismissLoadMoreEvent().observe(this) {
            dismissLoadMoreError()
        }
        viewModel.uiChange().toastEvent().observe(this) { msg ->
            msg?.let { ToastUtil.show(it) }
        }
        viewModel.uiChange().msgEvent().observe(this) { event ->
            event?.let { handleEvent(it) }
        }
        // No dismiss callback is passed here, so the dialogs shown from view-model events run
        // nothing when closed.
        viewModel.uiChange().showErrorMsgDialogEvent().observe(this) {
            showErrorMsgDialog(it)
        }
        viewModel.uiChange().showSuccessMsgDialogEvent().observe(this) {
            showSuccessMsgDialog(it)
        }
        viewModel.uiChange().showErrorPageEvent().observe(this) {
            showErrorPage()
        }
        viewModel.uiChange().showEmptyPageEvent().observe(this) {
            showEmptyPage()
        }
        viewModel.uiChange().showSuccessPageEvent().observe(this) {
            showSuccessPage()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The framework gets the wrapped context, while the unwrapped newBase is passed separately
        // to the ContextHelper instance.
        super.attachBaseContext(LocaleHelper.wrap(newBase))
        LocaleHelper.attach(newBase)
    }

    /**
     * 隐藏加载提示框
     */
    open fun dismissLoading() {
        // A static call that holds no reference to this activity.
        MProgressDialog.dismissProgress()
    }

    /**
     * 关闭进度条
     */
    open fun dismissProgressDialog() {
        mProgressBarDialog?.dismiss()
    }

    /**
     * 点击EditText以外区域时隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hiding the keyboard is opt-in through useClickHidKeyboard.
        if (useClickHidKeyboard()) {
            // Only the initial touch-down triggers the check, so moves and lifts within the same
            // gesture do not repeat it.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (isTouchOutsideEditText(v, ev)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Toolbar点击事件
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in initToolbar arrives as android.R.id.home and is handled as a
            // back press.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The order matters. On the first resume isFirst is still true, so checkLazyResume skips
        // and checkLazyLoad runs lazyLoadData and clears the flag. Each later resume runs only
        // lazyResumeData. Swapped, both would fire on the first resume.
        checkLazyResume()
        checkLazyLoad()
    }

    /**
     * 打开相机拍照（剪切、压缩）
     */
    open fun openSysCameraSquare() {
        // Passes this activity both as receiver of the paths and as host of the picker; the
        // callback opens the camera with cropping and compression once CAMERA is granted.
        XXPermissions.with(this)
            .permission(arrayOf(Manifest.permission.CAMERA))
            .interceptor(PermissionRequestHandler())
            .request(CameraPermissionCallback(this, this))
    }

    /**
     * 打开相机拍照（压缩）
     */
    open fun selectImageCamera() {
        // Same flow as openSysCameraSquare, but the picker is set up without a crop engine.
        XXPermissions.with(this)
            .permission(arrayOf(Manifest.permission.CAMERA))
            .interceptor(PermissionRequestHandler())
            .request(CameraCompressPermissionCallback(this, this))
    }

    /**
     * 选择系统相册 - 图片
     */
    open fun selectImageGallery(mSelectMax: Int) {
        // mSelectMax becomes the picker's maximum, with a minimum of one image. The gallery opens
        // only when both permissions are granted.
        XXPermissions.with(this)
            .permission(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
            )
            .interceptor(PermissionRequestHandler())
            .request(GalleryPermissionCallback(this, this, mSelectMax))
    }

    /**
     * 选择系统相册 - 图片（剪切、压缩）
     */
    open fun selectSysGallerySquare(maxSelectNum: Int) {
        // Same request as selectImageGallery; the callback also adds a crop engine to the picker.
        XXPermissions.with(this)
            .permission(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
            )
            .interceptor(PermissionRequestHandler())
            .request(SquareGalleryPermissionCallback(this, this, maxSelectNum))
    }

    /**
     * 设置Toolbar标题
     */
    override fun setTitle(title: CharSequence) {
        // super.setTitle updates the activity's own title before the toolbar text is changed.
        super.setTitle(title)
        toolbar?.run {
            // Looked up inside the toolbar each time, since a layout may or may not include a
            // toolbarTitle view.
            tvToolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
            tvToolbarTitle?.text = title
            if (tvToolbarTitle == null) {
                // Without a custom title view, the text goes to the Toolbar's own title. Before
                // initToolbar has found a toolbar, only super.setTitle runs.
                this.title = title
            }
        }
    }

    /**
     * 初始化状态栏
     */
    open fun initStatusBar() {
        // Runs after initToolbar in onCreate, so toolbar already holds the view from the layout,
        // or null.
        StatusBarUtil.setTransparentForImageView(mActivity, toolbar)
        StatusBarUtil.setLightMode(mActivity)
    }

    /**
     * Activity子类实现
     * 选中图片回调
     */
    open fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
    }

    /**
     * Activity子类实现
     * 选中图片or视频回调
     */
    open fun onMediaSelected(paths: List<String>, list: List<LocalMedia>) {
    }

    /**
     * Activity子类实现
     * 选中视频回调
     */
    open fun onVideoSelected(paths: List<String>, list: List<LocalMedia>) {
    }

    /**
     * 获取colorId --Kotlin
     */
    fun getColorById(id: Int): Int {
        // Goes through the overridden getResources, so the pinned font scale applies; the
        // single-argument getColor resolves without a theme.
        return resources.getColor(id)
    }

    /**
     * 获取colorStateId --Kotlin
     */
    fun getColorStateListById(id: Int): ColorStateList? {
        return resources.getColorStateList(id)
    }

    /**
     * 获取dimensionId --Kotlin
     */
    fun getDimensionById(id: Int): Int {
        // Rounds the dimension to whole pixels, and a non-zero value yields at least 1 pixel.
        return resources.getDimensionPixelSize(id)
    }

    /**
     * 获取drawable --Kotlin
     */
    fun getDrawableById(context: Context, id: Int): Drawable? {
        // Resources.getDrawable throws Resources.NotFoundException for an unknown id rather than
        // returning null.
        val drawable = context.resources.getDrawable(id)
        // Bounds are set to the intrinsic size so the drawable can be drawn or used as a compound
        // drawable without another setBounds call.
        drawable.setBounds(
            0,
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        return drawable
    }

    /**
     * 显示错误提示Dialog
     */
    open fun showErrorMsgDialog(
        msg: String?,
        onErrorDialogCallback: (() -> Unit)? = null
    ) {
        // The optional callback runs whenever this dialog is dismissed.
        val config = MDialogConfig.Builder()
            .setOnDialogDismissListener {
                onErrorDialogCallback?.invoke()
            }.build()
        // A new MStatusDialog is built for every call.
        MStatusDialog(mContext, config).show(
            msg,
            getDrawableById(R.mipmap.mn_icon_dialog_error)
        )
    }

    /**
     * 默认：错误加载信息页面
     */
    open fun showErrorPage() {
        // Only a page that is still loading switches to the error page. A page already showing
        // content, empty or error stays as it is.
        loadService?.takeIf {
            it.getCurrentCallback() == LoadingCallback::class.java
        }?.showCallback(ErrorCallback::class.java)
    }

    /**
     * 显示加载提示框
     */
    open fun showLoading() {
        MProgressDialog.showProgress(this)
    }

    /**
     * 默认：显示空数据信息页面
     */
    open fun showEmptyPage() {
        // Follows the same rule as showErrorPage: only a loading page is replaced.
        loadService?.takeIf {
            it.getCurrentCallback() == LoadingCallback::class.java
        }?.showCallback(EmptyCallback::class.java)
    }

    /**
     * 显示成功提示Dialog
     */
    open fun showSuccessMsgDialog(
        msg: String?,
        onDialogCallback: (() -> Unit)? = null
    ) {
        val config = MDialogConfig.Builder()
            .setOnDialogDismissListener {
                onDialogCallback?.invoke()
            }.build()
        MStatusDialog(mContext, config).show(
            msg,
            getDrawableById(R.mipmap.mn_icon_dialog_ok)
        )
    }

    /**
     * 默认：成功/隐藏loading页面
     */
    open fun showSuccessPage() {
        // Unlike the error and empty switches, this runs whatever page is current.
        loadService?.showSuccess()
    }

    /**
     * 获取colorId
     */
    fun getColorById(context: Context, id: Int): Int {
        // Reads the given context's resources, so this activity's font-scale override applies only
        // when context is this activity.
        return context.resources.getColor(id)
    }

    /**
     * 显示带文字的加载提示框
     */
    open fun showLoading(msg: String) {
        MProgressDialog.showProgress(this, msg)
    }

    /**
     * 获取drawable
     */
    fun getDrawableById(id: Int): Drawable? {
        // mContext is this activity, so lookups go through the overridden getResources.
        return getDrawableById(mContext, id)
    }

    /**
     * 固定字体缩放比例为1，不跟随系统字体大小变化
     */
    override fun getResources(): Resources {
        // This method is called often, and the configuration is rewritten only when the scale
        // differs from 1. For example, a system scale of 1.3 becomes 1, so 14sp text renders the
        // same as 14dp.
        val resources: Resources? = super.getResources()
        if (resources != null && resources.configuration.fontScale != 1f) {
            val configuration = resources.configuration
            configuration.fontScale = 1f
            // updateConfiguration changes these Resources in place, so later calls see fontScale 1
            // and skip the update.
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initBinding must come first. It sets the content view and creates viewModel, and the
        // next two lines read viewModel.
        initBinding()
        lifecycle.addObserver(viewModel)
        bindViewModelObservers()
        registerEventBus()
        // The toolbar is found before initStatusBar receives it, and before the subclass hooks, so
        // their setTitle calls reach the toolbar.
        initToolbar()
        initStatusBar() // 初始化状态栏
        // Subclass hooks run last, with initData before initView and initListener.
        initData(savedInstanceState)
        initView(savedInstanceState)
        initListener(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        // mBinding is uninitialized when DB opted out of data binding, and this check skips the
        // unbind in that case.
        if (this::mBinding.isInitialized) {
            mBinding.unbind() //用以清除已持有当前类的引用，防止其拖延回收。
        }
        // The reference is dropped so status-page calls after destruction do nothing.
        loadService = null
        mProgressBarDialog?.dismiss()
        mProgressBarDialog = null
    }

    fun unregisterEventBus() {
        // Mirrors registerEventBus. useEventBus must return the same value both times, otherwise
        // the activity stays registered.
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Activity子类实现
     * 刷新数据加载 -- 隐藏加载
     */
    open fun dismissRefreshLoading() {}

    /**
     * Activity子类实现
     * 加载更多数据 -- 失败页面
     */
    open fun dismissLoadMoreError() {}

    /**
     * 显示进度条
     */
    open fun showProgressDialog(
        isShowProgressBackgroundView: Boolean,
        curAmount: Int,
        totalAmount: Int,
        message: String
    ) {
        // Passing true dismisses any earlier dialog, then builds and stores a new one. Passing false
        // reuses the one from an earlier call, and if there is none, nothing is shown.
        if (isShowProgressBackgroundView) {
            mProgressBarDialog?.dismiss()
            mProgressBarDialog =
                MProgressBarDialog.Builder(mContext).setStyle(1).build()
        }
        // The percentage is truncated, so 30 of 120 gives 25. When curAmount equals totalAmount,
        // the value sent is 100.
        mProgressBarDialog?.showProgress(
            if (curAmount == totalAmount) 100 else (curAmount.toFloat() / totalAmount * 100).toInt(),
            message, true
        )
    }

    /**
     * 默认：显示加载中页面
     */
    open fun showLoadingPage() {
        // Switches to loading only if it is not already showing, so repeated calls do not re-show
        // the loading page.
        loadService?.takeIf { it.getCurrentCallback() != LoadingCallback::class.java }?.showCallback(
            LoadingCallback::class.java
        )
    }

}
