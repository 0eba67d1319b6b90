/*
 * The AI drawing form: the prompt (with ideas to start from), decoration tags, a painting style, a
 * model and a picture size, then "create". The first model and the first size are chosen at the
 * start; the style is optional and a second tap on it clears it; tags toggle. Once the server has
 * the work, the loading dialog waits for the drawing and opens it.
 */
package fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alneza.huitun.R
import com.alneza.huitun.ui.drawing.WelnoTiaCreateSuccessActivity
import com.alneza.huitun.ui.drawing.viewmodel.WelnoTiaCreateViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.zt.commonlib.base.BaseFragment
import toast.ToastUtil
import ui.FragmentWelnoTiaCreateTextBinding
import ui.drawing.adapter.AIModeAdapter
import ui.drawing.adapter.ArtCreateStyleAdapter
import ui.drawing.adapter.ArtTextCommonAdapter
import ui.drawing.adapter.StyleAdapter
import ui.drawing.adapter.WelnoTiaStyleAdapter

class WelnoTiaCreateTextFragment : BaseFragment<WelnoTiaCreateViewModel, FragmentWelnoTiaCreateTextBinding>() {

    companion object {
        fun newInstance(): WelnoTiaCreateTextFragment {
            return WelnoTiaCreateTextFragment()
        }
    }

    /**
     * Each adapter is created on first use in initView, and initListener and create work on these
     * same instances.
     */
    val modelAdapter by lazy { AIModeAdapter() }
    val sizeAdapter by lazy { WelnoTiaStyleAdapter() }
    val styleAdapter by lazy { ArtCreateStyleAdapter() }
    val tagAdapter by lazy { StyleAdapter() }
    val wordAdapter by lazy { ArtTextCommonAdapter() }

    override fun layoutId(): Int = R.layout.fragment_ai_draw_create_text

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            tvTitle.setText(R.string.text_title_painting)
            tvSubtitle.setText(R.string.text_art_create_subtitle)
            ivClose.visibility = View.GONE
            etPrompt.setHint(R.string.text_art_prompt_hint)
            ivClear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            tvLabelNegative.setText(R.string.text_art_tags)
            // Options this form does not offer.
            listOf<View>(rvLora, tvLabelQuality, rvQuality, rvSampler, layoutSize, tvLabelSeed.parent as View)
                .forEach { it.visibility = View.GONE }
            horizontal(rvTags, tagAdapter)
            horizontal(rvPresets, wordAdapter)
            horizontal(rvStyle, styleAdapter)
            horizontal(rvModel, modelAdapter)
            // The sizes are laid out two per row.
            rvRatio.layoutManager = GridLayoutManager(context, 2)
            rvRatio.adapter = sizeAdapter
        }
    }

    private fun horizontal(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivClear.setOnClickListener { mBinding.etPrompt.setText("") }
        // Only the tapped index is stored; create reads the model and the size back by position.
        modelAdapter.setOnItemClickListener { _, _, position -> modelAdapter.selectedPosition = position }
        sizeAdapter.setOnItemClickListener { _, _, position -> sizeAdapter.selectedPosition = position }
        // The style is kept by id, not position, so create finds it with firstOrNull even after
        // the list is reloaded.
        styleAdapter.setOnItemClickListener { _, _, position ->
            val id = styleAdapter.getItem(position).drawStyleId
            styleAdapter.selectedStyleId = if (styleAdapter.selectedStyleId == id) 0L else id
        }
        tagAdapter.setOnItemClickListener { _, _, position ->
            tagAdapter.getItem(position).isCheck = !tagAdapter.getItem(position).isCheck
            tagAdapter.notifyItemChanged(position)
        }
        // 常用的内容：点击填入描述
        wordAdapter.setOnItemClickListener { _, _, position ->
            mBinding.etPrompt.setText(wordAdapter.getItem(position).defaultWord)
            // Moves the cursor to the end of the filled-in text.
            mBinding.etPrompt.setSelection(mBinding.etPrompt.text.length)
        }
        // If the layout has no btn_create view, no create action is attached.
        findViewById<TextView>(R.id.btn_create)?.setOnClickListener { create() }
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // Each list update replaces its adapter's data whole.
        viewModel.run {
            modelList.observe(viewLifecycleOwner) { modelAdapter.setList(it) }
            sizeList.observe(viewLifecycleOwner) { sizeAdapter.setList(it) }
            styleList.observe(viewLifecycleOwner) { styleAdapter.setList(it) }
            tagList.observe(viewLifecycleOwner) { tagAdapter.setList(it) }
            wordList.observe(viewLifecycleOwner) { wordAdapter.setList(it) }
            // Each work id posted hands off to WelnoTiaCreateSuccessActivity.waitForWork with the
            // host activity.
            createdWorkId.observe(viewLifecycleOwner) { workId ->
                WelnoTiaCreateSuccessActivity.waitForWork(requireActivity(), workId)
            }
        }
    }

    /**
     * The options are requested here rather than in initData, which is empty.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.loadOptions()
    }

    private fun create() {
        // Trimming makes a prompt of only whitespace count as empty, and the hint is then shown as
        // a toast.
        val prompt = mBinding.etPrompt.text.toString().trim()
        if (prompt.isEmpty()) {
            ToastUtil.show(getString(R.string.text_art_prompt_hint))
            return
        }
        KeyboardUtils.hideSoftInput(mBinding.etPrompt)
        // getOrNull sends null for the model or size when its list is empty or the position is out
        // of range. The style is the one whose id matches selectedStyleId, or null, and the tags
        // are all the checked ones.
        viewModel.createWork(
            prompt,
            modelAdapter.data.getOrNull(modelAdapter.selectedPosition),
            sizeAdapter.data.getOrNull(sizeAdapter.selectedPosition),
            styleAdapter.data.firstOrNull { it.drawStyleId == styleAdapter.selectedStyleId },
            tagAdapter.data.filter { it.isCheck }
        )
    }

    override fun initStatusBar() {
    }
}
