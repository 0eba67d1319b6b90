/*
 * Shows draft artworks in a three-column grid of cards with an edit mode for multi-select. Each
 * card is sized from fixed width and height fields and loads the work image. Its select icon shows
 * only in edit mode and reflects the item's editSelect flag. A "same style" icon appears only for
 * items marked as a same-style source. toggleEditMode flips the mode, clears every selection on
 * leaving it, and rebinds all rows, so convert always sees a consistent mode and set of flags.
 */
package ui.drawing.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;

import kotlin.NoWhenBranchMatchedException;

import media.picker.DensityUtil;
import com.zt.commonlib.ext.Otherwise;
import com.zt.commonlib.ext.WithData;
import com.zt.commonlib.ext.BooleanExt;

import image.ImageLoader;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * desc: AI画图草箱
 */
public final class WelnoTiaDraftBoxAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {
    // Takes ScreenUtils.getScreenWidth(), subtracts 18dp and divides by three, truncating to int; if that difference
    // is 1062 px, each card is 354 px wide.
    public final int itemWidth = (int)((ScreenUtils.getScreenWidth() - DensityUtil.dp2px(18.0F)) / 3.0F);
    public final int itemHeight;
    // Starts false, so cards bind with the select icon hidden until toggleEditMode is first
    // called.
    public boolean editMode;

    public WelnoTiaDraftBoxAdapter() {
        super(R.layout.item_ai_draw_draft_box);
        // Height is width divided by 0.75, so cards are a third taller than wide: 354 px wide
        // gives 472 px tall.
        this.itemHeight = (int)(this.itemWidth / 0.75F);
    }

    public final boolean isEditMode() {
        return this.editMode;
    }

    // Flips the mode first; when it becomes false every item's editSelect is cleared so no stale
    // ticks remain for the next edit session. The refresh then rebinds all rows, and the new mode
    // is returned to the caller.
    public final boolean toggleEditMode() {
        this.editMode ^= true;
        BooleanExt dialogResult;
        if (this.editMode) {
            dialogResult = Otherwise.INSTANCE;
        } else {
            for (ArtisticDetailBean bean : this.getData()) {
                bean.setEditSelect(false);
            }

            Unit unit = Unit.INSTANCE;
            dialogResult = new WithData(unit);
        }

        this.notifyDataSetChanged();
        return this.editMode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ArtisticDetailBean item) {
        BooleanExt dialogResult;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final View layoutMain = holder.getView(R.id.layout_main);
        ImageView imageCollect = holder.getView(R.id.iv_collect);
        ImageView imgSame = holder.getView(R.id.iv_same);
        // The card's layout params are overwritten on every bind, so recycled views always get the
        // computed grid size whatever size they last had.
        ViewGroup.LayoutParams layoutParams = layoutMain.getLayoutParams();
        layoutParams.height = this.itemHeight;
        layoutParams.width = this.itemWidth;
        ImageLoader.loadImage(imageCollect, this.getContext(), item.getWorkImage(), 0);
        // In edit mode iv_select is made visible while the result is built; outside it the
        // cancelled path below hides the icon.
        if (this.editMode) {
            BaseViewHolder selectHolder = holder.setGone(R.id.iv_select, false);
            dialogResult = new WithData(selectHolder);
        } else {
            dialogResult = Otherwise.INSTANCE;
        }

        if (dialogResult instanceof WithData) {
            ((WithData) dialogResult).getData();
        } else {
            if (!Intrinsics.areEqual(dialogResult, Otherwise.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            holder.setGone(R.id.iv_select, true);
        }

        // Sets the icon image independently of visibility, so a selected item keeps its ticked
        // image even while the icon is hidden outside edit mode.
        if (item.isEditSelect()) {
            BaseViewHolder selectedHolder = holder.setImageResource(R.id.iv_select, R.mipmap.icon_mine_album_select);
            dialogResult = new WithData(selectedHolder);
        } else {
            dialogResult = Otherwise.INSTANCE;
        }

        if (dialogResult instanceof WithData) {
            ((WithData) dialogResult).getData();
        } else {
            if (!Intrinsics.areEqual(dialogResult, Otherwise.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            holder.setImageResource(R.id.iv_select, R.mipmap.icon_mine_album_unselect);
        }

        boolean hideSameIcon;
        // A getIsSameStyleSource value of 0 hides the same-style icon; any non-zero value shows
        // it.
        if (item.getIsSameStyleSource() != 0) {
            hideSameIcon = false;
        } else {
            hideSameIcon = true;
        }

        // The confirmed result carries 8, the View.GONE value; the cancelled path yields 0, which
        // is View.VISIBLE.
        if (hideSameIcon) {
            // View.GONE
            Integer gone = 8;
            dialogResult = new WithData(gone);
        } else {
            dialogResult = Otherwise.INSTANCE;
        }

        Object visibilityValue;
        if (dialogResult instanceof WithData) {
            visibilityValue = ((WithData) dialogResult).getData();
        } else {
            if (!Intrinsics.areEqual(dialogResult, Otherwise.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            visibilityValue = 0;
        }

        // For an item with getIsSameStyleSource() == 0 this resolves to 8 and imgSame is removed
        // from layout; for 1 it resolves to 0 and imgSame is shown.
        int visibility = ((Number)visibilityValue).intValue();
        imgSame.setVisibility(visibility);
    }
}
