/*
 * Holds the views of the activity_creation_success layout: a PlayerView, a thumbnail ImageView, a
 * play button, a ProgressBar, a bottom LinearLayout, a save TextView, a more icon, and the binding
 * of an included transparent toolbar. Callers obtain it through inflate or bind, and both paths
 * end in ViewDataBinding calls with the layout id. The concrete subclass finds the views and
 * supplies them through the constructor.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alneza.huitun.R;

public abstract class ActivityCreationSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPlayer;
    @NonNull
    public final TextView btnSaveVideo;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivVideoThumbnail;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final PlayerView playerView;
    /**
     * Filled from the constructor argument progressLoading, so the field name and the parameter
     * name differ.
     */
    @NonNull
    public final ProgressBar loadingView;
    /**
     * This is a nested binding for the included toolbar layout rather than a view, and its own
     * views are reached through this object.
     */
    @NonNull
    public final ToolbarTransparentBinding toolbar;
    /**
     * Arguments follow this order, with toolbar before playerView and progressLoading last. A
     * subclass must keep this order, since the three ImageView slots share a type and a swap would
     * still compile.
     */
    public ActivityCreationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnPlayer, TextView btnSaveVideo, ImageView ivMore, ImageView ivVideoThumbnail, LinearLayout layoutBottom, ToolbarTransparentBinding toolbar, PlayerView playerView, ProgressBar progressLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlayer = btnPlayer;
        this.btnSaveVideo = btnSaveVideo;
        this.ivMore = ivMore;
        this.ivVideoThumbnail = ivVideoThumbnail;
        this.layoutBottom = layoutBottom;
        this.toolbar = toolbar;
        this.playerView = playerView;
        this.loadingView = progressLoading;
    }
    @NonNull
    public static ActivityCreationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreationSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to a container itself.
        return (ActivityCreationSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_creation_success, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityCreationSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCreationSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_creation_success, root, attachToRoot, component);
    }
    public static ActivityCreationSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreationSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCreationSuccessBinding)ViewDataBinding.bind(component, view, R.layout.activity_creation_success);
    }
}
