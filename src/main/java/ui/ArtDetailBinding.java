/*
 * Declares fifteen views of fragment_ai_draw_detail_page as public final fields, including the
 * custom ArtMoreInfoLayout2, and offers static inflate and bind entry points typed to this
 * abstract class. The constructor stores each view argument in the field of the same name, so the
 * subclass's super call decides which view lands where. Every factory method funnels into
 * inflateInternal or the layout-keyed bind with this one layout id.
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
import com.alneza.huitun.widget.ArtMoreInfoLayout2;

/**
 * Holds the views of R.layout.fragment_ai_draw_detail_page that FragmentWelnoTiaDetailPageBinding
 * hands to this class, in the order of its super call.
 */
public abstract class ArtDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivCollectBlur;

    @NonNull
    public final LinearLayout layoutAgain;

    /**
     * A custom widget type, so the layout element behind this field must inflate as
     * ArtMoreInfoLayout2 or a subclass for the binding to hold it.
     */
    @NonNull
    public final ArtMoreInfoLayout2 layoutArtMore;

    @NonNull
    public final LinearLayout layoutDownload;

    @NonNull
    public final LinearLayout layoutDrawDetail;

    @NonNull
    public final LinearLayout layoutSubDetail;

    @NonNull
    public final TextView tvArtCreateTime;

    @NonNull
    public final TextView tvArtMemorySize;

    @NonNull
    public final TextView tvArtName;

    @NonNull
    public final TextView tvArtPicSize;

    @NonNull
    public final TextView tvArtSourceId;

    @NonNull
    public final TextView tvArtWorkMsg;

    @NonNull
    public final TextView tvArtWorkTitle;

    @NonNull
    public final TextView tvAuthorName;

    /**
     * Parameters follow the field order. Eight TextViews come in a row, so a subclass that swaps
     * two of them still compiles but shows data in the wrong view. _localFieldCount passes to
     * ViewDataBinding unchanged.
     */
    public ArtDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollect, ImageView ivCollectBlur, LinearLayout layoutAgain, ArtMoreInfoLayout2 layoutArtMore, LinearLayout layoutDownload, LinearLayout layoutDrawDetail, LinearLayout layoutSubDetail, TextView tvArtCreateTime, TextView tvArtMemorySize, TextView tvArtName, TextView tvArtPicSize, TextView tvArtSourceId, TextView tvArtWorkMsg, TextView tvArtWorkTitle, TextView tvAuthorName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollect = ivCollect;
        this.ivCollectBlur = ivCollectBlur;
        this.layoutAgain = layoutAgain;
        this.layoutArtMore = layoutArtMore;
        this.layoutDownload = layoutDownload;
        this.layoutDrawDetail = layoutDrawDetail;
        this.layoutSubDetail = layoutSubDetail;
        this.tvArtCreateTime = tvArtCreateTime;
        this.tvArtMemorySize = tvArtMemorySize;
        this.tvArtName = tvArtName;
        this.tvArtPicSize = tvArtPicSize;
        this.tvArtSourceId = tvArtSourceId;
        this.tvArtWorkMsg = tvArtWorkMsg;
        this.tvArtWorkTitle = tvArtWorkTitle;
        this.tvAuthorName = tvAuthorName;
    }

    @NonNull
    public static ArtDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the two-argument form inflates with no parent and
        // without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Per LayoutInflater rules, root supplies layout params, and attachToRoot decides whether
        // the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_ai_draw_detail_page and returns the binding created for it, typed to
        // this class.
        return ViewDataBinding.<ArtDetailBinding>inflateInternal(inflater, R.layout.fragment_ai_draw_detail_page, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ArtDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ArtDetailBinding>inflateInternal(inflater, R.layout.fragment_ai_draw_detail_page, null, false, component);
    }

    public static ArtDetailBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; nothing new is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArtDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout id and casts the result to this class.
        return (ArtDetailBinding)bind(component, view, R.layout.fragment_ai_draw_detail_page);
    }
}
