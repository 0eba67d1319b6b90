/*
 * Gives typed access to a RecyclerView and the SmartRefreshLayout of activity_sound_clone_list.
 * The inflate and bind overloads all resolve to ViewDataBinding calls with that layout id, so the
 * returned object is the binding for that layout, cast to this type. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.alneza.huitun.R;

/**
 * Holds the views of R.layout.activity_sound_clone_list that ActivityAldaTorListBinding hands to
 * this class, in the order of its super call.
 */
public abstract class RefreshListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Both views are stored as passed, with no null check. A subclass must pass recyclerView
     * first, then refreshLayout.
     */
    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the view is attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_sound_clone_list and returns its binding typed as this
        // class.
        return ViewDataBinding.<RefreshListBinding>inflateInternal(inflater, R.layout.activity_sound_clone_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RefreshListBinding>inflateInternal(inflater, R.layout.activity_sound_clone_list, null, false, component);
    }

    public static RefreshListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view with this layout id, then narrows it to
        // this class.
        return (RefreshListBinding)bind(component, view, R.layout.activity_sound_clone_list);
    }
}
