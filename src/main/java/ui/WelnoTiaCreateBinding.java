/*
 * Exposes the FrameLayout container of the activity_ai_draw_create layout, plus static helpers
 * that inflate it or bind it to an existing view. Overloads without a component fill in
 * DataBindingUtil's default one and delegate to the deprecated forms, which call ViewDataBinding.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class WelnoTiaCreateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * container is the only view held; _localFieldCount goes unchanged to ViewDataBinding as the
   * number of observed local fields.
   */
  public WelnoTiaCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static WelnoTiaCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelnoTiaCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<WelnoTiaCreateBinding>inflateInternal(inflater, R.layout.activity_ai_draw_create, null, false, component);
  }

  @NonNull
  public static WelnoTiaCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelnoTiaCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WelnoTiaCreateBinding>inflateInternal(inflater, R.layout.activity_ai_draw_create, root, attachToRoot, component);
  }

  public static WelnoTiaCreateBinding bind(@NonNull View view) {
    // Uses the default component and otherwise matches the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelnoTiaCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for view and this layout id.
    return (WelnoTiaCreateBinding)bind(component, view, R.layout.activity_ai_draw_create);
  }
}
