/*
 * Holds the single TextView of a toolbar action view layout as a final field for a concrete
 * subclass to supply. Each static inflate overload creates that subclass from the same layout
 * resource, and each bind overload attaches it to views already inflated from that layout. The
 * short forms add DataBindingUtil's default component and forward to the deprecated long forms,
 * which call ViewDataBinding and cast the result.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class ToolbarActionViewTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  public ToolbarActionViewTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionText) {
    // _localFieldCount goes to ViewDataBinding unchanged; actionText is stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
  }

  @NonNull
  public static ToolbarActionViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarActionViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is unattached, which suits a view
    // the caller places itself.
    return ((ToolbarActionViewTextBinding)ViewDataBinding.<ToolbarActionViewTextBinding>inflateInternal(inflater, R.layout.view_toolbar_action_view_text, null, false, component));
  }

  @NonNull
  public static ToolbarActionViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarActionViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects this layout resource to produce a ToolbarActionViewTextBinding subclass;
    // any other binding throws ClassCastException.
    return ((ToolbarActionViewTextBinding)ViewDataBinding.<ToolbarActionViewTextBinding>inflateInternal(inflater, R.layout.view_toolbar_action_view_text, root, attachToRoot, component));
  }

  public static ToolbarActionViewTextBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarActionViewTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout resource for the cast to succeed.
    return (ToolbarActionViewTextBinding)bind(component, view, R.layout.view_toolbar_action_view_text);
  }
}
