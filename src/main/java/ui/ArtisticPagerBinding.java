/*
 * Declares the ViewPager2 of activity_ai_draw_detail_page as its one view field, and provides
 * static inflate and bind entry points typed to this abstract class. The constructor stores the
 * pager passed by the subclass. The factory methods reach inflateInternal or the layout-keyed bind
 * with this layout id and return the binding the library creates, cast to this class.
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
 * Holds the views of R.layout.activity_ai_draw_detail_page that ViewPagerArtisticBinding hands to
 * this class, in the order of its super call.
 */
public abstract class ArtisticPagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only the pager itself is held; _localFieldCount passes to ViewDataBinding unchanged.
     */
    public ArtisticPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    @NonNull
    public static ArtisticPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArtisticPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Per LayoutInflater rules, root supplies layout params, and attachToRoot decides whether
        // the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArtisticPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_ai_draw_detail_page and returns its binding, typed to this class by
        // the type argument.
        return ViewDataBinding.<ArtisticPagerBinding>inflateInternal(inflater, R.layout.activity_ai_draw_detail_page, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ArtisticPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ArtisticPagerBinding>inflateInternal(inflater, R.layout.activity_ai_draw_detail_page, null, false, component);
    }

    public static ArtisticPagerBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArtisticPagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ArtisticPagerBinding)bind(component, view, R.layout.activity_ai_draw_detail_page);
    }
}
