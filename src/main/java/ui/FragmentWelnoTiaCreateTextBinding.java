/*
 * Holds 27 views of the fragment_ai_draw_create_text layout. These are title and subtitle
 * TextViews, close and clear icons, a prompt EditText, eight RecyclerView lists, a Switch, eight
 * label TextViews, a divider, and five layout containers. Instances come from inflate, which
 * builds the tree, or from bind, which wraps an existing one. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated forms that make the ViewDataBinding
 * calls. Every field is final and set once in the constructor.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.huitun.R;

public abstract class FragmentWelnoTiaCreateTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final LinearLayout layoutStyle;
    /**
     * layoutSize and layoutPrompt are FrameLayouts while layoutHeader and layoutStyle are
     * LinearLayouts, so code that handles them alike must use the common ViewGroup type.
     */
    @NonNull
    public final FrameLayout layoutSize;
    /**
     * There are eight RecyclerView fields, rvStyle through rvPresets. This class sets no adapter
     * or layout manager on any of them, so each list needs both before it shows items.
     */
    @NonNull
    public final RecyclerView rvStyle;
    @NonNull
    public final RecyclerView rvRatio;
    @NonNull
    public final RecyclerView rvQuality;
    @NonNull
    public final RecyclerView rvModel;
    @NonNull
    public final RecyclerView rvLora;
    @NonNull
    public final RecyclerView rvSampler;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final RecyclerView rvPresets;
    /**
     * Text typed here is read from this EditText directly, since this class declares no binding
     * variable for it.
     */
    @NonNull
    public final EditText etPrompt;
    /**
     * This is the framework android.widget.Switch, so calls on it use the platform Switch API.
     */
    @NonNull
    public final Switch switchEnhance;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvLabelPrompt;
    @NonNull
    public final TextView tvLabelNegative;
    @NonNull
    public final TextView tvLabelStyle;
    @NonNull
    public final TextView tvLabelSize;
    @NonNull
    public final TextView tvLabelRatio;
    @NonNull
    public final TextView tvLabelQuality;
    @NonNull
    public final TextView tvLabelModel;
    @NonNull
    public final TextView tvLabelSeed;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final FrameLayout layoutPrompt;
    /**
     * A subclass must pass all 27 views in exactly this order, which starts with tvTitle,
     * layoutHeader and tvSubtitle and differs from the field order. Eight RecyclerView slots and
     * ten TextView slots share types, so a swap would compile yet bind the wrong view.
     */
    public FragmentWelnoTiaCreateTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, LinearLayout layoutHeader, TextView tvSubtitle, ImageView ivClose, ImageView ivClear, EditText etPrompt, FrameLayout layoutPrompt, LinearLayout layoutStyle, View divider, FrameLayout layoutSize, RecyclerView rvStyle, RecyclerView rvRatio, RecyclerView rvQuality, RecyclerView rvModel, RecyclerView rvLora, RecyclerView rvSampler, RecyclerView rvTags, RecyclerView rvPresets, Switch switchEnhance, TextView tvLabelPrompt, TextView tvLabelNegative, TextView tvLabelStyle, TextView tvLabelSize, TextView tvLabelRatio, TextView tvLabelQuality, TextView tvLabelModel, TextView tvLabelSeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.layoutHeader = layoutHeader;
        this.tvSubtitle = tvSubtitle;
        this.ivClose = ivClose;
        this.ivClear = ivClear;
        this.etPrompt = etPrompt;
        this.layoutPrompt = layoutPrompt;
        this.layoutStyle = layoutStyle;
        this.divider = divider;
        this.layoutSize = layoutSize;
        this.rvStyle = rvStyle;
        this.rvRatio = rvRatio;
        this.rvQuality = rvQuality;
        this.rvModel = rvModel;
        this.rvLora = rvLora;
        this.rvSampler = rvSampler;
        this.rvTags = rvTags;
        this.rvPresets = rvPresets;
        this.switchEnhance = switchEnhance;
        this.tvLabelPrompt = tvLabelPrompt;
        this.tvLabelNegative = tvLabelNegative;
        this.tvLabelStyle = tvLabelStyle;
        this.tvLabelSize = tvLabelSize;
        this.tvLabelRatio = tvLabelRatio;
        this.tvLabelQuality = tvLabelQuality;
        this.tvLabelModel = tvLabelModel;
        this.tvLabelSeed = tvLabelSeed;
    }
    @NonNull
    public static FragmentWelnoTiaCreateTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWelnoTiaCreateTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWelnoTiaCreateTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to its container.
        return (FragmentWelnoTiaCreateTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_draw_create_text, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentWelnoTiaCreateTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentWelnoTiaCreateTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_draw_create_text, root, attachToRoot, component);
    }
    public static FragmentWelnoTiaCreateTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWelnoTiaCreateTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of fragment_ai_draw_create_text, since the result is cast to
        // this type.
        return (FragmentWelnoTiaCreateTextBinding)ViewDataBinding.bind(component, view, R.layout.fragment_ai_draw_create_text);
    }
}
