/*
 * Holds a title TextView, a status TextView and a URL EditText as final fields for a concrete
 * subclass to supply. Each static inflate overload builds that subclass from one layout resource,
 * and each bind overload attaches it to views already inflated from that layout. The short forms
 * pass DataBindingUtil's default component to the deprecated long forms, which call
 * ViewDataBinding and cast the result to this type.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class VideoExtractUrlBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EditText urlEdit;

  /**
   * The two TextView arguments come first, title then status; swapping them compiles but points
   * each field at the other view.
   */
  public VideoExtractUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView statusText, EditText urlEdit) {
    // The views are stored as given; the base class keeps the root view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.statusText = statusText;
    this.urlEdit = urlEdit;
  }

  @NonNull
  public static VideoExtractUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoExtractUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return ((VideoExtractUrlBinding)ViewDataBinding.<VideoExtractUrlBinding>inflateInternal(inflater, R.layout.activity_video_extract_url, null, false, component));
  }

  @NonNull
  public static VideoExtractUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoExtractUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout resource yielding a VideoExtractUrlBinding subclass; any
    // other type throws ClassCastException.
    return ((VideoExtractUrlBinding)ViewDataBinding.<VideoExtractUrlBinding>inflateInternal(inflater, R.layout.activity_video_extract_url, root, attachToRoot, component));
  }

  public static VideoExtractUrlBinding bind(@NonNull View view) {
    // Binds existing views using the default component instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoExtractUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout resource, or the cast fails.
    return (VideoExtractUrlBinding)bind(component, view, R.layout.activity_video_extract_url);
  }
}
