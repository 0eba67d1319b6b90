/*
 * Holds the views of a feedback screen as final fields: a type list and an image list as
 * RecyclerViews, a content EditText with a TextView counter, a bottom TextView and an included
 * toolbar binding. FeedbackNewToolbarBinding is the concrete subclass that fills these fields from
 * a mapped view array. The static inflate and bind overloads use DataBindingUtil's default
 * component unless one is given, and they always target the same layout resource.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.huitun.R;

public abstract class FeedbackNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomLinear;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final RecyclerView recyclerViewImage;

  /**
   * The toolbar field holds a nested binding, not a view, so a subclass must register it as a
   * contained binding and forward invalidation to it.
   */
  @NonNull
  public final Toolbar2d3039Binding toolbar;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final RecyclerView typeList;

  /**
   * The view parameters are in alphabetical order of field name, not in layout order;
   * FeedbackNewToolbarBinding fills them from slots 6, 3, 5, 1, 4 and 2.
   */
  public FeedbackNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomLinear, EditText edContent, RecyclerView recyclerViewImage,
      Toolbar2d3039Binding toolbar, TextView tvContentNum, RecyclerView typeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLinear = bottomLinear;
    this.edContent = edContent;
    this.recyclerViewImage = recyclerViewImage;
    this.toolbar = toolbar;
    this.tvContentNum = tvContentNum;
    this.typeList = typeList;
  }

  @NonNull
  public static FeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the default component added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ((FeedbackNewBinding)ViewDataBinding.<FeedbackNewBinding>inflateInternal(inflater, R.layout.activity_feedback_new, null, false, component));
  }

  @NonNull
  public static FeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects this layout resource to yield a FeedbackNewBinding subclass; any other
    // binding throws ClassCastException.
    return ((FeedbackNewBinding)ViewDataBinding.<FeedbackNewBinding>inflateInternal(inflater, R.layout.activity_feedback_new, root, attachToRoot, component));
  }

  public static FeedbackNewBinding bind(@NonNull View view) {
    // Attaches to views already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout resource, or the cast fails.
    return (FeedbackNewBinding)bind(component, view, R.layout.activity_feedback_new);
  }
}
