/*
 * Supplies banner pages for AdNoticeBean items. getLayoutId returns one page layout for every view type.
 * bindData loads the bean's big image into iv_banner with 5 dp rounded corners and routes clicks on that
 * view to onBannerClick together with the bound bean.
 */
package app.creation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alneza.huitun.R;
import com.alneza.huitun.bean.AdNoticeBean;
import com.zhpan.bannerview.BaseBannerAdapter;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.zhpan.bannerview.BaseViewHolder;

import media.picker.DensityUtil;

import image.ImageLoader;

final public class AdNoticeBannerAdapter extends BaseBannerAdapter<AdNoticeBean> {

    @NonNull
    public final Context context;

    public AdNoticeBannerAdapter(@NonNull Context context) {
        super();
        this.context = context;
    }

    @Override
    public void bindData(@Nullable BaseViewHolder<AdNoticeBean> holder, @Nullable AdNoticeBean bean, int position, int pageSize) {
        ImageView ivBanner;
        // The assignment inside the condition skips loading when the holder is null or the page
        // has no iv_banner.
        if (holder != null && (ivBanner = (ImageView) holder.findViewById(R.id.iv_banner)) != null) {
            // A null bean or a null image URL becomes an empty string before it reaches
            // ImageLoader.
            String bigImage = bean != null ? bean.getBigImage() : null;
            ImageLoader.loadRoundImage(ivBanner, context, bigImage != null ? bigImage : "", DensityUtil.dp2px(5f));
        }
        if (holder != null) {
            // Registered on every bind, so a recycled page's listener always carries the current
            // bean.
            holder.setOnClickListener(R.id.iv_banner, (v) -> onBannerClick(bean, v));
        }
    }

    @Override
    public int getLayoutId( int type) {
        return R.layout.item_home_banner;
    }

    private void onBannerClick(AdNoticeBean bean, View view) {
        // 点击暂不处理
    }

    @NonNull
    public final Context getContext() {
        return this.context;
    }
}
