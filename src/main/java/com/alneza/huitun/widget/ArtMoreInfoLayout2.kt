package com.alneza.huitun.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.alneza.huitun.R
import toast.ToastUtil
import ui.LayoutArtMoreInfo2Binding

/**
 * The "more info" block of a drawing's detail page (layout_art_more_info_2): a title and a text
 * such as the prompt the drawing was made from. The text shows three lines; a tap shows all of it
 * and a second tap folds it again; a long press copies it.
 */
class ArtMoreInfoLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = LayoutArtMoreInfo2Binding.inflate(LayoutInflater.from(context), this, true)

    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
        fold()
        setOnClickListener {
            isExpanded = !isExpanded
            if (isExpanded) {
                binding.tvArtMoreContent.maxLines = Int.MAX_VALUE
                binding.tvArtMoreContent.ellipsize = null
            } else {
                fold()
            }
        }
        setOnLongClickListener {
            ClipboardUtils.copyText(binding.tvArtMoreContent.text)
            ToastUtil.show(context.getString(R.string.text_toast_copy_success))
            true
        }
    }

    /** Shows the title and the text, folded; the block is hidden while the text is empty. */
    fun setInfo(title: CharSequence, content: CharSequence?) {
        binding.tvArtMoreTitle.text = title
        binding.tvArtMoreContent.text = content
        visibility = if (content.isNullOrEmpty()) GONE else VISIBLE
        isExpanded = false
        fold()
    }

    fun getContent(): CharSequence = binding.tvArtMoreContent.text

    private fun fold() {
        binding.tvArtMoreContent.maxLines = 3
        binding.tvArtMoreContent.ellipsize = TextUtils.TruncateAt.END
    }
}
