/*
 * Typed handle on the activity_feedback layout: a SmartRefreshLayout wrapping a RecyclerView, a
 * text view, and the included toolbar, exposed as its own Toolbar2d3039Binding rather than as a
 * plain view. The inflate overloads build the tree from that layout id and the bind overloads wrap
 * an existing root. FeedbackRefreshBinding is the subclass that supplies the concrete views.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.huitun.R;

public abstract class FeedbackBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nested binding for the included toolbar layout; its views are reached through its own
     * fields.
     */
    @NonNull
    public final Toolbar2d3039Binding toolbar;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order differs from field order: textView becomes titleText, followed by
     * recyclerView, smartRefreshLayout and the toolbar binding.
     */
    public FeedbackBinding(Object obj, View view, int i, TextView textView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, Toolbar2d3039Binding toolbar2d3039Binding) {
        super(obj, view, i);
        this.titleText = textView;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.toolbar = toolbar2d3039Binding;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true attaches the inflated root to viewGroup; false only uses viewGroup for layout
        // parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FeedbackBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_feedback, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FeedbackBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_feedback, null, false, obj);
    }

    public static FeedbackBinding bind(@NonNull View view) {
        // Wraps an activity_feedback root that was inflated elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FeedbackBinding) ViewDataBinding.bind(obj, view, R.layout.activity_feedback);
    }
}
