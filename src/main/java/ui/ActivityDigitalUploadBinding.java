/*
 * Abstract binding for the activity_digital_upload layout. It keeps seven of its views in final
 * fields, among them an input field, an image and three text views. The static factories either
 * bind an existing view or inflate the layout, and all of them end in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.activity_digital_upload. The shorter overloads
 * fill in DataBindingUtil's default component. A concrete subclass locates the views and passes
 * them to the constructor.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class ActivityDigitalUploadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutSubmit;

  @NonNull
  public final EditText etWorkTitle;

  @NonNull
  public final ImageView ivDigitalVideo;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView tvResultMsg;

  @NonNull
  public final TextView btnReselect;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Views must be passed in exactly this order. The three TextViews share one type, so a swap
   * would still compile but would put the title, hint and submit text in the wrong fields.
   */
  public ActivityDigitalUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, EditText editText, ImageView imageView,
      LinearLayout contentLayout, TextView titleText, TextView hintText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSubmit = frameLayout;
    this.etWorkTitle = editText;
    this.ivDigitalVideo = imageView;
    this.layoutResult = contentLayout;
    this.tvResultMsg = titleText;
    this.btnReselect = hintText;
    this.tvSubmit = submitText;
  }

  public static ActivityDigitalUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitalUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so it relies on the view coming from
    // activity_digital_upload.
    return (ActivityDigitalUploadBinding)ViewDataBinding.bind(component, view, R.layout.activity_digital_upload);
  }

  @NonNull
  public static ActivityDigitalUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDigitalUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDigitalUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDigitalUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_digital_upload, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDigitalUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ActivityDigitalUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_digital_upload, null, false, component);
  }
}
