/*
 * Gives typed access to the layoutContainer FrameLayout of activity_ai_chat_gpt_list. Every
 * inflate overload ends in inflateInternal and every bind overload in the base bind, both with
 * that layout id. The overloads without a component argument use DataBindingUtil's default
 * component.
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
 * Holds the views of R.layout.activity_ai_chat_gpt_list that ActivityAiChatGptListBinding hands to
 * this class, in the order of its super call.
 */
public abstract class SharedBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutContainer;

    public SharedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
    }

    @NonNull
    public static SharedBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: there is no parent and attachToRoot is false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SharedBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the view is attached only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SharedBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_ai_chat_gpt_list through inflateInternal, with its result typed as
        // this class.
        return ViewDataBinding.<SharedBaseBinding>inflateInternal(inflater, R.layout.activity_ai_chat_gpt_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SharedBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SharedBaseBinding>inflateInternal(inflater, R.layout.activity_ai_chat_gpt_list, null, false, component);
    }

    public static SharedBaseBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base bind returns for this layout id to this class.
        return (SharedBaseBinding)bind(component, view, R.layout.activity_ai_chat_gpt_list);
    }
}
