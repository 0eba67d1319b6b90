/*
 * Holds the views of a form-like screen as final fields for a concrete subclass to fill: three
 * LinearLayout sections, title and subtitle TextViews, two EditTexts, three ImageViews, two
 * SeekBars and six more TextViews. The static inflate overloads create the subclass from one
 * layout resource, and the bind overloads attach it to views that already exist. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated long ones, which
 * call ViewDataBinding and cast the result.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class DigitalCardNewOneBinding extends ViewDataBinding {
  /**
   * The three LinearLayout fields, top, middle and bottom, appear first, third and tenth in the
   * constructor.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout layoutMiddle;

  /**
   * The input fields are exposed directly, so callers read their text from these EditTexts.
   */
  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * The SeekBars arrive as plain views; any range or listener must be set by the caller.
   */
  @NonNull
  public final SeekBar seekBarOne;

  @NonNull
  public final SeekBar seekBarTwo;

  /**
   * Six unnamed TextViews follow in order, one to six; the constructor assigns each to the field
   * of the same name.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  /**
   * There are eighteen view arguments with several repeated types, such as eight TextViews and
   * three ImageViews. Passing two same-typed views in the wrong order compiles without error but
   * swaps which view each field refers to.
   */
  public DigitalCardNewOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTop, TextView titleText, TextView subtitleText,
      LinearLayout layoutMiddle, EditText editOne, EditText editTwo, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, LinearLayout layoutBottom, SeekBar seekBarOne,
      SeekBar seekBarTwo, TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive, TextView textSix) {
    // Each view is stored as given; ViewDataBinding keeps the root view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.layoutMiddle = layoutMiddle;
    this.editOne = editOne;
    this.editTwo = editTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.layoutBottom = layoutBottom;
    this.seekBarOne = seekBarOne;
    this.seekBarTwo = seekBarTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  @NonNull
  public static DigitalCardNewOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalCardNewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached for the caller to
    // place.
    return ((DigitalCardNewOneBinding)ViewDataBinding.<DigitalCardNewOneBinding>inflateInternal(inflater, R.layout.fragment_digital_card_new_one, null, false, component));
  }

  @NonNull
  public static DigitalCardNewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root before returning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalCardNewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects this layout resource to produce a DigitalCardNewOneBinding subclass; any
    // other binding throws ClassCastException.
    return ((DigitalCardNewOneBinding)ViewDataBinding.<DigitalCardNewOneBinding>inflateInternal(inflater, R.layout.fragment_digital_card_new_one, root, attachToRoot, component));
  }

  public static DigitalCardNewOneBinding bind(@NonNull View view) {
    // Binds views that are already inflated rather than creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitalCardNewOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have come from the same layout resource for the cast to succeed.
    return (DigitalCardNewOneBinding)bind(component, view, R.layout.fragment_digital_card_new_one);
  }
}
