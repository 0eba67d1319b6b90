/*
 * Binds common default words into simple rows that show the word text, with the delete icon hidden
 * on every row.
 */
package ui.drawing.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DefaultWordBean;

import org.jetbrains.annotations.NotNull;

/**
 * desc:   常用的内容
 */
public final class ArtTextCommonAdapter extends BaseQuickAdapter<DefaultWordBean, BaseViewHolder> {
    public ArtTextCommonAdapter() {
        super(R.layout.item_art_text_common);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DefaultWordBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tv_name, item.getDefaultWord());
        // The delete icon is hidden unconditionally, so these rows never offer deletion whatever
        // the word holds.
        holder.setGone(R.id.iv_delete, true);
    }
}
