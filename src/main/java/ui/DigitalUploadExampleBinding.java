/*
 * Holds the two views of the digital upload example layout that a caller reaches by field, btnSure
 * and ivExample, and offers static inflate and bind methods for activity_digital_upload_example.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or bind.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class DigitalUploadExampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivExample;

  /**
   * The third argument is the number of observed local fields and is passed straight to
   * ViewDataBinding.
   */
  public DigitalUploadExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSure, ImageView ivExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.ivExample = ivExample;
  }

  @NonNull
  public static DigitalUploadExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalUploadExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<DigitalUploadExampleBinding>inflateInternal(inflater, R.layout.activity_digital_upload_example, null, false, component);
  }

  @NonNull
  public static DigitalUploadExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalUploadExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DigitalUploadExampleBinding>inflateInternal(inflater, R.layout.activity_digital_upload_example, root, attachToRoot, component);
  }

  public static DigitalUploadExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitalUploadExampleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows ViewDataBinding's result to this type for the caller.
    return (DigitalUploadExampleBinding)bind(component, view, R.layout.activity_digital_upload_example);
  }
}
