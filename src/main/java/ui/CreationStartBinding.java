/*
 * Exposes typed references to nine views of the creation-start layout, two tip texts, two style
 * images, two preview views, two containers and a start button, plus static entry points that
 * build the binding. The inflate overloads funnel into ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads into ViewDataBinding.bind, with DataBindingUtil's default
 * component filled in when the caller gives none. The library's mapper then creates the subclass,
 * whose constructor passes the looked-up views up to this one.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;
import com.alneza.huitun.widget.MovingPreviewView;

/**
 * Holds the views of R.layout.activity_creation_start that carry ids. A concrete subclass maps
 * them out of the inflated layout and passes them in parameter order.
 */
public abstract class CreationStartBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnStart;

    @NonNull
    public final ImageView ivStyleLandscape;

    @NonNull
    public final ImageView ivStylePortrait;

    @NonNull
    public final MovingPreviewView landscapePreview;

    @NonNull
    public final TextView landscapeTip;

    @NonNull
    public final LinearLayout layoutLandscape;

    @NonNull
    public final LinearLayout layoutPortrait;

    @NonNull
    public final MovingPreviewView portraitPreview;

    @NonNull
    public final TextView portraitTip;

    /**
     * _localFieldCount goes straight to the superclass, which sizes its observer slots for that
     * many observable fields. The views are stored without checks, so a subclass must pass them in
     * exactly this parameter order; two views of the same type in swapped positions would still
     * compile.
     */
    public CreationStartBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnStart, ImageView ivStyleLandscape, ImageView ivStylePortrait, MovingPreviewView landscapePreview, TextView landscapeTip, LinearLayout layoutLandscape, LinearLayout layoutPortrait, MovingPreviewView portraitPreview, TextView portraitTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.ivStyleLandscape = ivStyleLandscape;
        this.ivStylePortrait = ivStylePortrait;
        this.landscapePreview = landscapePreview;
        this.landscapeTip = landscapeTip;
        this.layoutLandscape = layoutLandscape;
        this.layoutPortrait = layoutPortrait;
        this.portraitPreview = portraitPreview;
        this.portraitTip = portraitTip;
    }

    @NonNull
    public static CreationStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the root is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreationStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent lets the root's layout params be resolved against it even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreationStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends here; the type argument only fixes the type of the returned
        // binding.
        return ViewDataBinding.<CreationStartBinding>inflateInternal(inflater, R.layout.activity_creation_start, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CreationStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<CreationStartBinding>inflateInternal(inflater, R.layout.activity_creation_start, null, false, component);
    }

    public static CreationStartBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as an activity's content view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreationStartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a binding of this class for this layout id.
        return (CreationStartBinding)bind(component, view, R.layout.activity_creation_start);
    }
}
