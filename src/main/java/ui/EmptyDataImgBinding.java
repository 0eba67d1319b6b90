/*
 * Exposes the single TextView of the empty-data layout, plus static helpers that inflate
 * view_empty_data_img or bind it to an existing view. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class EmptyDataImgBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  /**
   * emptyText is the only view held, so no other view in the layout can be reached through this
   * binding.
   */
  public EmptyDataImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  @NonNull
  public static EmptyDataImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyDataImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is detached.
    return ViewDataBinding.<EmptyDataImgBinding>inflateInternal(inflater, R.layout.view_empty_data_img, null, false, component);
  }

  @NonNull
  public static EmptyDataImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyDataImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root during inflation.
    return ViewDataBinding.<EmptyDataImgBinding>inflateInternal(inflater, R.layout.view_empty_data_img, root, attachToRoot, component);
  }

  public static EmptyDataImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyDataImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EmptyDataImgBinding)bind(component, view, R.layout.view_empty_data_img);
  }
}
