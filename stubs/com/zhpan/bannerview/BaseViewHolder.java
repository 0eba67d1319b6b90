/*
 * Stand-in for BannerViewPager (not served here): the holder of one banner page's view.
 */
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        View view = itemView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
