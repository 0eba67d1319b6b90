/*
 * Exposes the views of the activity_creation_detail layout as final fields: an app bar with a
 * toolbar and three TextViews, five ImageViews, two ZoomContainer and two FrameLayout holders, a
 * LinearLayout, a ViewPager2, the root ConstraintLayout, and the binding of an included layout.
 * Callers get instances through the static inflate and bind methods, which resolve through
 * ViewDataBinding to the concrete subclass for that layout id; that subclass locates each view and
 * hands it to the constructor. The overloads without a component argument delegate to the
 * deprecated ones with DataBindingUtil's default component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.alneza.huitun.R;
import com.alneza.huitun.widget.ZoomContainer;

public abstract class CreationDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final ImageView imageOne;
  @NonNull
  public final ImageView imageTwo;
  @NonNull
  public final ImageView imageThree;
  @NonNull
  public final ImageView imageFour;
  @NonNull
  public final ImageView imageFive;
  /**
   * Holds the binding object of an included layout rather than a View, so that layout's own views
   * are reached through this field.
   */
  @NonNull
  public final BottomNavCreationDetailBinding includedLayout;
  /**
   * The root container is a public field, so callers get it as a ConstraintLayout without calling
   * getRoot and casting.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ZoomContainer zoomContainerOne;
  @NonNull
  public final ZoomContainer zoomContainerTwo;
  @NonNull
  public final FrameLayout frameOne;
  @NonNull
  public final FrameLayout frameTwo;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView countText;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each field is final and assigned once here. Arguments are matched by position, so a subclass
   * must pass its views in exactly this parameter order or the wrong view lands in a field of the
   * same type.
   */
  public CreationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, ImageView imageFive, BottomNavCreationDetailBinding includedLayout,
      ConstraintLayout rootLayout, ZoomContainer zoomContainerOne, ZoomContainer zoomContainerTwo,
      FrameLayout frameOne, FrameLayout frameTwo, LinearLayout linearLayout, Toolbar toolbar,
      TextView titleText, TextView nameText, TextView countText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.includedLayout = includedLayout;
    this.rootLayout = rootLayout;
    this.zoomContainerOne = zoomContainerOne;
    this.zoomContainerTwo = zoomContainerTwo;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.nameText = nameText;
    this.countText = countText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CreationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the component overload, which inflates with no parent and attachToRoot false, so the
    // tree stands alone until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_creation_detail and returns its binding. The cast works
    // because that layout id maps to a CreationDetailBinding subclass.
    return (CreationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_creation_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CreationDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_creation_detail, null, false, component);
  }

  public static CreationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from activity_creation_detail, without inflating
    // again.
    return (CreationDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_creation_detail);
  }
}
