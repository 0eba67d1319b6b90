/*
 * Holds the views of the activity_digital_live_sound layout: a sort selector LinearLayout, a sort
 * TextView and ImageView, a SmartRefreshLayout, a RecyclerView, and two action TextViews. Inflate
 * builds the tree and bind wraps an existing one. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated forms that call
 * ViewDataBinding with the layout id. The concrete subclass finds the views and passes them
 * through the constructor.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.huitun.R;

/**
 * 数字直播
 */
public abstract class ActivityDigitalLiveSoundBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDecorationRoom;
    /**
     * tvSortSelect and ivSortSelect are separate fields from this container, so each must be
     * updated on its own.
     */
    @NonNull
    public final LinearLayout btnSortSelect;
    @NonNull
    public final TextView btnStartStreaming;
    @NonNull
    public final ImageView ivSortSelect;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvSortSelect;
    /**
     * A subclass must pass the seven views in this parameter order. Three of them share the
     * TextView type, so a swap would compile but bind the wrong view.
     */
    public ActivityDigitalLiveSoundBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDecorationRoom, LinearLayout btnSortSelect, TextView btnStartStreaming, ImageView ivSortSelect, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvSortSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDecorationRoom = btnDecorationRoom;
        this.btnSortSelect = btnSortSelect;
        this.btnStartStreaming = btnStartStreaming;
        this.ivSortSelect = ivSortSelect;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvSortSelect = tvSortSelect;
    }
    @NonNull
    public static ActivityDigitalLiveSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDigitalLiveSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDigitalLiveSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return (ActivityDigitalLiveSoundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_digital_live_sound, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityDigitalLiveSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityDigitalLiveSoundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_digital_live_sound, root, attachToRoot, component);
    }
    public static ActivityDigitalLiveSoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDigitalLiveSoundBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from activity_digital_live_sound, since the result is cast to this
        // type.
        return (ActivityDigitalLiveSoundBinding)ViewDataBinding.bind(component, view, R.layout.activity_digital_live_sound);
    }
}
