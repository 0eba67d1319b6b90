/*
 * Gives typed access to the two image views, green screen and original, of the upload example
 * selection layout. Static inflate overloads route to ViewDataBinding.inflateInternal and bind
 * overloads to ViewDataBinding.bind with this layout id, filling in the default component when
 * none is passed. The library's mapper then builds the subclass that supplies both views to the
 * constructor.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Holds the views of R.layout.activity_digital_upload_example_select that carry ids. A concrete
 * subclass maps them out of the inflated layout and passes them in parameter order.
 */
public abstract class DigitalUploadExampleSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGreenScreen;

    @NonNull
    public final ImageView ivOriginal;

    /**
     * _localFieldCount tells the superclass how many observable fields to track. Both views are
     * ImageViews, so swapping the two arguments would compile and silently exchange the fields.
     */
    public DigitalUploadExampleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGreenScreen, ImageView ivOriginal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGreenScreen = ivGreenScreen;
        this.ivOriginal = ivOriginal;
    }

    @NonNull
    public static DigitalUploadExampleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, no parent and a detached root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DigitalUploadExampleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent, if given, only shapes the root's layout params unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DigitalUploadExampleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload funnels into this call with the layout id.
        return ViewDataBinding.<DigitalUploadExampleSelectBinding>inflateInternal(inflater, R.layout.activity_digital_upload_example_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DigitalUploadExampleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as passing a null parent and attachToRoot false.
        return ViewDataBinding.<DigitalUploadExampleSelectBinding>inflateInternal(inflater, R.layout.activity_digital_upload_example_select, null, false, component);
    }

    public static DigitalUploadExampleSelectBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DigitalUploadExampleSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the library returning this class for this layout id.
        return (DigitalUploadExampleSelectBinding)bind(component, view, R.layout.activity_digital_upload_example_select);
    }
}
