/*
 * Stand-in for BannerViewPager (not served here): makes the banner's pages from a layout per view
 * type and binds each to its item. When looping, the pages repeat the items many times over, so
 * the banner can go on turning in both directions.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    static final int LOOP_TIMES = 500;
    final List<T> data = new ArrayList<>();
    boolean canLoop;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // a ViewPager2 page must fill the pager
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder<>(page);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        int real = realPosition(position);
        bindData(holder, data.get(real), real, data.size());
    }

    @Override
    public int getItemCount() {
        return loops() ? data.size() * LOOP_TIMES : data.size();
    }

    boolean loops() {
        return canLoop && data.size() > 1;
    }

    int realPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }
}
