/*
 * Gives typed access to the five id views of the video extract success screen: an info text, a
 * play button image, an ExoPlayer PlayerView, a progress bar and a save button that is a TextView.
 * The constructor only stores these views. The static inflate and bind overloads obtain an
 * instance through ViewDataBinding, either by inflating activity_video_extract_success or by
 * wrapping a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import com.alneza.huitun.R;

/**
 * Holds the views of R.layout.activity_video_extract_success that carry ids. A concrete subclass
 * maps them out of the inflated layout and passes them in parameter order.
 */
public abstract class VideoExtractSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoView;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final TextView saveButton;

    /**
     * A subclass must pass the views in this order. infoView and saveButton are both TextViews, so
     * swapping them still compiles yet binds each field to the other view.
     */
    public VideoExtractSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView infoView, ImageView playButton, PlayerView playerView, ProgressBar progressView, TextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoView = infoView;
        this.playButton = playButton;
        this.playerView = playerView;
        this.progressView = progressView;
        this.saveButton = saveButton;
    }

    @NonNull
    public static VideoExtractSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoExtractSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoExtractSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoExtractSuccessBinding>inflateInternal(inflater, R.layout.activity_video_extract_success, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VideoExtractSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root stands alone until the
        // caller adds it to a hierarchy.
        return ViewDataBinding.<VideoExtractSuccessBinding>inflateInternal(inflater, R.layout.activity_video_extract_success, null, false, component);
    }

    public static VideoExtractSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoExtractSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's ViewDataBinding result to this class.
        return (VideoExtractSuccessBinding)bind(component, view, R.layout.activity_video_extract_success);
    }
}
