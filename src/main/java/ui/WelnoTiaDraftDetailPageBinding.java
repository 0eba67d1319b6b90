/*
 * Gives typed access to the views of the draft detail page fragment layout: three icon images,
 * four linear sections, eight text views and an ArtMoreInfoLayout2. The constructor receives all
 * sixteen views from a concrete subclass and stores them in final fields. The static inflate and
 * bind helpers load fragment_ai_draw_draft_detail_page or attach to a view that already holds it.
 * Overloads without a component use DataBindingUtil's default one.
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
import com.alneza.huitun.widget.ArtMoreInfoLayout2;

public abstract class WelnoTiaDraftDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final ArtMoreInfoLayout2 artMoreInfo;

  @NonNull
  public final ImageView ivIconOne;

  @NonNull
  public final ImageView ivIconThree;

  @NonNull
  public final ImageView ivIconTwo;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Parameter order is not field order: the icons come One, Two, Three, and artMoreInfo sits
   * fifth, between layoutOne and layoutTwo. Because several parameters share a type, swapping two
   * LinearLayouts or TextViews still compiles but binds the wrong views.
   */
  public WelnoTiaDraftDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIconOne, ImageView ivIconTwo, ImageView ivIconThree, LinearLayout layoutOne,
      ArtMoreInfoLayout2 artMoreInfo, LinearLayout layoutTwo, LinearLayout layoutThree,
      LinearLayout layoutFour, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight) {
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments follow field order while the values come from the parameters by name, so the
    // different order in the signature has no effect here.
    this.artMoreInfo = artMoreInfo;
    this.ivIconOne = ivIconOne;
    this.ivIconThree = ivIconThree;
    this.ivIconTwo = ivIconTwo;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.textEight = textEight;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @NonNull
  public static WelnoTiaDraftDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelnoTiaDraftDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the fragment's root is returned detached for the caller
    // to place.
    return ViewDataBinding.<WelnoTiaDraftDetailPageBinding>inflateInternal(inflater, R.layout.fragment_ai_draw_draft_detail_page, null, false, component);
  }

  @NonNull
  public static WelnoTiaDraftDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelnoTiaDraftDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload calls this with the default component; inflateInternal's type
    // argument sets the return type.
    return ViewDataBinding.<WelnoTiaDraftDetailPageBinding>inflateInternal(inflater, R.layout.fragment_ai_draw_draft_detail_page, root, attachToRoot, component);
  }

  public static WelnoTiaDraftDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelnoTiaDraftDetailPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already holds this layout and casts ViewDataBinding's result.
    return (WelnoTiaDraftDetailPageBinding)bind(component, view, R.layout.fragment_ai_draw_draft_detail_page);
  }
}
