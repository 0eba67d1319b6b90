/*
 * Shows a horizontal, swipeable pager of drawing-work detail pages, seeded from a JSON list passed
 * in the launching intent, and fetches more pages as the user nears the end. initData reads the
 * extras, then lazyLoadData builds one fragment per work and jumps to the starting position. The
 * page-change callback asks the view model for the next page, and results arrive through
 * workListLiveData to be appended. The loading flag is set before each request and cleared in
 * dismissRefreshLoading, so only one request is in flight at a time. The toolbar's more button
 * forwards to the fragment on the current page.
 */
package com.alneza.huitun.ui.drawing

import ui.drawing.adapter.ArtisticDetailPageAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jaeger.library.StatusBarUtil
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.config.drawconfig.LocationFromType
import com.alneza.huitun.ui.drawing.fragment.ArtisticDetailPageFragment
import com.alneza.huitun.ui.drawing.viewmodel.WelnoTiaDetailViewModel
import com.zt.commonlib.base.BaseActivity
import ui.ViewPager2Binding

/**
 * AI绘画作品详情页（支持滑动翻页加载分页数据）
 *
 * 功能：支持左右滑动查看作品，接近末尾时自动请求下一页数据
 *
 * 外部使用：通过伴生对象 Launcher.start 工具方法统一拉起
 */
class WelnoTiaWorksDetailActivity : BaseActivity<WelnoTiaDetailViewModel, ViewPager2Binding>() {

    /** 初始化位置 */
    private var initialPosition = 0

    /** 下一次请求的页码（传入页码 +1） */
    private var pageNo = 1

    /** 是否正在加载下一页，防止重复请求 */
    private var loading = false

    /** 作品列表 */
    private lateinit var mDrawList: List<ArtisticDetailBean>

    /** 懒加载：来源 locationFromType */
    private val locationFromType: LocationFromType by lazy { resolveLocationFromType() }

    /**
     * 懒加载：作品详情页 PagerAdapter
     */
    private val adapter: ArtisticDetailPageAdapter by lazy {
        ArtisticDetailPageAdapter(this)
    }

    override fun layoutId(): Int = R.layout.activity_ai_draw_works_detail

    override fun initData(bundle: Bundle?) {
        // The caller passes the page it already holds, so the stored number is the next one to
        // fetch; a caller on page 2 makes the first request ask for page 3.
        pageNo = intent.getIntExtra(EXTRA_PAGE_NO, 1) + 1
        initialPosition = intent.getIntExtra(EXTRA_POSITION, 0)
        // Decodes the JSON string written by start back into the list; lazyLoadData reads this
        // field, so initData must run first.
        mDrawList = JSON.parseObject(
            intent.getStringExtra(EXTRA_LIST),
            object : TypeReference<List<ArtisticDetailBean>>() {}
        )
    }

    override fun initListener(bundle: Bundle?) {
        // Each non-empty result is appended and advances pageNo; an empty or null result leaves
        // both the pages and the page number unchanged.
        viewModel.workListLiveData.observe(this) {
            onDrawListLoaded(it)
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForImageView(mActivity, toolbar)
    }

    override fun initView(bundle: Bundle?) {
        val viewPager2 = mBinding.viewPager
        viewPager2.isUserInputEnabled = true
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager2.adapter = adapter
        // 预加载左右页面
        viewPager2.offscreenPageLimit = 2

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 剩余不超过 3 页时触发翻页
                if (pageNo > 0 && (position + 4 >= adapter.itemCount)) {
                    // The flag stays set until dismissRefreshLoading runs, so further swipes near
                    // the end send no duplicate request meanwhile.
                    if (!loading) {
                        loading = true
                        when (locationFromType) {
                            LocationFromType.IMAGE_DRAW_LIST -> viewModel.loadMyDrawWorkList(pageNo)
                            else -> viewModel.loadMyDrawWorkList(pageNo)
                        }
                    }
                }
            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        val viewPager2 = mBinding.viewPager
        // 先展示全部再设定具体页面
        bindDrawList(replace = true, list = mDrawList)
        val size = adapter.itemCount
        // 初始化完成后滑动至指定下标
        if (initialPosition in 0 until size) {
            viewPager2.setCurrentItem(initialPosition, false)
        }
    }

    // 初始化 ToolBar 菜单
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.zt.commonlib.R.menu.menu_1, menu)
        val mnuA = menu?.findItem(com.zt.commonlib.R.id.item_1)
        mnuA?.setActionView(com.zt.commonlib.R.layout.toolbar_action_view_image)
        val image = mnuA?.actionView?.findViewById<ImageView>(com.zt.commonlib.R.id.image)
        image?.setImageResource(R.mipmap.icon_more_whilt)
        image?.setOnClickListener(this::onMoreClicked)
        return super.onCreateOptionsMenu(menu)
    }

    /* ---------------- 更多按钮点击 ---------------- */
    private fun onMoreClicked(view: View) {
        // The adapter's current list holds the page fragments, indexed by the pager's current item
        // and cast to the detail page type.
        val list = adapter.differ.currentList
        val page = list[mBinding.viewPager.currentItem] as ArtisticDetailPageFragment
        // Hands the true flag and a callback to the current fragment, which returns its detail as
        // a bean.
        page.loadDetail(true) { bean ->
            onArtisticBeanChosen(bean)
        }
    }

    private fun onArtisticBeanChosen(bean: ArtisticDetailBean) {
        // 无需额外处理
    }

    /**
     * 分页数据加载完成。
     * - 将新加载的数据追加进适配器
     * - 若本次拿到了数据，递增页码以待下次请求
     */
    private fun onDrawListLoaded(list: List<ArtisticDetailBean>?) {
        if (!list.isNullOrEmpty()) {
            bindDrawList(replace = false, list = list)
            // Incremented only after a non-empty batch, so the next request asks for the following
            // page.
            pageNo++
        }
    }

    /** 加载结束后重置加载状态 */
    override fun dismissRefreshLoading() {
        super.dismissRefreshLoading()
        // Clears the in-flight flag set in onPageSelected, which allows the next page request.
        loading = false
    }

    /** 将作品列表转换为详情页；replace 为 true 时替换全部页面，否则追加到末尾 */
    private fun bindDrawList(replace: Boolean, list: List<ArtisticDetailBean>?) {
        if (list.isNullOrEmpty()) return

        val fragments = ArrayList<ArtisticDetailPageFragment>()
        // Appended pages continue from the existing page count so each index matches its pager position.
        val start = if (replace) 0 else adapter.itemCount
        list.forEachIndexed { idx, b ->
            fragments.add(
                ArtisticDetailPageFragment.newInstance(b, start + idx, locationFromType)
            )
        }

        if (replace) {
            adapter.setNewData(fragments)
        } else {
            adapter.addData(fragments)
        }
    }

    /** 来源类型 */
    private fun resolveLocationFromType(): LocationFromType {
        // Read once through the lazy property; the extra holds the enum value stored by start.
        return intent.getSerializableExtra(EXTRA_LOCATION_FROM_TYPE) as LocationFromType
    }


    companion object Launcher {
        /** intent 扩展 key */
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_PAGE_NO = "pageNo"
        private const val EXTRA_LIST = "drawList"
        private const val EXTRA_LOCATION_FROM_TYPE = "locationFromType"

        /**
         * 启动作品详情页（可在任意 Context 中使用）
         */
        fun start(context: Context, drawList: List<ArtisticDetailBean>, pageNo: Int, position: Int, locationFromType: LocationFromType) {
            val intent = Intent(context, WelnoTiaWorksDetailActivity::class.java)
            intent.putExtra(EXTRA_POSITION, position)
            intent.putExtra(EXTRA_PAGE_NO, pageNo)
            // The list travels as a JSON string and is parsed back with a TypeReference in
            // initData.
            intent.putExtra(EXTRA_LIST, JSON.toJSONString(drawList))
            intent.putExtra(EXTRA_LOCATION_FROM_TYPE, locationFromType)
            context.startActivity(intent)
        }
    }
}
