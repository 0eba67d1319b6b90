/*
 * Composes a digital-human video. The canvas on top shows the chosen background with the digital
 * human over it, in the chosen size (one ZoomContainer for portrait, one for landscape); the
 * human can be dragged and scaled there. The three tabs below (background, digital human,
 * dubbing) are pages of one ViewPager2, switched by the bottom bar, and share
 * CreationDetailViewModel with this screen. The toolbar's action sends the creation: on a
 * finished work the success screen opens, on a failed one its reason shows, and a work still
 * being made is left to the works lists.
 */
package com.alneza.huitun.ui.creation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.ui.creation.fragment.CreationBackgroundFragment
import com.alneza.huitun.ui.creation.fragment.CreationDigitalFragment
import com.alneza.huitun.ui.creation.fragment.CreationDubbingFragment
import com.alneza.huitun.ui.creation.viewmodel.CreationDetailViewModel
import com.alneza.huitun.widget.ZoomContainer
import com.luck.picture.lib.entity.LocalMedia
import com.zt.commonlib.base.BaseActivity
import image.loadImage
import toast.ToastUtil
import ui.CreationDetailBinding

class CreationDetailActivity : BaseActivity<CreationDetailViewModel, CreationDetailBinding>() {

    override fun layoutId(): Int = R.layout.activity_creation_detail

    override fun initData(savedInstanceState: Bundle?) {
        // Each start() puts only one of these two extras, so the other one reaches applyStartData
        // as null.
        viewModel.applyStartData(intent.getStringExtra(KEY_STYLE_CONFIG), intent.getStringExtra(KEY_SIZE_STYLE))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleText.text = getString(R.string.text_title_creation_detail)
        // Each ZoomContainer gets its own frame to drag and scale, so the portrait and landscape
        // canvases keep separate zoom states.
        mBinding.zoomContainerOne.setZoomView(mBinding.frameOne)
        mBinding.zoomContainerTwo.setZoomView(mBinding.frameTwo)
        // Resets only whichever canvas is visible at that moment.
        mBinding.imageFive.setOnClickListener { canvas().reset() }
        // Swiping is turned off, so pages change only through the bottom bar.
        mBinding.viewPager.isUserInputEnabled = false
        // With three pages and a limit of 2, every page stays within range of any other, so all
        // three fragments stay alive and their observers on the shared view model keep running.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 3
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> CreationBackgroundFragment()
                1 -> CreationDigitalFragment()
                else -> CreationDubbingFragment()
            }
        }
        val nav = mBinding.includedLayout
        nav.labelFirst.setText(R.string.text_creation_tab_background)
        nav.labelSecond.setText(R.string.text_creation_tab_digital)
        nav.labelThird.setText(R.string.text_creation_tab_dubbing)
        nav.iconFirst.setImageResource(android.R.drawable.ic_menu_gallery)
        nav.iconSecond.setImageResource(android.R.drawable.ic_menu_myplaces)
        nav.iconThird.setImageResource(android.R.drawable.ic_btn_speak_now)
        // Jumps without animation. The page callback below then updates the highlight.
        listOf(nav.navFirst, nav.navSecond, nav.navThird).forEachIndexed { index, tab ->
            tab.setOnClickListener { mBinding.viewPager.setCurrentItem(index, false) }
        }
        // Keeps the bar's highlight in step with the page actually shown.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showTab(position)
        })
        // The digital human is chosen first when the screen opens.
        mBinding.viewPager.setCurrentItem(1, false)
        showTab(1)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // A size counts as landscape only when width exceeds height, so a square size uses the
        // portrait container. The ratio is set after the visibility change so that canvas() picks
        // the container just shown, for example 1920 by 1080 gives container two.
        viewModel.sizeStyle.observe(this) { size ->
            val landscape = size.width > size.height
            mBinding.zoomContainerOne.visibility = if (landscape) View.GONE else View.VISIBLE
            mBinding.zoomContainerTwo.visibility = if (landscape) View.VISIBLE else View.GONE
            canvas().setRatio(size.width, size.height)
            showName()
        }
        // The avatar image is loaded into both canvases, so switching orientation already shows
        // it.
        viewModel.avatar.observe(this) {
            mBinding.imageTwo.loadImage(mContext, it.styleImage)
            mBinding.imageFour.loadImage(mContext, it.styleImage)
            showName()
        }
        viewModel.background.observe(this) {
            // A background made from a user work (non-zero drawWorkId) shows its workImage, and a
            // preset shows its styleImage.
            val image = if (it.drawWorkId != 0L) it.workImage else it.styleImage
            mBinding.imageOne.loadImage(mContext, image)
            mBinding.imageThree.loadImage(mContext, image)
        }
        viewModel.memberInfo.observe(this) {
            // A null grant counts as 0 and the result is floored at 0, for example 600 granted and
            // 700 used shows 0 rather than -100.
            val left = ((it.limitVideoWorkSecond ?: 0L) - it.limitVideoUsedWorkSecond).coerceAtLeast(0L)
            mBinding.countText.text = getString(R.string.text_creation_seconds_left, left)
        }
        viewModel.createdWork.observe(this) { onWorkCreated(it) }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Starting data is requested in lazyLoadData rather than initData.
        viewModel.loadStart()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.zt.commonlib.R.menu.menu_1, menu)
        // The menu item is replaced by a text action view whose tap sends the creation.
        val item = menu?.findItem(com.zt.commonlib.R.id.item_1)
        item?.setActionView(R.layout.view_toolbar_action_view_text)
        item?.actionView?.findViewById<TextView>(R.id.text)?.apply {
            setText(R.string.text_btn_generate)
            setOnClickListener { onGenerateClick() }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /** An image picked for a background of the user's own (from the background tab). */
    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        // Only the first picked path is uploaded, and any further picks are ignored.
        paths.firstOrNull()?.let { viewModel.uploadBackground(it) }
    }

    /**
     * Returns container two only when it is visible, and otherwise container one.
     */
    private fun canvas(): ZoomContainer =
        if (mBinding.zoomContainerTwo.visibility == View.VISIBLE) mBinding.zoomContainerTwo else mBinding.zoomContainerOne

    private fun showTab(position: Int) {
        val nav = mBinding.includedLayout
        // Marks exactly one tab as selected and colors its label, and the other two revert to the
        // sub text color.
        listOf(nav.navFirst, nav.navSecond, nav.navThird).forEachIndexed { index, tab -> tab.isSelected = index == position }
        listOf(nav.labelFirst, nav.labelSecond, nav.labelThird).forEachIndexed { index, label ->
            label.setTextColor(getColor(if (index == position) R.color.colorPrimary else R.color.binding_text_sub))
        }
    }

    private fun showName() {
        val size = viewModel.sizeStyle.value?.styleName.orEmpty()
        val name = viewModel.avatar.value?.styleName.orEmpty()
        // The size name stands alone until an avatar is chosen, so an empty avatar name shows only
        // the size.
        mBinding.nameText.text = if (name.isEmpty()) size else "$name · $size"
    }

    fun onGenerateClick() {
        // missingPart names the first missing piece as a string resource, and sending stops after
        // the toast.
        viewModel.missingPart()?.let {
            ToastUtil.show(getString(it))
            return
        }
        val size = viewModel.sizeStyle.value ?: return
        // The zoom rectangle is computed against the output pixels, so the human's place scales
        // with the video size and not the screen size.
        val (outWidth, outHeight) = outputSize(size)
        viewModel.createVideo(canvas().getZoomRect(outWidth, outHeight))
    }

    private fun onWorkCreated(work: ArtisticDetailBean) {
        // Finished works (200, 300) open the success screen and close this one. Failed or invalid
        // works (197, 199, 196) keep the composer open with the reason. Any other status closes
        // with a pending toast.
        when (work.workResultStatus) {
            200, 300 -> {
                CreationSuccessActivity.start(mContext, work)
                finish()
            }
            // An empty server message falls back to the generic error text.
            197, 199, 196 -> showErrorMsgDialog(work.workResultMsg.ifEmpty { getString(R.string.text_toast_error) })
            else -> {
                ToastUtil.show(getString(R.string.text_toast_creation_pending))
                finish()
            }
        }
    }

    companion object {
        /**
         * Extra keys shared by start() and initData.
         */
        private const val KEY_STYLE_CONFIG = "styleConfigData"
        private const val KEY_SIZE_STYLE = "sizeStyle"

        /** The pixels of the made video: 1080 on the short side, the size's ratio. */
        fun outputSize(size: DrawStyleBean): Pair<Int, Int> {
            // Flooring both sides at 1 keeps the division below from dividing by zero.
            val w = size.width.coerceAtLeast(1)
            val h = size.height.coerceAtLeast(1)
            // The short side becomes 1080 and the other side is scaled by integer division, so 9
            // by 16 gives 1080 by 1920, 16 by 9 gives 1920 by 1080, and 3 by 4 gives 1080 by 1440.
            return if (w <= h) Pair(1080, 1080 * h / w) else Pair(1080 * w / h, 1080)
        }

        /** Opens the composer, with the case's or digital human's StyleConfigData JSON if any. */
        @JvmStatic
        fun start(context: Context, styleConfigData: String? = null) {
            val intent = Intent(context, CreationDetailActivity::class.java)
            // A null styleConfigData is put as is, so initData reads null for it.
            intent.putExtra(KEY_STYLE_CONFIG, styleConfigData)
            context.startActivity(intent)
        }

        /** Opens the composer in the size picked on the start screen. */
        @JvmStatic
        fun start(context: Context, sizeStyle: DrawStyleBean) {
            val intent = Intent(context, CreationDetailActivity::class.java)
            // The size travels as fastjson text, since initData reads both extras as strings.
            intent.putExtra(KEY_SIZE_STYLE, JSON.toJSONString(sizeStyle))
            context.startActivity(intent)
        }
    }
}
