/*
 * Holds typed references to the views of the layout_digital_card_cm002 layout: five Guidelines,
 * two ImageViews, a FrameLayout and six TextViews. Callers get an instance from the static inflate
 * methods, which create the tree from the layout resource, or from the bind methods, which wrap an
 * existing tree. Both go through ViewDataBinding, which returns a subclass that passes the located
 * views to the constructor. The overloads without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated overloads.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class DigitalCardCm002Binding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final FrameLayout cardFrame;
    @androidx.annotation.NonNull
    public final ImageView ivCardImage;
    @androidx.annotation.NonNull
    public final TextView dateText;
    @androidx.annotation.NonNull
    public final TextView detailText;
    @androidx.annotation.NonNull
    public final TextView footerText;
    /**
     * Guideline is a ConstraintLayout helper that serves only as an anchor for constraints; it is
     * not drawn. These fields give code a handle to move the anchors at run time.
     */
    @androidx.annotation.NonNull
    public final Guideline guidelineBottom;
    @androidx.annotation.NonNull
    public final Guideline guidelineCenter;
    @androidx.annotation.NonNull
    public final Guideline guidelineEnd;
    @androidx.annotation.NonNull
    public final Guideline guidelineStart;
    @androidx.annotation.NonNull
    public final Guideline guidelineTop;
    @androidx.annotation.NonNull
    public final ImageView ivHeader;
    @androidx.annotation.NonNull
    public final TextView nameText;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Parameters arrive guidelines first, an order that differs from the field declarations, and a
     * subclass must pass views in this positional order. The parameter names do not match their
     * fields: logoImage is stored in ivHeader and cardImage in ivCardImage.
     */
    public DigitalCardCm002Binding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guidelineTop, Guideline guidelineStart, Guideline guidelineCenter,
            Guideline guidelineEnd, Guideline guidelineBottom, ImageView logoImage,
            ImageView cardImage, FrameLayout cardFrame, TextView titleText,
            TextView subtitleText, TextView nameText, TextView dateText, TextView detailText,
            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineTop = guidelineTop;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        // The header image field takes the logoImage argument, so code that sets the header image
        // is working on that view.
        this.ivHeader = logoImage;
        this.ivCardImage = cardImage;
        this.cardFrame = cardFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @androidx.annotation.NonNull
    public static DigitalCardCm002Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Ends in the component overload, which inflates with a null parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DigitalCardCm002Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DigitalCardCm002Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on ViewDataBinding mapping layout_digital_card_cm002 to a
        // DigitalCardCm002Binding subclass.
        return (DigitalCardCm002Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_digital_card_cm002, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DigitalCardCm002Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DigitalCardCm002Binding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_digital_card_cm002, null, false, component);
    }

    public static DigitalCardCm002Binding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DigitalCardCm002Binding bind(@androidx.annotation.NonNull View view, @Nullable Object component) {
        // Wraps an already inflated card view instead of creating a new one; no inflation happens
        // here.
        return (DigitalCardCm002Binding)ViewDataBinding.bind(component, view, R.layout.layout_digital_card_cm002);
    }
}
