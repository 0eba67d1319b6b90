/*
 * Holds a RecyclerView, a SmartRefreshLayout and a DslTabLayout as final fields, to be filled by a
 * concrete subclass such as PelraLixListToolbarBinding. Each static inflate overload creates that
 * subclass from the single layout resource named here, and each bind overload attaches it to views
 * already inflated from that layout. The short overloads pass DataBindingUtil's default component
 * to the deprecated long ones, which call ViewDataBinding and cast the result to this type.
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

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.huitun.R;

public abstract class PelraLixListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * _localFieldCount is how many observed fields the subclass tracks.
   * PelraLixListToolbarBinding passes 0.
   */
  public PelraLixListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, DslTabLayout tabLayout) {
    // The three views are stored as given; the base class keeps the root view and the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static PelraLixListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PelraLixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must place the returned root in a
    // hierarchy.
    return ((PelraLixListBinding)ViewDataBinding.<PelraLixListBinding>inflateInternal(inflater, R.layout.activity_digital_human_list, null, false, component));
  }

  @NonNull
  public static PelraLixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PelraLixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout resource producing a PelraLixListBinding subclass; any other
    // type throws ClassCastException.
    return ((PelraLixListBinding)ViewDataBinding.<PelraLixListBinding>inflateInternal(inflater, R.layout.activity_digital_human_list, root, attachToRoot, component));
  }

  public static PelraLixListBinding bind(@NonNull View view) {
    // Binds existing views using the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PelraLixListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from the same layout resource, or the cast fails.
    return (PelraLixListBinding)bind(component, view, R.layout.activity_digital_human_list);
  }
}
