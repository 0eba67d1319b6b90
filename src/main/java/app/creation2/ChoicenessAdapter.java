/*
 * Binds artwork items into fixed-height grid cards that show vote count, popularity, title and
 * cover. The constructor works out one card height, and every bind applies it to the card. Covers
 * load through CreationCoverTarget, which records on the item whether the image was portrait or landscape.
 * Later binds read that flag and set the scale type before the image arrives.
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

public final class ChoicenessAdapter extends BaseQuickAdapter<ArtisticDetailBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Shared by every card and derived once in the constructor, so it does not follow later size
     * changes.
     */
    public int itemHeight;

    public ChoicenessAdapter(){
        super(R.layout.item_digital_choiceness, null);
        // Two columns: screen width minus the gap and both side margins, split in half
        int w = (int) ((ScreenUtils.getAppScreenWidth()-DensityUtil.dp2px(12.0F)-DensityUtil.dp2px(20.0F)*2)/2f);
        // Height is width divided by 0.74: a 370 px column gives a card 370 / 0.74 = 500 px tall.
        itemHeight = (int) (w/0.74F);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull ArtisticDetailBean item) {
        CardView layout_main = holder.getView(R.id.layout_main);
        layout_main.getLayoutParams().height = itemHeight;
        holder.setText(R.id.tv_poll_quantity, String.valueOf(item.getPollQuantity()))
                .setText(R.id.tv_popularity, String.valueOf(item.getPopularity() == null ? 0 : item.getPopularity()));

        holder.setText(R.id.tv_creation_name, item.getWorkTitle());
        ImageView iv_creation_detail = holder.getView(R.id.iv_creation_detail);
        // A null or empty cover URL hides the image view, so a reused holder does not keep showing
        // the previous row's picture.
        if(item.getWorkCoverImage()==null||item.getWorkCoverImage().length()==0){
            iv_creation_detail.setVisibility(View.GONE);
        }else {
            iv_creation_detail.setVisibility(View.VISIBLE);
            // A null flag means the orientation is not yet known, so the target chooses the scale
            // type when the image arrives.
            if(item.getLocationHeight()==null){
                GlideProvider.with(getContext())
                        .load(item.getWorkCoverImage())
                        .into(new CreationCoverTarget(iv_creation_detail,item));
            }else {
                // Flag 1 crops and flag 2 fits; any other value leaves the view's current scale
                // type unchanged.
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
    }
}
