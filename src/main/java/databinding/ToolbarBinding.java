/*
 * Typed views of the commonlib toolbar layout (a Toolbar with a back view and a centred title),
 * and static entry points that inflate it or attach to a view already inflated. A concrete subclass
 * supplies the views through the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zt.commonlib.R;

/**
 * Typed views of the toolbar layout; both fields are final, supplied once by the concrete binding.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView toolbarTitle;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, TextView toolbarTitle) {
    // _localFieldCount is the number of observed fields; the concrete toolbar binding passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the app-wide default component; the deprecated overloads only let a
    // component be passed explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached: null root and attachToRoot false, so the caller adds the returned root
    // view wherever it needs it.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the toolbar is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from the toolbar layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from the toolbar layout.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
