/*
 * Gives typed access to the eight views of a digital card layout: six text views for the name, job
 * title, phone, email, company name and address, and two image views. The static inflate overloads
 * end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both
 * keyed on this layout id and defaulting the component when none is given. The library's mapper
 * builds the subclass, which calls the constructor here with the looked-up views.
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

/**
 * Holds the views of R.layout.layout_digital_card_cm001 that carry ids. A concrete subclass maps
 * them out of the inflated layout and passes them in parameter order.
 */
public abstract class DigitalCardCm001Binding extends ViewDataBinding {
    @NonNull
    public final TextView companyAddressView;

    @NonNull
    public final TextView companyNameView;

    @NonNull
    public final TextView emailView;

    @NonNull
    public final ImageView ivCardImage;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView jobTitleView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final TextView userNameView;

    /**
     * _localFieldCount is forwarded to the superclass as the number of observable fields to track.
     * Six parameters share the TextView type, so the compiler cannot catch two of them passed in
     * swapped order; the order must match the field list.
     */
    public DigitalCardCm001Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView companyAddressView, TextView companyNameView, TextView emailView, ImageView ivCardImage, ImageView ivHeader, TextView jobTitleView, TextView phoneView, TextView userNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyAddressView = companyAddressView;
        this.companyNameView = companyNameView;
        this.emailView = emailView;
        this.ivCardImage = ivCardImage;
        this.ivHeader = ivHeader;
        this.jobTitleView = jobTitleView;
        this.phoneView = phoneView;
        this.userNameView = userNameView;
    }

    @NonNull
    public static DigitalCardCm001Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, inflating the card without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DigitalCardCm001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent, when given, is used for resolving layout params; the card is added to it
        // only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DigitalCardCm001Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload reaches this call with the card's layout id.
        return ViewDataBinding.<DigitalCardCm001Binding>inflateInternal(inflater, R.layout.layout_digital_card_cm001, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DigitalCardCm001Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<DigitalCardCm001Binding>inflateInternal(inflater, R.layout.layout_digital_card_cm001, null, false, component);
    }

    public static DigitalCardCm001Binding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DigitalCardCm001Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library maps this layout id to this binding class.
        return (DigitalCardCm001Binding)bind(component, view, R.layout.layout_digital_card_cm001);
    }
}
