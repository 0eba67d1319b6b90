/*
 * Binds the user's own works into fixed-height grid cards with creation time, cover and a status
 * area. Each bind first makes every optional view visible, then loads the cover through
 * CreationCoverTarget. That target records portrait or landscape on the item for later binds. Last,
 * the bind adjusts the title and status views according to the work's result status. This status
 * step runs after the cover request has been issued.
 */
package app.creation2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.ArtisticDetailBean;

import org.jetbrains.annotations.NotNull;

import app.creation.CreationCoverTarget;
import glide.progress.GlideProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import media.picker.DensityUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class MineCreationAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {

    public int itemHeight;

    public MineCreationAdapter(){
        super(R.layout.item_digital_choiceness_mine, null);
        // Two columns: screen width minus the gap and both side margins, split in half
        int w = (int) ((ScreenUtils.getAppScreenWidth()-DensityUtil.dp2px(12.0F)-DensityUtil.dp2px(20.0F)*2)/2f);
        // Same sizing as the other grid: width divided by 0.74, so a 370 px column gives a card
        // 500 px tall.
        itemHeight = (int) (w/0.74F);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ArtisticDetailBean item) {
        CardView layout_main = holder.getView(R.id.layout_main);
        layout_main.getLayoutParams().height = itemHeight;
        ImageView iv_creation_detail = holder.getView(R.id.iv_creation_detail);
        // Reset to visible on every bind, because holders are reused and a previous row may have
        // hidden some of these views.
        holder.setGone(R.id.btn_more,false)
                .setGone(R.id.tv_creation_time,false)
                .setGone(R.id.tv_creation_name,false)
                .setGone(R.id.layout_shadow,false)
                .setGone(R.id.layout_creation_status,false);
        holder.setText(R.id.tv_creation_time, item.getCreateTime());
        if(item.getWorkCoverImage()==null||item.getWorkCoverImage().length()==0){
            iv_creation_detail.setVisibility(View.GONE);
        }else {
            iv_creation_detail.setVisibility(View.VISIBLE);
            // Unknown orientation: the target sets the scale type when the image arrives and
            // stores it on the item for later binds.
            if(item.getLocationHeight()==null){
                GlideProvider.with(getContext())
                        .load(item.getWorkCoverImage())
                        .into(new CreationCoverTarget(iv_creation_detail,item));
            }else {
                // A known orientation is applied now, so a reused view does not briefly show the
                // new image with the wrong scale.
                if(item.getLocationHeight()==1){
                    iv_creation_detail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }else if(item.getLocationHeight()==2){
                    iv_creation_detail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                GlideProvider.with(getContext())
                        .load(item.getWorkCoverImage())
                        .into(new CreationCoverTarget(iv_creation_detail,item));
            }

        }
        Integer workResultStatus = item.getWorkResultStatus();
        holder.setText(R.id.tv_creation_name, item.getWorkTitle());
        // && binds tighter than ||, so each null check guards only its own comparison. A null or
        // unlisted status falls to the last else, which keeps the work title set above and hides
        // the status views.
        if(workResultStatus!=null&&workResultStatus==200||
                workResultStatus!=null&&workResultStatus==300){
            // Statuses 200 and 300 show the real title and hide the status overlay.
            holder.setText(R.id.tv_creation_name, item.getWorkTitle());
            holder.setGone(R.id.layout_creation_status,true);
        }else if(workResultStatus!=null&&workResultStatus==100||
                workResultStatus!=null&&workResultStatus==101||
                workResultStatus!=null&&workResultStatus==110||
                workResultStatus!=null&&workResultStatus==120||
                workResultStatus!=null&&workResultStatus==121){
            // Still being created: show the loading label and icon
            holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_create_loading) + "...");
            // Shows the in-progress icon and hides the failure icon.
            holder.setGone(R.id.layout_creation_status,false)
                    .setGone(R.id.iv_creation_fail,true)
                    .setGone(R.id.iv_creation_ing,false);
        }else if(workResultStatus!=null&&workResultStatus==197||workResultStatus!=null&&workResultStatus==199){
            // Creation failed: cancel the cover load, clear the cover and show the failure icon
            holder.setText(R.id.tv_creation_name, getContext().getString(R.string.text_create_fail));
            GlideProvider.with(getContext()).clear(iv_creation_detail);
            iv_creation_detail.setImageResource(0);
            // Shows the failure icon and hides the in-progress icon, the reverse of the loading
            // branch.
            holder.setGone(R.id.layout_creation_status,false)
                    .setGone(R.id.iv_creation_fail,false)
                    .setGone(R.id.iv_creation_ing,true);
        }else{
            holder.setGone(R.id.layout_creation_status,true);
        }
    }
}
