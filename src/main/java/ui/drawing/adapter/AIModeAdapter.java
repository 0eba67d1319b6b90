/*
 * Binds a list of drawing styles into single-choice rows, each showing name, description, a
 * background image, a selection marker and an optional VIP badge. One index, selectedPosition,
 * decides the marked row. Changing it through the setter redraws every row, and convert then
 * compares each item's index against it.
 */
package ui.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.DrawStyleBean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;
import com.zt.commonlib.ext.BooleanExt;

import org.jetbrains.annotations.NotNull;

/**
 * desc:   AI画建和绘画模式
 */
public final class AIModeAdapter extends BaseQuickAdapter<DrawStyleBean, BaseViewHolder> {
    // Starts at 0, so the first row shows as selected until a caller sets another index; an index
    // outside the list marks no row.
    public int selectedPosition;

    public AIModeAdapter() {
        super(R.layout.item_ai_draw_create_text_mode);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    // notifyDataSetChanged rebinds every row rather than just the old and new ones, which keeps
    // the single marker in step after any jump.
    public final void setSelectedPosition(int value) {
        this.selectedPosition = value;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull DrawStyleBean item) {
        BooleanExt dialogResult;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // getItemPosition looks the item up in the data list, so with selectedPosition 2 only the
        // third item shows view_select and every other row hides it.
        if (this.selectedPosition == this.getItemPosition(item)) {
            holder.setGone(R.id.view_select, false);
        } else {
            holder.setGone(R.id.view_select, true);
        }

        holder.setText(R.id.tv_name, item.getStyleName()).setText(R.id.tv_subtitle, item.getStyleDesc()).setBackgroundResource(R.id.layout_bg, item.getBackgroundMipmap());
        // Only the value 1 counts as VIP-exclusive; 0 or any other number takes the cancelled path
        // and hides iv_vip.
        if (item.isVipExclusive() == 1) {
            BaseViewHolder vipHolder = holder.setGone(R.id.iv_vip, false);
            dialogResult = new WithData(vipHolder);
        } else {
            dialogResult = Otherwise.INSTANCE;
        }

        // The badge was already made visible while building the confirmed result, so this branch
        // only reads the value back; the else branch throws if the result is neither of the two
        // kinds built above.
        if (dialogResult instanceof WithData) {
            ((WithData) dialogResult).getData();
        } else {
            if (!Intrinsics.areEqual(dialogResult, Otherwise.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            holder.setGone(R.id.iv_vip, true);
        }

    }
}
