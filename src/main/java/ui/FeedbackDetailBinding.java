/*
 * Gives typed access to seven views of the feedback detail layout: the original content, its
 * creation time and status, an image list, and a reply container with the reply text and time.
 * Static inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, keyed on this layout id and defaulting the component when none is given.
 * The library's mapper creates the subclass, which passes the looked-up views to the constructor.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.huitun.R;

/**
 * Holds the views of R.layout.activity_feedback_detail that carry ids. A concrete subclass maps
 * them out of the inflated layout and passes them in parameter order.
 */
public abstract class FeedbackDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llReply;

    @NonNull
    public final RecyclerView recyclerViewImage;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvReplyContent;

    @NonNull
    public final TextView tvReplyTime;

    @NonNull
    public final TextView tvStatus;

    /**
     * _localFieldCount is handed to the superclass as the number of observable fields. Five
     * arguments are TextViews, so their order must follow the parameter list exactly; a swap would
     * compile but bind the wrong text.
     */
    public FeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llReply, RecyclerView recyclerViewImage, TextView tvContent, TextView tvCreateTime, TextView tvReplyContent, TextView tvReplyTime, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llReply = llReply;
        this.recyclerViewImage = recyclerViewImage;
        this.tvContent = tvContent;
        this.tvCreateTime = tvCreateTime;
        this.tvReplyContent = tvReplyContent;
        this.tvReplyTime = tvReplyTime;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used for resolving layout params; the root joins it only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends here with the feedback detail layout id.
        return ViewDataBinding.<FeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to a null parent with attachToRoot false.
        return ViewDataBinding.<FeedbackDetailBinding>inflateInternal(inflater, R.layout.activity_feedback_detail, null, false, component);
    }

    public static FeedbackDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library mapping this layout id to this class.
        return (FeedbackDetailBinding)bind(component, view, R.layout.activity_feedback_detail);
    }
}
