/*
 * Gives typed access to the activity_main layout: the root FrameLayout, a FrameLayout that holds
 * navigation, and a ViewPager2. The inflate methods create the tree from the layout and the bind
 * methods wrap an existing one. Both go through ViewDataBinding, which returns the subclass that
 * fills these fields. Overloads without a component use DataBindingUtil's default component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alneza.huitun.R;

 public abstract class MainActivityBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final FrameLayout navigationContainer;
    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;
    /**
     * The root is a public typed field, so callers get it as a FrameLayout without casting
     * getRoot.
     */
    @androidx.annotation.NonNull
    public final FrameLayout rootLayout;
    /**
     * Order is rootLayout, navigationContainer, viewPager. Two of the parameters are FrameLayouts,
     * so a subclass that swaps them still compiles but puts the root into navigationContainer.
     */
    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, FrameLayout navigationContainer, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.navigationContainer = navigationContainer;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    public static MainActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Reaches the component overload, which inflates with a null parent and attachToRoot
        // false; the activity then sets the root as its content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static MainActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MainActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_main; the cast holds because that layout id maps to a
        // MainActivityBinding subclass.
        return (MainActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MainActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MainActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static MainActivityBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityBinding bind(@androidx.annotation.NonNull View view, @Nullable Object component) {
        // Binds a tree already inflated from activity_main without inflating a new one.
        return (MainActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
    }
}
