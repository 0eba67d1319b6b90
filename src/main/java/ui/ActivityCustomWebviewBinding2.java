/*
 * Declares typed view fields for the custom web view activity layout, and static entry points that
 * either inflate it or attach to a view that is already inflated. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_custom_webview. The shorter
 * overloads only fill in the default binding component. A concrete subclass supplies the views
 * through the constructor.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alneza.huitun.R;
import com.zt.commonlib.widget.webview.X5ProgressBarWebView;

public abstract class ActivityCustomWebviewBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final X5ProgressBarWebView webview;

  /**
   * Stores each view once; the fields are final, so a binding always refers to the views it was
   * built with.
   */
  public ActivityCustomWebviewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton btnClose, Toolbar toolbar, TextView toolbarTitle,
      X5ProgressBarWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnClose = btnClose;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
  }

  @NonNull
  public static ActivityCustomWebviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomWebviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a root view that is not yet in any hierarchy, so the
    // caller adds it to a window or container itself.
    return ViewDataBinding.<ActivityCustomWebviewBinding2>inflateInternal(inflater, R.layout.activity_custom_webview, null, false, component);
  }

  @NonNull
  public static ActivityCustomWebviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomWebviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomWebviewBinding2>inflateInternal(inflater, R.layout.activity_custom_webview, root, attachToRoot, component);
  }

  public static ActivityCustomWebviewBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomWebviewBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is produced for the view, and the cast narrows
    // ViewDataBinding's result to this type.
    return (ActivityCustomWebviewBinding2)bind(component, view, R.layout.activity_custom_webview);
  }
}
