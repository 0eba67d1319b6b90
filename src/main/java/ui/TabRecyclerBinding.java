/*
 * Gives typed access to the RecyclerView and DslTabLayout of the sticker layout and offers static
 * ways to get an instance. The inflate and bind overloads funnel into two library calls.
 * inflateInternal inflates the layout and builds its binding, while bind wraps a view that was
 * already inflated. The public overloads fill in the default data binding component, and the
 * deprecated ones let the caller pass one.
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

import com.angcyo.tablayout.DslTabLayout;

import com.alneza.huitun.R;

/**
 * Holds the views of R.layout.fragment_live_decoration_sticker that
 * FragmentLiveDecorationStickerBinding hands to this class, in the order of its super call.
 */
public abstract class TabRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DslTabLayout tabLayout;

    /**
     * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
     * it. The two views are stored as given, with no null check.
     */
    public TabRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, DslTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static TabRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TabRecyclerBinding>inflateInternal(inflater, R.layout.fragment_live_decoration_sticker, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TabRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root comes back unattached, and the
        // caller must add it to a view tree.
        return ViewDataBinding.<TabRecyclerBinding>inflateInternal(inflater, R.layout.fragment_live_decoration_sticker, null, false, component);
    }

    public static TabRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a plain ViewDataBinding, so the cast narrows it to this class for
        // the layout id passed here.
        return (TabRecyclerBinding)bind(component, view, R.layout.fragment_live_decoration_sticker);
    }
}
