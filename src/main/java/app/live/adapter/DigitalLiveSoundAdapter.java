/*
 * Binds LiveResourceBean items into a two-column grid of square cells. Position 0 is an "add"
 * cell, and every other position shows a sound entry in one of two layouts, chosen by item status.
 * The selectedItemId field drives both the highlight border drawn in convert and the lookup in
 * getSelectedItem. setSelectedItemId stores the id and then redraws all rows.
 */
package app.live.adapter;

import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.LiveResourceBean;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.TimeZone;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class DigitalLiveSoundAdapter extends BaseQuickAdapter<LiveResourceBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Formats a duration held as milliseconds since the epoch as minutes and seconds. For example,
     * 75000 gives "01:15". The pattern has no hour field.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");

    /**
     * Compared against each item's soundLiveItemId, both for the highlight and for
     * getSelectedItem. It stays 0 until setSelectedItemId is called.
     */
    public long selectedItemId;

    public int itemWidth;

    public int itemHeight;

    /**
     * Cells are square. With ScreenUtils.getAppScreenWidth() at 1080 and density 3, this gives (1080 - 36 - 120) / 2 =
     * 462 px.
     */
    public DigitalLiveSoundAdapter() {
        super(R.layout.item_digital_live_sound);
        // Without a zero offset, the device's time zone would be added to the duration. A zone at
        // +5:30, for example, would add 30 minutes to every shown time.
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        // Two columns across the screen width, minus the gap between them and the side margins
        int size = (int) ((ScreenUtils.getAppScreenWidth() - DensityUtil.dp2px(12.0f) - DensityUtil.dp2px(20.0f) * 2) / 2.0f);
        // Both fields get the same value, but convert only applies itemHeight, to the root view.
        this.itemHeight = size;
        this.itemWidth = size;
    }

    /** Returns the last item whose sound id matches the selected id, or an empty bean if none does. */
    public final LiveResourceBean getSelectedItem() {
        // Starting from a new bean means callers never receive null. The loop does not break, so a
        // later match replaces an earlier one.
        LiveResourceBean selected = new LiveResourceBean();
        for (LiveResourceBean bean : getData()) {
            Long soundLiveItemId = bean.getSoundLiveItemId();
            // A null id never counts as a match, even while selectedItemId is still 0.
            if (soundLiveItemId == null || soundLiveItemId.longValue() != this.selectedItemId) {
                continue;
            }
            selected = bean;
        }
        return selected;
    }

    public final void setSelectedItemId(long selectedItemId) {
        this.selectedItemId = selectedItemId;
        // Rebinds every row rather than one, because the previously selected row also needs its
        // border reset.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, LiveResourceBean item) {
        ((FrameLayout) holder.getView(R.id.layout_root)).getLayoutParams().height = this.itemHeight;
        // The first position is the "add" entry showing how many uploads remain
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(R.id.layout_sound, true);
            holder.setGone(R.id.layout_add, false);
            String string = getContext().getResources().getString(R.string.text_can_upload);
            // The remaining count is 201 minus the adapter's item count, and that count includes
            // this add cell. With getItemCount() at 11, the text ends in 190.
            holder.setText(R.id.tv_add_residue, string + (201 - getItemCount()));
            return;
        }
        Integer itemStatus = item.getItemStatus();
        // Only status 200 uses layout_sound. Any other status, including null, falls through to
        // layout_sound2.
        if (itemStatus != null && itemStatus.intValue() == 200) {
            holder.setGone(R.id.layout_sound, false);
            holder.setGone(R.id.layout_sound2, true);
            holder.setGone(R.id.layout_add, true);
            holder.setText(R.id.tv_digital_name, item.getItemName());
            int sortViewId = R.id.tv_sort;
            // The layout position is zero-padded to two digits and wrapped in spaces. Position 3
            // shows " 03 ", and 123 shows " 123 ".
            String sortText = String.format("%1$02d", Arrays.copyOf(new Object[]{Integer.valueOf(holder.getLayoutPosition())}, 1));
            holder.setText(sortViewId, " " + sortText + " ");
            Long soundLiveItemId = item.getSoundLiveItemId();
            if (soundLiveItemId == null || this.selectedItemId != soundLiveItemId.longValue()) {
                // The border drawable differs between unselected and selected, and the same choice
                // is made for layout_sound2 below.
                holder.setBackgroundResource(R.id.layout_sound, R.drawable.shape_bg_2d3039_r5_border_4d4d4d);
            } else {
                holder.setBackgroundResource(R.id.layout_sound, R.drawable.shape_bg_2d3039_r5_border_7948ea);
            }
            holder.setText(R.id.tv_digital_time, this.dateFormat.format(item.getItemDuration()).toString());
            return;
        }
        // Each branch sets all three visibilities, so a recycled holder that last showed another
        // layout is fully switched over.
        holder.setGone(R.id.layout_sound, true);
        holder.setGone(R.id.layout_sound2, false);
        holder.setGone(R.id.layout_add, true);
        holder.setText(R.id.tv_digital_name2, item.getItemName());
        int sortViewId = R.id.tv_sort2;
        String sortText = String.format("%1$02d", Arrays.copyOf(new Object[]{Integer.valueOf(holder.getLayoutPosition())}, 1));
        holder.setText(sortViewId, " " + sortText + " ");
        Long soundLiveItemId = item.getSoundLiveItemId();
        if (soundLiveItemId == null || this.selectedItemId != soundLiveItemId.longValue()) {
            holder.setBackgroundResource(R.id.layout_sound2, R.drawable.shape_bg_000000_r5_border_4d4d4d);
        } else {
            holder.setBackgroundResource(R.id.layout_sound2, R.drawable.shape_bg_000000_r5_border_7948ea);
        }
    }
}
