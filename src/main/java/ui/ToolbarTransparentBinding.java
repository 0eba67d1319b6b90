/*
 * Abstract binding for the toolbar_transparent layout. It holds the app bar, the toolbar and the
 * title text view, and offers static factories that either wrap a view that is already inflated or
 * inflate the layout. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.toolbar_transparent. The overloads without a
 * component first fetch DataBindingUtil's default component and then delegate. A concrete subclass
 * finds the three views and hands them to the constructor, which stores them in final fields.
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

public abstract class ToolbarTransparentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The views arrive already located by the subclass. The int goes unchanged to the superclass as
   * the number of observed local fields.
   */
  public ToolbarTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public static ToolbarTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarTransparentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type assumes the view was inflated from toolbar_transparent.
    return (ToolbarTransparentBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_transparent);
  }

  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, or with attachToRoot false, the returned binding's root view is left
    // detached from any parent.
    return (ToolbarTransparentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_transparent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ToolbarTransparentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_transparent, null, false, component);
  }
}
