/*
 * Abstract binding for the activity_custom_list layout, holding a RecyclerView and a
 * SmartRefreshLayout. Every static factory lands in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.activity_custom_list. The short overloads first
 * take DataBindingUtil's default component. A concrete subclass supplies both views through the
 * constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.huitun.R;

public abstract class CustomListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order is the list first, then the refresh layout, and subclasses must pass their
   * slots in that order.
   */
  public CustomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static CustomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_custom_list.
    return (CustomListBinding)ViewDataBinding.bind(component, view, R.layout.activity_custom_list);
  }

  @NonNull
  public static CustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only matters when root is not null. With a null root, the inflated view is
    // returned detached.
    return (CustomListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CustomListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_list, null, false, component);
  }
}
