/*
 * Gives typed access to the main home fragment layout: an app bar with a toolbar and two title
 * texts, a banner pager, a tab layout, a ViewPager2, a RecyclerView, a background image, a content
 * LinearLayout, two divider views and a CoordinatorLayout. A concrete subclass supplies all
 * thirteen views through the constructor. The static helpers inflate fragment_main_home or bind an
 * existing view, filling in DataBindingUtil's default component when none is given.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.alneza.huitun.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class MainHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * firstDivider and secondDivider are the last two parameters, after viewPager, unlike their
   * place in the field list. Both are plain Views, so passing them in the wrong order compiles and
   * silently swaps them.
   */
  public MainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BannerViewPager bannerPager, CoordinatorLayout coordinatorLayout,
      ImageView ivBackground, LinearLayout llContent, RecyclerView recyclerView,
      DslTabLayout tabLayout, Toolbar toolbar, TextView toolbarSubtitle, TextView toolbarTitle,
      ViewPager2 viewPager, View firstDivider, View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerPager = bannerPager;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBackground = ivBackground;
    this.contentLayout = llContent;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.subtitleText = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @NonNull
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; with no parent, the root's XML layout parameters are not resolved against
    // a container.
    return ViewDataBinding.<MainHomeBinding>inflateInternal(inflater, R.layout.fragment_main_home, null, false, component);
  }

  @NonNull
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers with no custom component use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. With false, root, when given, is used
    // only to build the layout parameters.
    return ViewDataBinding.<MainHomeBinding>inflateInternal(inflater, R.layout.fragment_main_home, root, attachToRoot, component);
  }

  public static MainHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view with fragment_main_home to this type.
    return (MainHomeBinding)bind(component, view, R.layout.fragment_main_home);
  }
}
