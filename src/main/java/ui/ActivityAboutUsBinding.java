/*
 * Gives typed access to the views of the activity_about_us layout, which are four FrameLayout
 * containers and the version TextView. An instance comes from one of the inflate overloads, which
 * build the view tree, or from bind, which wraps a tree that already exists. The overloads without
 * a component argument fill in DataBindingUtil's default component and forward to the deprecated
 * forms, which are the only ones that call ViewDataBinding. The view fields are final and set once
 * in the constructor, so they keep pointing at the same views for the life of the binding.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutBottom;
    @NonNull
    public final FrameLayout layoutExtra;
    @NonNull
    public final FrameLayout layoutMiddle;
    @NonNull
    public final FrameLayout layoutTop;
    @NonNull
    public final TextView tvVersion;
    /**
     * Stores views that a concrete subclass has already found; _localFieldCount tells the base
     * class how many observed fields it must track.
     */
    public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutBottom, FrameLayout layoutExtra, FrameLayout layoutMiddle, FrameLayout layoutTop, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.layoutExtra = layoutExtra;
        this.layoutMiddle = layoutMiddle;
        this.layoutTop = layoutTop;
        this.tvVersion = tvVersion;
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to a container itself.
        return (ActivityAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
    }
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated activity_about_us layout, because the result
        // is cast to this type.
        return (ActivityAboutUsBinding)ViewDataBinding.bind(component, view, R.layout.activity_about_us);
    }
}
