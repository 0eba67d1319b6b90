/*
 * Holds the views of a bottom navigation layout as three matching groups, first, second and third,
 * each made of a LinearLayout, an ImageView and a TextView. A concrete subclass passes the views
 * through the constructor. The static inflate and bind overloads create or attach that subclass.
 * The short forms add DataBindingUtil's default component and defer to the deprecated long forms,
 * which call ViewDataBinding with this layout resource and cast the result.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class BottomNavCreationDetailBinding extends ViewDataBinding {
  /**
   * The container fields are the likely targets for click handling, and their order matches the
   * icon and label fields.
   */
  @NonNull
  public final LinearLayout navFirst;

  @NonNull
  public final LinearLayout navSecond;

  @NonNull
  public final LinearLayout navThird;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  /**
   * The arguments come grouped by type: three containers, then three icons, then three labels.
   * Swapping two arguments of the same type still compiles but binds the wrong view to a field.
   */
  public BottomNavCreationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout navFirst, LinearLayout navSecond, LinearLayout navThird,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, TextView labelFirst,
      TextView labelSecond, TextView labelThird) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.navFirst = navFirst;
    this.navSecond = navSecond;
    this.navThird = navThird;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

  @NonNull
  public static BottomNavCreationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNavCreationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; attachToRoot false means the caller adds the root view itself.
    return ((BottomNavCreationDetailBinding)ViewDataBinding.<BottomNavCreationDetailBinding>inflateInternal(inflater, R.layout.layout_bottom_nav_creation_detail, null, false, component));
  }

  @NonNull
  public static BottomNavCreationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNavCreationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout resource mapping to a BottomNavCreationDetailBinding
    // subclass; otherwise it throws ClassCastException.
    return ((BottomNavCreationDetailBinding)ViewDataBinding.<BottomNavCreationDetailBinding>inflateInternal(inflater, R.layout.layout_bottom_nav_creation_detail, root, attachToRoot, component));
  }

  public static BottomNavCreationDetailBinding bind(@NonNull View view) {
    // Attaches to views that are already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomNavCreationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout resource, or the cast fails.
    return (BottomNavCreationDetailBinding)bind(component, view, R.layout.layout_bottom_nav_creation_detail);
  }
}
