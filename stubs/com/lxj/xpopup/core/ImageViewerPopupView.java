/*
 * Stand-in for XPopup (not served here): a full-screen pager over images, opened at the tapped
 * one; the image loader fills each page and a tap on an image closes the viewer.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls = new ArrayList<>();
    private XPopupImageLoader imageLoader;
    private ImageView srcView;
    private int position;
    private int bgColor = 0xFF000000;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    /** The image that was tapped (its picture shows while the first page loads) and its index. */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The stand-in has no save button, so only false (the app's choice) is meaningful. */
    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
        return this;
    }

    public ImageViewerPopupView setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setBackgroundColor(bgColor);
        ViewPager2 pager = new ViewPager2(getContext());
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int at) {
                ImageView image = (ImageView) holder.itemView;
                image.setImageDrawable(at == position && srcView != null ? srcView.getDrawable() : null);
                if (imageLoader != null) {
                    imageLoader.loadImage(at, urls.get(at), image);
                }
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        addView(pager, new LayoutParams(-1, -1));
        if (position > 0 && position < urls.size()) {
            pager.setCurrentItem(position, false);
        }
    }
}
