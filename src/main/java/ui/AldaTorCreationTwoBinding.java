/*
 * Holds typed references to the views of the fragment_sound_clone_creation_two layout, on top of
 * the data binding ViewDataBinding base. Every static inflate and bind overload ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. A concrete
 * subclass supplies the views to the constructor. The ten public final fields are set once there
 * and never reassigned, so callers may keep them for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.huitun.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public abstract class AldaTorCreationTwoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final ZzHorizontalProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout topLayout;

    /**
     * Arguments are positional and do not follow the field order: the first ImageView becomes
     * backButton, the three LinearLayouts become topLayout, bottomLayout and actionLayout in that
     * order, and the two TextViews become titleText then statusText. The i argument is the number
     * of observed local fields handed to the base, and obj is the binding component.
     */
    public AldaTorCreationTwoBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView2, ImageView imageView3, ZzHorizontalProgressBar zzHorizontalProgressBar, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.backButton = imageView;
        this.topLayout = linearLayout;
        this.bottomLayout = linearLayout2;
        this.actionLayout = linearLayout3;
        this.coverImage = imageView2;
        this.playImage = imageView3;
        this.progressBar = zzHorizontalProgressBar;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.statusText = textView2;
    }

    @NonNull
    public static AldaTorCreationTwoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component and the two-argument overload, so the layout is inflated with
        // no parent and is not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AldaTorCreationTwoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the new layout is attached to viewGroup; when false, viewGroup only lends
        // layout parameters and the caller adds the root later.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AldaTorCreationTwoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast succeeds only because the data binding mapper builds a subclass of this type
        // for this layout id.
        return (AldaTorCreationTwoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sound_clone_creation_two, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static AldaTorCreationTwoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (AldaTorCreationTwoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sound_clone_creation_two, null, false, obj);
    }

    public static AldaTorCreationTwoBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating one, so the view must be the root
        // of this same layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AldaTorCreationTwoBinding bind(@NonNull View view, @Nullable Object obj) {
        return (AldaTorCreationTwoBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_sound_clone_creation_two);
    }
}
