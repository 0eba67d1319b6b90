/*
 * Hosts the app's main two-page screen, where a bottom navigation bar drives a ViewPager2 and a
 * centre button opens creation after a confirm dialog. initData fills the fragment list, the first
 * entry chosen by class name from an XML resource, and initView builds the adapter from that list,
 * so the list must be filled first. The navigation bar is also picked by class name from another
 * XML resource. Nav slots 0 and 2 map to pages 0 and 1 both ways, keeping bar and pager in step.
 */
package com.alneza.huitun.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.alneza.huitun.R
import com.alneza.huitun.network.LoginFactory
import com.alneza.huitun.ui.creation.CreationDetailActivity
import com.alneza.huitun.ui.main.fragment.HomeFragment
import com.alneza.huitun.ui.main.fragment.MineFragment
import com.alneza.huitun.widget.bottomnavigation.BottomNavigation
import com.alneza.huitun.widget.bottomnavigation.bethelbottom.BethelBottomNavigationBar
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import app.watermark.FragmentListAdapter
import event.EventMessage
import media.picker.ConfirmDialogHelper
import com.zt.commonlib.ext.MmkvStore as SessionStore
import toast.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.xmlpull.v1.XmlPullParser
import record.RecordDirectory
import java.util.Locale
import kotlinx.coroutines.launch
import ui.MainActivityBinding

class MainActivity : BaseActivity<NoViewModel, MainActivityBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun initStatusBar() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 底部导航栏
     */
    private lateinit var bottomNavigation: BottomNavigation
    /**
     * 多个Fragment列表
     */
    private val fragments = arrayListOf<Fragment>()

    /** When back was last pressed (ms), for the second press that leaves. */
    private var lastBackPressTime = 0L

    /**
     * Fragment order fixes page indices: index 0 is the configured first fragment, index 1 is
     * MineFragment, matching the nav slot mapping in initView.
     */
    override fun initData(bundle: Bundle?) {
        // Sets the recording directory under the external storage root, ending in
        // "/Record/com.alneza.huitun/", before any page can record.
        RecordDirectory.instance().path = String.format(
            Locale.getDefault(),
            "%s/Record/com.alneza.huitun/",
            Environment.getExternalStorageDirectory().absolutePath
        )
        // 依次添加每个Fragment
        fragments.add(loadFirstFragment())
        fragments.add(MineFragment.newInstance())
    }

    override fun initListener(bundle: Bundle?) {
    }

    override fun initView(bundle: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        // 动态加载底部导航栏
        bottomNavigation = loadBottomNavigation()
        // The bar is added at runtime because its class is only known after loadBottomNavigation,
        // and it is pinned to the container's bottom at full width.
        mBinding.navigationContainer.addView(
            bottomNavigation as View, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
        )
        bottomNavigation.setOnListener(object : BottomNavigation.OnBottomNavClickListener {
            override fun onIconClick(index: Int, position: Int) {
                // Slot 1 is the centre button, handled by onCenterIconClick, so only slots 0 and 2
                // turn pages, to pages 0 and 1.
                when (position) {
                    0 -> {
                        mBinding.viewPager.setCurrentItem(0, false)
                    }

                    2 -> {
                        mBinding.viewPager.setCurrentItem(1, false)
                    }

                    else -> {

                    }
                }
            }

            override fun onCenterIconClick() {
                // The dialog result is awaited inside lifecycleScope, so the job is cancelled if
                // the activity is destroyed before the user answers.
                lifecycleScope.launch {
                    val confirmed = ConfirmDialogHelper.confirm(
                        context = mContext,
                        title = getString(R.string.text_title_warm_prompt),
                        message = getString(R.string.text_creation_dialog_hint),
                        cancelText = resources.getString(R.string.text_btn_cancel),
                        confirmText = resources.getString(R.string.text_btn_agree_and_continue)
                    )
                    if (confirmed) {
                        // 跳转到创作详情界面
                        CreationDetailActivity.start(mContext)
                    }
                }
            }
        })
        // 多个Fragment加载
        val viewPager2 = mBinding.viewPager
        // Swiping is off, so pages change only through the bar or setCurrentItem.
        viewPager2.isUserInputEnabled = false
        viewPager2.adapter = FragmentListAdapter(supportFragmentManager, lifecycle, fragments)
        // A limit of 2 covers both pages, so neither fragment is dropped when the other is shown.
        viewPager2.offscreenPageLimit = 2
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reverse of the click mapping: page 1 selects nav slot 2, never slot 1, so the
                // centre button never shows as the current page.
                when (position) {
                    0 -> {
                        bottomNavigation.setCurrentPage(0)
                    }

                    1 -> {
                        bottomNavigation.setCurrentPage(2)
                    }

                    else -> {

                    }
                }
            }
        })
        (viewPager2.adapter as FragmentListAdapter).notifyDataSetChanged()
        // Starting on page 0 without animation fires onPageSelected, which also sets the bar to
        // slot 0.
        viewPager2.setCurrentItem(0, false)
    }

    /**
     * Reads the text of the first nav-class element in navigation_config and builds that class
     * with its Context constructor. If parsing fails the default name is kept; if loading,
     * construction or the cast fails, BethelBottomNavigationBar is returned instead.
     */
    fun loadBottomNavigation(): BottomNavigation {
        var className = "com.alneza.huitun.widget.bottomnavigation.bethelbottom.BethelBottomNavigationBar1"
        try {
            val parser = resources.getXml(R.xml.navigation_config)
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.name == "nav-class") {
                    eventType = parser.next()
                    // next() moves from the start tag to its text node, so the element must hold
                    // the class name directly as text.
                    className = parser.text.trim()
                    break
                }
                eventType = parser.next()
            }
            parser.close()
        } catch (e: Exception) {
            LogUtils.e("Failed to parse navigation_config.xml", e)
        }
        LogUtils.d("Loading BottomNavigation: $className")
        return try {
            val clazz = Class.forName(className)
            val constructor = clazz.getDeclaredConstructor(Context::class.java)
            constructor.newInstance(this) as BottomNavigation
        } catch (e: Exception) {
            LogUtils.e("Failed to instantiate BottomNavigation: $className", e)
            BethelBottomNavigationBar(this)
        }
    }

    /**
     * 登录状态校验
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val sessionId = SessionStore.instance().decodeString("sessionId")
        // Both checks must pass: a session id that is null or empty, or a stored userId of 0 or
        // below, counts as logged out and starts login.
        val isLogin = !sessionId.isNullOrEmpty() && SessionStore.instance().decodeLong("userId") > 0L
        if (!isLogin) {
            LoginFactory().login()
        }
    }

    /**
     * The first back press only shows the message; a second one within two seconds leaves.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed()
            return
        }
        lastBackPressTime = System.currentTimeMillis()
        ToastUtil.show(getString(R.string.text_toast_double_click_exit))
    }

    @Subscribe
    fun onEventMsgReceived(msg: EventMessage<String>) {
        // Generic types are erased, so EventBus delivers every EventMessage here whatever its type
        // argument, and each one is consumed.
        msg.consume()
    }

    /**
     * Same lookup as loadBottomNavigation but on fragment_config's first fragment element, with
     * HomeFragment as the fallback for any failure.
     */
    fun loadFirstFragment(): Fragment {
        var className = "com.alneza.huitun.ui.main.fragment.HomeFragment"
        try {
            val parser = resources.getXml(R.xml.fragment_config)
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && parser.name == "fragment") {
                    eventType = parser.next()
                    className = parser.text.trim()
                    break
                }
                eventType = parser.next()
            }
            parser.close()
        } catch (e: Exception) {
            LogUtils.e("Failed to parse fragment_config.xml", e)
        }
        LogUtils.d("Loading Fragment: $className")
        return try {
            val clazz = Class.forName(className)
            try {
                // Only a static no-argument newInstance is found here; a Kotlin companion function
                // without @JvmStatic is not a method of the class itself, so such classes fall
                // through to the constructor.
                val method = clazz.getDeclaredMethod("newInstance")
                method.invoke(null) as Fragment
            } catch (ignore: NoSuchMethodException) {
                LogUtils.w("newInstance method not found, using constructor for $className")
                // Needs a no-argument constructor; if it is missing or not accessible, the outer
                // catch returns HomeFragment.
                clazz.getDeclaredConstructor().newInstance() as Fragment
            }
        } catch (e: Exception) {
            LogUtils.e("Failed to instantiate Fragment: $className", e)
            HomeFragment.newInstance()
        }
    }

    companion object {
        fun startFromContext(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        fun startFromActivity(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }

        fun startWithFragment(activity: FragmentActivity, fragmentIndex: Int) {
            val intent = Intent(activity, MainActivity::class.java)
            // The page index travels as an Int extra under the key intoFragment.
            intent.putExtra("intoFragment", fragmentIndex)
            activity.startActivity(intent)
        }
    }

}
