/*
 * Gives typed access to the single FrameLayout of activity_custom_container_no_action. The inflate
 * overloads end in inflateInternal and the bind overloads in the base bind, both with that layout
 * id, so the result is the binding the databinding mapper returns for that layout, cast to this
 * type. The overloads without a component argument supply DataBindingUtil's default component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Holds the views of R.layout.activity_custom_container_no_action that
 * ActivityCustomContainerNoActionBinding hands to this class, in the order of its super call.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and frameLayout is stored as given, with
     * no null check.
     */
    public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with no parent, so the layout is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrameLayoutBinding>inflateInternal(inflater, R.layout.activity_custom_container_no_action, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the returned view has no parent, and no parent
        // applies the layout params from the XML root.
        return ViewDataBinding.<FrameLayoutBinding>inflateInternal(inflater, R.layout.activity_custom_container_no_action, null, false, component);
    }

    public static FrameLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up or creates the binding for this layout id; the cast narrows it to
        // this class.
        return (FrameLayoutBinding)bind(component, view, R.layout.activity_custom_container_no_action);
    }
}
