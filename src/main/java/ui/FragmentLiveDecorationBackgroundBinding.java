/*
 * Holds the three views of the fragment_live_decoration_background layout: a DslTabLayout tab
 * strip and two RecyclerViews, named top and bottom. Inflate builds the view tree and bind wraps
 * one that already exists. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated forms, which make the ViewDataBinding calls.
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

public abstract class FragmentLiveDecorationBackgroundBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewBottom;
    @NonNull
    public final RecyclerView recyclerViewTop;
    /**
     * DslTabLayout comes from a separate tab library rather than the platform, so tab setup goes
     * through that library's API.
     */
    @NonNull
    public final DslTabLayout tabLayout;
    /**
     * Both lists share the RecyclerView type, so a subclass must pass bottom before top in this
     * order; swapping them would still compile.
     */
    public FragmentLiveDecorationBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewBottom, RecyclerView recyclerViewTop, DslTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewBottom = recyclerViewBottom;
        this.recyclerViewTop = recyclerViewTop;
        this.tabLayout = tabLayout;
    }
    @NonNull
    public static FragmentLiveDecorationBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveDecorationBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLiveDecorationBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to its container.
        return (FragmentLiveDecorationBackgroundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_decoration_background, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentLiveDecorationBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLiveDecorationBackgroundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_decoration_background, root, attachToRoot, component);
    }
    public static FragmentLiveDecorationBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLiveDecorationBackgroundBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view should be the root of fragment_live_decoration_background, since the result is
        // cast to this type.
        return (FragmentLiveDecorationBackgroundBinding)ViewDataBinding.bind(component, view, R.layout.fragment_live_decoration_background);
    }
}
