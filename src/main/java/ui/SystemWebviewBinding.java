/*
 * Gives typed access to five views of activity_system_webview: an AppBarLayout, a Toolbar, a title
 * TextView, a close ImageButton and a WebView. The constructor stores each view exactly as passed.
 * The static inflate and bind overloads create or look up the binding through ViewDataBinding with
 * this layout id and cast it; the shorter forms supply DataBindingUtil's default component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import com.alneza.huitun.R;

/**
 * Holds the views of R.layout.activity_system_webview that carry ids. A concrete subclass maps
 * them out of the inflated layout and passes them in parameter order.
 */
public abstract class SystemWebviewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final WebView webview;

    /**
     * Parameters run appBar, btnClose, toolbar, toolbarTitle, webview, and a subclass must pass
     * its views in that order. None is checked for null.
     */
    public SystemWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageButton btnClose, Toolbar toolbar, TextView toolbarTitle, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnClose = btnClose;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.webview = webview;
    }

    @NonNull
    public static SystemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SystemWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SystemWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_system_webview through inflateInternal, with its result typed as this
        // class.
        return ViewDataBinding.<SystemWebviewBinding>inflateInternal(inflater, R.layout.activity_system_webview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SystemWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<SystemWebviewBinding>inflateInternal(inflater, R.layout.activity_system_webview, null, false, component);
    }

    public static SystemWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SystemWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id and narrows it to this class.
        return (SystemWebviewBinding)bind(component, view, R.layout.activity_system_webview);
    }
}
