/*
 * Gives typed access to the seventeen views of the fragment_creation_dubbing layout: playback
 * controls, a seek bar with current and total time texts, speed, volume and pitch labels, and save
 * and share texts. The static inflate overloads create the view tree from that layout id, and the
 * bind overloads wrap a tree that already exists. Both return a subclass instance that passes the
 * found views to the constructor, which stores each one in a public final field.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class CreationDubbingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final ConstraintLayout progressLayout;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView totalTimeText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView volumeText;
    @NonNull
    public final TextView pitchText;
    @NonNull
    public final LinearLayout speedLayout;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView shareText;

    /**
     * The ten TextView arguments map in order to currentTimeText, totalTimeText, titleText,
     * subtitleText, statusText, speedText, volumeText, pitchText, saveText and shareText. Because
     * they share one type, passing them in another order would still compile but would wire the
     * wrong labels.
     */
    public CreationDubbingBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, ImageView imageView3, ConstraintLayout constraintLayout, LinearLayout linearLayout2, SeekBar seekBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        super(obj, view, i);
        this.backButton = imageView;
        this.playButton = imageView2;
        this.controlsLayout = linearLayout;
        this.coverImage = imageView3;
        this.progressLayout = constraintLayout;
        this.speedLayout = linearLayout2;
        this.seekBar = seekBar;
        this.currentTimeText = textView;
        this.totalTimeText = textView2;
        this.titleText = textView3;
        this.subtitleText = textView4;
        this.statusText = textView5;
        this.speedText = textView6;
        this.volumeText = textView7;
        this.pitchText = textView8;
        this.saveText = textView9;
        this.shareText = textView10;
    }

    @NonNull
    public static CreationDubbingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component to the overload that inflates with no parent and
        // attaches nothing.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreationDubbingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is added to viewGroup right away.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreationDubbingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CreationDubbingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_creation_dubbing, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static CreationDubbingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent the root gets no layout parameters from a container, so the caller
        // must attach it.
        return (CreationDubbingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_creation_dubbing, null, false, obj);
    }

    public static CreationDubbingBinding bind(@NonNull View view) {
        // Use this when the fragment_creation_dubbing views were inflated elsewhere; the view
        // passed must be that layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreationDubbingBinding bind(@NonNull View view, @Nullable Object obj) {
        return (CreationDubbingBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_creation_dubbing);
    }
}
