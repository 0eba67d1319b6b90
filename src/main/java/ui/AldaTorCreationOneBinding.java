/*
 * Declares the five id'd views of fragment_sound_clone_creation_one as public final fields, and
 * gives static inflate and bind entry points typed to this abstract class. The constructor only
 * stores its view arguments, so which view ends up in which field depends on the subclass's super
 * call. The inflate calls go through inflateInternal and the bind calls through the layout-keyed
 * lookup, so the concrete object returned is the one the library creates for this layout id.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Holds the views of R.layout.fragment_sound_clone_creation_one that carry ids. A concrete
 * subclass maps them out of the inflated layout and passes them in parameter order.
 */
public abstract class AldaTorCreationOneBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnTypeOne;

    @NonNull
    public final TextView btnTypeZero;

    @NonNull
    public final TextView btnUpload;

    @NonNull
    public final EditText etSoundName;

    @NonNull
    public final ImageView ivHeader;

    /**
     * _localFieldCount passes unchanged to ViewDataBinding and sets how many observed fields the
     * subclass can track. Three TextViews sit side by side here, so swapped arguments would still
     * compile.
     */
    public AldaTorCreationOneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnTypeOne, TextView btnTypeZero, TextView btnUpload, EditText etSoundName, ImageView ivHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTypeOne = btnTypeOne;
        this.btnTypeZero = btnTypeZero;
        this.btnUpload = btnUpload;
        this.etSoundName = etSoundName;
        this.ivHeader = ivHeader;
    }

    @NonNull
    public static AldaTorCreationOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AldaTorCreationOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Per LayoutInflater rules, root supplies layout params, and attachToRoot decides whether
        // the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AldaTorCreationOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_sound_clone_creation_one and returns the binding the library creates
        // for it, typed to this class.
        return ViewDataBinding.<AldaTorCreationOneBinding>inflateInternal(inflater, R.layout.fragment_sound_clone_creation_one, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AldaTorCreationOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AldaTorCreationOneBinding>inflateInternal(inflater, R.layout.fragment_sound_clone_creation_one, null, false, component);
    }

    public static AldaTorCreationOneBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AldaTorCreationOneBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout id and casts the result to this class.
        return (AldaTorCreationOneBinding)bind(component, view, R.layout.fragment_sound_clone_creation_one);
    }
}
