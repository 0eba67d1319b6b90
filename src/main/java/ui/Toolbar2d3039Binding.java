/*
 * Exposes the AppBarLayout, Toolbar and title TextView of the toolbar_2d3039 layout as final
 * fields and provides static factories for the binding. The inflate overloads end in
 * inflateInternal, which inflates the layout and returns its binding, and the bind overloads wrap
 * a view inflated earlier. Toolbar2d3039BindingImpl fills the fields: it passes the AppBarLayout
 * root from slot 0 and the two id views from slots 1 and 2.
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

/**
 * Holds the views of R.layout.toolbar_2d3039 that carry ids. A concrete subclass maps them out of
 * the inflated layout and passes them in parameter order.
 */
public abstract class Toolbar2d3039Binding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The three parameter types differ, so a mixed-up order fails to compile. A null, though, is
     * stored as is.
     */
    public Toolbar2d3039Binding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static Toolbar2d3039Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Toolbar2d3039Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Toolbar2d3039Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Toolbar2d3039Binding>inflateInternal(inflater, R.layout.toolbar_2d3039, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static Toolbar2d3039Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the result is not attached to any view tree.
        return ViewDataBinding.<Toolbar2d3039Binding>inflateInternal(inflater, R.layout.toolbar_2d3039, null, false, component);
    }

    public static Toolbar2d3039Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Toolbar2d3039Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's ViewDataBinding result to this class for the
        // toolbar_2d3039 layout id.
        return (Toolbar2d3039Binding)bind(component, view, R.layout.toolbar_2d3039);
    }
}
