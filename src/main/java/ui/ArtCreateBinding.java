/*
 * Declares thirteen views of activity_digital_sell_new as public final fields, and offers static
 * inflate and bind entry points typed to this abstract class. The constructor only stores its view
 * arguments, so all mapping work belongs to the subclass that calls it. The inflate overloads
 * reach inflateInternal, and the bind overloads reach the library lookup. Both are keyed by
 * R.layout.activity_digital_sell_new and return whatever binding the library creates for that id,
 * cast to this class.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Holds the views of R.layout.activity_digital_sell_new that ActivityDigitalSellNewBinding hands
 * to this class, in the order of its super call.
 */
public abstract class ArtCreateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout avatarStyleView;

    @NonNull
    public final ImageView ivCreationDetail;

    @NonNull
    public final ImageView ivCreationDetailBackground;

    @NonNull
    public final ImageView ivSoundName;

    @NonNull
    public final ConstraintLayout layoutCenter;

    @NonNull
    public final FrameLayout layoutCreationPalette;

    @NonNull
    public final TextView progressValueOneText;

    @NonNull
    public final TextView progressValueTwoText;

    @NonNull
    public final SeekBar seekBarOne;

    @NonNull
    public final SeekBar seekBarTwo;

    @NonNull
    public final TextView soundNameText;

    @NonNull
    public final LinearLayout soundSelectView;

    @NonNull
    public final TextView tvArtCreate;

    /**
     * The parameter order differs from the field order. After layoutCreationPalette come
     * soundSelectView, the two seek bars, tvArtCreate and then the three remaining TextViews. A
     * subclass's super call must follow this signature: two LinearLayouts, three ImageViews, two
     * SeekBars and four TextViews share types, so a swap would still compile but fill the wrong
     * field.
     */
    public ArtCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout avatarStyleView, ImageView ivCreationDetail, ImageView ivCreationDetailBackground, ImageView ivSoundName, ConstraintLayout layoutCenter, FrameLayout layoutCreationPalette, LinearLayout soundSelectView, SeekBar seekBarOne, SeekBar seekBarTwo, TextView tvArtCreate, TextView progressValueOneText, TextView progressValueTwoText, TextView soundNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarStyleView = avatarStyleView;
        this.ivCreationDetail = ivCreationDetail;
        this.ivCreationDetailBackground = ivCreationDetailBackground;
        this.ivSoundName = ivSoundName;
        this.layoutCenter = layoutCenter;
        this.layoutCreationPalette = layoutCreationPalette;
        this.soundSelectView = soundSelectView;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.tvArtCreate = tvArtCreate;
        this.progressValueOneText = progressValueOneText;
        this.progressValueTwoText = progressValueTwoText;
        this.soundNameText = soundNameText;
    }

    @NonNull
    public static ArtCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the two-argument form, which inflates with no
        // parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArtCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Per LayoutInflater rules, root supplies layout params, and attachToRoot decides whether
        // the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArtCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_digital_sell_new and returns the binding created for that layout,
        // typed to this class.
        return ViewDataBinding.<ArtCreateBinding>inflateInternal(inflater, R.layout.activity_digital_sell_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ArtCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ArtCreateBinding>inflateInternal(inflater, R.layout.activity_digital_sell_new, null, false, component);
    }

    public static ArtCreateBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArtCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the layout id, and its result is cast to this class.
        return (ArtCreateBinding)bind(component, view, R.layout.activity_digital_sell_new);
    }
}
