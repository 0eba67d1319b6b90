/*
 * Holds the root RelativeLayout and RecyclerView of the bank card list layout as final fields for
 * a concrete subclass to supply. Every static inflate and bind overload ends up at the same layout
 * resource. The short forms pass DataBindingUtil's default component to the deprecated long forms,
 * which call ViewDataBinding to inflate or bind and then cast the result to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.huitun.R;

public abstract class BankCardListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView bankCardList;

  public BankCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RecyclerView bankCardList) {
    // _localFieldCount goes straight to ViewDataBinding; the views are stored exactly as given,
    // without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bankCardList = bankCardList;
  }

  @NonNull
  public static BankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, but it picks up the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ((BankCardListBinding)ViewDataBinding.<BankCardListBinding>inflateInternal(inflater, R.layout.activity_bank_card_list, null, false, component));
  }

  @NonNull
  public static BankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resource produces a BankCardListBinding subclass; any other
    // binding type would throw ClassCastException.
    return ((BankCardListBinding)ViewDataBinding.<BankCardListBinding>inflateInternal(inflater, R.layout.activity_bank_card_list, root, attachToRoot, component));
  }

  public static BankCardListBinding bind(@NonNull View view) {
    // Wraps views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this same layout resource for the cast to succeed.
    return (BankCardListBinding)bind(component, view, R.layout.activity_bank_card_list);
  }
}
