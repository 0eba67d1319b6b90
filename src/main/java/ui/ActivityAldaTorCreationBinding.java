/*
 * Binds the activity_sound_clone_creation layout, whose only exposed view is a ViewPager2.
 * Instances come from inflate, which builds the view tree, or from bind, which wraps an existing
 * one. The overloads without a component argument pass DataBindingUtil's default component on to
 * the deprecated forms that call ViewDataBinding.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alneza.huitun.R;

/**
 * 声音克隆
 */
public abstract class ActivityAldaTorCreationBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * _localFieldCount is passed straight to the base class, which sizes its observed-field
     * tracking from it.
     */
    public ActivityAldaTorCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityAldaTorCreationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAldaTorCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAldaTorCreationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns the root unattached, and the pager still has no adapter from this class, so the
        // caller must supply one before pages can show.
        return (ActivityAldaTorCreationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sound_clone_creation, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityAldaTorCreationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAldaTorCreationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sound_clone_creation, root, attachToRoot, component);
    }
    public static ActivityAldaTorCreationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAldaTorCreationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from the activity_sound_clone_creation layout, because the result
        // is cast to this type.
        return (ActivityAldaTorCreationBinding)ViewDataBinding.bind(component, view, R.layout.activity_sound_clone_creation);
    }
}
