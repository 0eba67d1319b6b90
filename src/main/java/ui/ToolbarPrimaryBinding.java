/*
 * Holds the views of the toolbar_primary layout: an AppBarLayout, an AppCompat Toolbar and a title
 * TextView. Besides standing alone through inflate and bind, it serves as the nested toolbar
 * binding inside ActivityDigitalLiveSoundBindingImpl, which invalidates it and runs it along with
 * its own bindings.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alneza.huitun.R;

public abstract class ToolbarPrimaryBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * This is the androidx AppCompat Toolbar, so it is the type to pass where an activity sets a
     * support action bar.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    /**
     * _localFieldCount goes straight to the base class, which sizes its observed-field tracking
     * from it.
     */
    public ToolbarPrimaryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ToolbarPrimaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarPrimaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to a container itself.
        return (ToolbarPrimaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_primary, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ToolbarPrimaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ToolbarPrimaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_primary, root, attachToRoot, component);
    }
    public static ToolbarPrimaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarPrimaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a toolbar_primary layout, since the result is cast to
        // this type.
        return (ToolbarPrimaryBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_primary);
    }
}
