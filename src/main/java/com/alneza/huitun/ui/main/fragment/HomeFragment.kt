/*
 * Builds the home screen from HomeViewModel LiveData: a menu grid, an ad banner, a tab strip
 * paired with a ViewPager2 of CreationHomeListFragment pages, and a membership card. initView
 * wires the views and stores the banner in mViewPager, initListener subscribes to the view model,
 * and lazyLoadData starts the loads whose results reach those observers. The tab strip and the
 * pager are built from the same tabList in the same order, so a tab index always equals a page
 * index. The membership card is redrawn from the stored session on first load and on every lazy
 * resume.
 */
package com.alneza.huitun.ui.main.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import drawstyle.createDefaultDrawStyle
import app.creation.AdNoticeBannerAdapter
import app.creation.HomeTypeOneItemAdapter
import lifecycle.AutoDisposeHelper
import com.jaeger.library.StatusBarUtil
import com.alneza.huitun.R
import com.alneza.huitun.bean.AdNoticeBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.config.VipStateErrorHandler
import com.alneza.huitun.network.LoginFactory
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.app.AppViewModel
import com.alneza.huitun.ui.creation.fragment.CreationHomeListFragment
import com.alneza.huitun.ui.main.viewmodel.HomeViewModel
import com.alneza.huitun.ui.manuscript.AiChatGptDialogueActivity
import com.alneza.huitun.ui.vip.VipDetailNewActivity
import com.zhpan.bannerview.BannerViewPager
import com.zt.commonlib.base.BaseFragment
import creation.adapter.CaseTabPagerAdapter
import decoration.SpaceItemDecoration
import com.zt.commonlib.ext.MmkvStore as KeyValueStore
import toast.ToastUtil as ToastHelper
import ui.MainHomeBinding

class HomeFragment : BaseFragment<HomeViewModel, MainHomeBinding>() {
    /**
     * Assigned only in initView and read by the adList observer, so ad data must not be delivered
     * before initView has run.
     */
    private lateinit var mViewPager: BannerViewPager<AdNoticeBean>
    /**
     * Lazy because requireContext throws until the fragment is attached, so the first access must
     * come after attachment.
     */
    private val mBannerAdapter by lazy {
        AdNoticeBannerAdapter(requireContext())
    }
    /**
     * Serves as the ViewPager2 adapter, and its itemCount bounds the tab-to-page jumps made in
     * initView.
     */
    private val drawListAdapter by lazy {
        CaseTabPagerAdapter(this)
    }
    private val mItemAdapter by lazy {
        HomeTypeOneItemAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Rebuilds every pager page from scratch: page 0 is a local "hot" style, followed by one page
     * per tabList entry in order, so it mirrors the tab strip built in the tabList observer. All
     * pages share the same type and receive mBean as their extra argument.
     */
    private fun initAndUpdataViewPager(mBean: DrawStyleBean) {
        // The type passed to every page depends on whether mBean's style name contains the
        // portrait-screen string: a match gives type 1, anything else gives type 2.
        if (mBean.styleName.contains(getString(R.string.text_unit_money_portrait_screen))) {
            val fragmentList = mutableListOf<CreationHomeListFragment>()
            val mDrawStyleBean = DrawStyleBean()
            mDrawStyleBean.styleName = getString(R.string.text_hot)
            fragmentList.add(CreationHomeListFragment.newInstance(mDrawStyleBean, displayType = 1, mBean))
            viewModel.tabList.value?.forEach {
                fragmentList.add(
                    CreationHomeListFragment.newInstance(
                        drawStyleBean = it,
                        displayType = 1,
                        mBean
                    )
                )
            }
            if (fragmentList.isNotEmpty()) {
                drawListAdapter.setFragments(fragmentList)
                drawListAdapter.notifyDataSetChanged()
            }
        } else {
            val fragmentList = mutableListOf<CreationHomeListFragment>()
            val mDrawStyleBean = DrawStyleBean()
            mDrawStyleBean.styleName = getString(R.string.text_hot)
            fragmentList.add(CreationHomeListFragment.newInstance(mDrawStyleBean, displayType = 2, mBean))
            viewModel.tabList.value?.forEach {
                fragmentList.add(
                    CreationHomeListFragment.newInstance(
                        drawStyleBean = it,
                        displayType = 2,
                        mBean
                    )
                )
            }
            if (fragmentList.isNotEmpty()) {
                drawListAdapter.setFragments(fragmentList)
                drawListAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun initListener(savedInstanceState: Bundle?) {
        // The grid has 4 columns for up to 8 items and 5 columns from 9 items on. For example, 8
        // items form two rows of four, and 10 items form two rows of five.
        viewModel.menuItemList.observe(this) { menuItemList ->
            if (menuItemList.size <= 8) {
                mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
            } else {
                mBinding.recyclerView.layoutManager = GridLayoutManager(context, 5)
            }

            mItemAdapter.setList(menuItemList)
        }
        // Adds a leading "hot" tab, then one TextView per style in list order, matching the page
        // order that initAndUpdataViewPager produces.
        viewModel.tabList.observe(this) { mTitleList ->
            mBinding.tabLayout.addView(
                TextView(context).apply {
                    text = getString(R.string.text_hot)
                    gravity = Gravity.CENTER
                    setPadding(
                        getDimensionById(com.zt.commonlib.R.dimen.dp_20),
                        0,
                        getDimensionById(com.zt.commonlib.R.dimen.dp_6),
                        0
                    )
                }
            )
            mTitleList.forEach {
                mBinding.tabLayout.addView(
                    TextView(context).apply {
                        text = it.styleName
                        gravity = Gravity.CENTER
                        setPadding(
                            getDimensionById(com.zt.commonlib.R.dimen.dp_20),
                            0,
                            getDimensionById(com.zt.commonlib.R.dimen.dp_6),
                            0
                        )
                    }
                )
            }
            // Pages are rebuilt only after the tabs exist, so tab index N and page index N refer
            // to the same style.
            initAndUpdataViewPager(createDefaultDrawStyle())
        }
        // Hands the new ad list to the banner stored in initView.
        viewModel.adList.observe(this) {
            mViewPager.refreshData(it)
        }
        // Every style emitted here opens the chat dialogue activity with that style.
        viewModel.selectedStyle.observe(this) {
            AiChatGptDialogueActivity.launcher.start(requireContext(), it)
        }
    }

    override fun initStatusBar() {
        // Any exception from the status-bar call is only printed, so the screen still opens
        // without the status-bar styling.
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(mContext, findViewById(R.id.coordinator))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.app_name))
        mBinding.apply {
            recyclerView.apply {
                // This starts at 5 columns, and the menuItemList observer switches it to 4 or 5
                // once the item count is known.
                layoutManager = GridLayoutManager(context, 5)
                adapter = mItemAdapter
                addItemDecoration(
                    SpaceItemDecoration.SpaceItemDecorationBuilder(
                        layoutManager as LinearLayoutManager,
                        context
                    )
                        .build()
                )
            }
        }
        // A nonzero openWebIndexAvatar turns on the swipeable style pager and links it to the
        // tabs. Zero hides the pager and shows secondDivider instead, and lazyLoadData then also
        // skips refreshHomeData.
        AppViewModel.getInstance().getOemAuthInfo {
            if (it.openWebIndexAvatar != 0) {
                mBinding.apply {
                    secondDivider.visibility = View.GONE
                    viewPager.apply {
                        isUserInputEnabled = true
                        adapter = drawListAdapter
                        // Keeps two pages on each side of the current page alive, so nearby style
                        // lists are not rebuilt on every swipe.
                        offscreenPageLimit = 2
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                // Moves the tab highlight to follow the swiped page.
                                mBinding.tabLayout.setCurrentItem(position, true, false)
                            }
                        })
                    }

                    tabLayout.configTabLayoutConfig {
                        onSelectIndexChange = { fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, userTriggered: Boolean ->
                            val position = selectIndexList.first()
                            if (userTriggered) {
                                // 让左右点击事件响应
                                if (position in 0 until drawListAdapter.itemCount) {
                                    // Only selections flagged userTriggered move the pager. The
                                    // index must also be below the adapter's item count, so a tab
                                    // that has no page yet is ignored.
                                    mBinding.viewPager.setCurrentItem(position, false)
                                }
                            }
                        }
                    }

                }
            } else {
                mBinding.secondDivider.visibility = View.VISIBLE
                mBinding.viewPager.visibility = View.GONE
            }
        }

        (findViewById<View>(R.id.banner_view)!! as BannerViewPager<AdNoticeBean>).apply {
            // Binds the banner to this fragment's lifecycle and attaches mBannerAdapter before the
            // view is stored in mViewPager.
            setLifecycleRegistry(lifecycle)
            setAdapter(mBannerAdapter)
            setPageMargin(8)
            setAutoPlay(true)
            setCanLoop(true)
            mViewPager = this
        }
        // A missing or empty sessionId, or a userId of 0 or less, counts as logged out. Tapping
        // the card then shows a toast and starts login, and otherwise opens the membership detail
        // screen.
        mBinding.contentLayout.setOnClickListener {
            if (KeyValueStore.getMmkv().decodeString("sessionId")
                    .isNullOrEmpty() || KeyValueStore.getMmkv().decodeLong("userId") <= 0L
            ) {
                ToastHelper.show(getString(R.string.text_toast_login_in))
                LoginFactory().login()
            } else {
                VipDetailNewActivity.start(requireContext())
            }
        }
    }

    override fun layoutId() = R.layout.fragment_main_home

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Loads the menu, the ads and (when the OEM flag allows it) the home data. Each result arrives
     * through the observers registered in initListener.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.loadMenuItems("HomeFragment")
        AppViewModel.getInstance().getOemAuthInfo {
            if (it.openWebIndexAvatar != 0) {
                viewModel.refreshHomeData()
            }
        }
        viewModel.loadHomeAdList()
        updateVipState()
    }

    /**
     * Re-runs the membership check on every lazy resume, so the card reflects a login or purchase
     * made on another screen.
     */
    override fun lazyResumeData() {
        super.lazyResumeData()
        updateVipState()
    }

    /**
     * When the user is logged out, this shows the level-0 card without a network call. Otherwise
     * it fetches the member info and picks the background, subtitle and star image from
     * memberLevel.
     */
    private fun updateVipState() {
        if (KeyValueStore.getMmkv().decodeString("sessionId")
                .isNullOrEmpty() || KeyValueStore.getMmkv().decodeLong("userId") <= 0L
        ) {
            mBinding.contentLayout.setBackgroundResource(R.mipmap.icon_vip_home_bg_0)
            mBinding.subtitleText.text = getString(R.string.text_open_vip)
            mBinding.ivBackground.setBackgroundResource(R.mipmap.icon_vip_home_star_0)
            return
        }
        // With no context, nothing is requested and the card keeps its current look. The
        // subscription is tied to the context's lifecycle, and errors go to VipStateErrorHandler.
        mContext?.let {
            AutoDisposeHelper.bindLifecycle(UserApi.getMyMemberInfoOb(), this)
                .subscribe({ vipInfo ->
                    // 根据会员等级设置相应的背景图
                    when (vipInfo.memberLevel) {
                        // Each level maps to one numbered pair of images and a subtitle string.
                        // For example, 120 selects icon_vip_home_bg_2, icon_vip_home_star_2 and
                        // text_vip_week.
                        0 -> {
                            mBinding.contentLayout.setBackgroundResource(R.mipmap.icon_vip_home_bg_0)
                            mBinding.subtitleText.text = getString(R.string.text_open_vip);
                            mBinding.ivBackground.setBackgroundResource(R.mipmap.icon_vip_home_star_0)
                        }

                        110 -> {
                            mBinding.contentLayout.setBackgroundResource(R.mipmap.icon_vip_home_bg_1)
                            mBinding.subtitleText.text = getString(R.string.text_vip_day);
                            mBinding.ivBackground.setBackgroundResource(R.mipmap.icon_vip_home_star_1)
                        }

                        120 -> {
                            mBinding.contentLayout.setBackgroundResource(R.mipmap.icon_vip_home_bg_2)
                            mBinding.subtitleText.text = getString(R.string.text_vip_week);
                            mBinding.ivBackground.setBackgroundResource(R.mipmap.icon_vip_home_star_2)
                        }

                        210 -> {
                            mBinding.contentLayout.setBackgroundResource(R.mipmap.icon_vip_home_bg_3)
                            mBinding.subtitleText.text = getString(R.string.text_vip_month);
                            mBinding.ivBackground.setBackgroundResource(R.mipmap.icon_vip_home_star_3)
                        }

                        220 -> {
                            mBinding.contentLayout.setBackgroundResource(R.mipmap.icon_vip_home_bg_4)
                            mBinding.subtitleText.text = getString(R.string.text_vip_quarterly);
                            mBinding.ivBackground.setBackgroundResource(R.mipmap.icon_vip_home_star_4)
                        }

                        230 -> {
                            mBinding.contentLayout.setBackgroundResource(R.mipmap.icon_vip_home_bg_5)
                            mBinding.subtitleText.text = getString(R.string.text_vip_half_year);
                            mBinding.ivBackground.setBackgroundResource(R.mipmap.icon_vip_home_star_5)
                        }

                        240 -> {
                            mBinding.contentLayout.setBackgroundResource(R.mipmap.icon_vip_home_bg_6)
                            mBinding.subtitleText.text = getString(R.string.text_vip_year);
                            mBinding.ivBackground.setBackgroundResource(R.mipmap.icon_vip_home_star_6)
                        }

                        // A level missing from this list falls into the empty branch, which leaves
                        // the card as it was.
                        1000 -> {
                            mBinding.contentLayout.setBackgroundResource(R.mipmap.icon_vip_home_bg_7)
                            mBinding.subtitleText.text = getString(R.string.text_vip_permanent);
                            mBinding.ivBackground.setBackgroundResource(R.mipmap.icon_vip_home_star_7)
                        }

                        else -> {

                        }
                    }

                }, VipStateErrorHandler(false))
        }
    }
}
