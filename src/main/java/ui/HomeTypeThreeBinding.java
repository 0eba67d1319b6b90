/*
 * Exposes the views of the fragment_home_type_three layout as final fields: an AppBarLayout with a
 * toolbar, three FrameLayouts, two TextViews, three RecyclerViews, two divider Views, a
 * CoordinatorLayout and a SmartRefreshLayout. Callers get an instance from the static inflate
 * methods, which build the tree from the layout resource, or from the bind methods, which wrap an
 * existing tree. ViewDataBinding resolves both to the concrete subclass for this layout id, and
 * that subclass passes the located views to the constructor. The overloads without a component
 * argument add DataBindingUtil's default component and forward to the deprecated ones.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.huitun.R;

public abstract class HomeTypeThreeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerViewTop;
    @NonNull
    public final RecyclerView recyclerViewMiddle;
    @NonNull
    public final RecyclerView recyclerViewBottom;
    /**
     * SmartRefreshLayout comes from the scwang SmartRefreshLayout library and provides the
     * layout's pull-to-refresh container; this binding only holds a reference to it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Plain View type: the dividers are used as lines, so only View methods are available through
     * these fields.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;

    /**
     * Arguments are matched by position, and several share a type (three FrameLayouts, three
     * RecyclerViews, two Views). Swapping two arguments of the same type in a subclass compiles,
     * but it puts the wrong view in a field.
     */
    public HomeTypeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, FrameLayout topFrame, TextView titleText, FrameLayout contentFrame,
            TextView subtitleText, FrameLayout bottomFrame, CoordinatorLayout coordinatorLayout, RecyclerView recyclerViewTop,
            RecyclerView recyclerViewMiddle, RecyclerView recyclerViewBottom, SmartRefreshLayout refreshLayout, Toolbar toolbar,
            View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.topFrame = topFrame;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.subtitleText = subtitleText;
        this.bottomFrame = bottomFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerViewTop = recyclerViewTop;
        this.recyclerViewMiddle = recyclerViewMiddle;
        this.recyclerViewBottom = recyclerViewBottom;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    public static HomeTypeThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the component overload, which inflates with no parent and attachToRoot false, so
        // the fragment must return or attach the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTypeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the default component is added; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeTypeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid because ViewDataBinding maps fragment_home_type_three to a
        // HomeTypeThreeBinding subclass.
        return (HomeTypeThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_type_three, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeTypeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (HomeTypeThreeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_type_three, null, false, component);
    }

    public static HomeTypeThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTypeThreeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_home_type_three instead of inflating again.
        return (HomeTypeThreeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home_type_three);
    }
}
