/*
 * Abstract binding base for R.layout.activity_ai_draw_works_detail that keeps only the ViewPager2
 * passed up by the subclass constructor. Its static inflate overloads all end in inflateInternal
 * with this layout id. When no component is given, they use DataBindingUtil's default component.
 * The bind overloads wrap a view that is already inflated in the same way, going through
 * ViewDataBinding's bind with the same layout id.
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
 * Holds the views of R.layout.activity_ai_draw_works_detail that ArtisticViewPagerBinding hands to
 * this class, in the order of its super call.
 */
public abstract class ViewPager2Binding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;

    public ViewPager2Binding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
        // The local field count is passed through unchanged to ViewDataBinding, which sizes its
        // observed-field slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    @NonNull
    public static ViewPager2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with a null parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPager2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPager2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPager2Binding>inflateInternal(inflater, R.layout.activity_ai_draw_works_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewPager2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewPager2Binding>inflateInternal(inflater, R.layout.activity_ai_draw_works_detail, null, false, component);
    }

    public static ViewPager2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPager2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_ai_draw_works_detail.
        return (ViewPager2Binding)bind(component, view, R.layout.activity_ai_draw_works_detail);
    }
}
