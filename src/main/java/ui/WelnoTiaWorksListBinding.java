/*
 * Wraps the activity_ai_draw_woks_list layout, which exposes one FrameLayout named container. The
 * inflate overloads create the layout from that id and the bind overloads wrap an existing root,
 * each returning the subclass that the data binding mapper builds.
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

public abstract class WelnoTiaWorksListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * container is the only view this binding exposes; anything placed in it is up to callers.
     */
    public WelnoTiaWorksListBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.container = frameLayout;
    }

    @NonNull
    public static WelnoTiaWorksListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with the default component, no parent and no attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelnoTiaWorksListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true adds the root to viewGroup immediately; false leaves that to the caller.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelnoTiaWorksListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (WelnoTiaWorksListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_ai_draw_woks_list, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static WelnoTiaWorksListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (WelnoTiaWorksListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_ai_draw_woks_list, null, false, obj);
    }

    public static WelnoTiaWorksListBinding bind(@NonNull View view) {
        // The view must be the root of activity_ai_draw_woks_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelnoTiaWorksListBinding bind(@NonNull View view, @Nullable Object obj) {
        // The component goes first in the base call, the reverse of this method's parameters.
        return (WelnoTiaWorksListBinding) ViewDataBinding.bind(obj, view, R.layout.activity_ai_draw_woks_list);
    }
}
