/*
 * Binds R.layout.view_load_more_v_style, a FrameLayout holding the four load-more state views
 * (loading, complete, end, fail). The first constructor has mapBindings fill a five-slot array,
 * and the second casts each slot to its field. The static inflate overloads end in inflateInternal
 * with this layout and DataBindingUtil's default component when none is given, and bind looks up
 * the binding for a view already inflated.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.view_load_more_v_style, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class ViewLoadMoreVStyleBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to the state views and slot 0 is the root, so mapBindings is asked for 5
        // slots.
        sViewsWithIds.put(R.id.load_more_loading_view, 1);
        sViewsWithIds.put(R.id.load_more_load_complete_view, 2);
        sViewsWithIds.put(R.id.load_more_load_end_view, 3);
        sViewsWithIds.put(R.id.load_more_load_fail_view, 4);
    }
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView loadMoreLoadCompleteView;
    @NonNull
    public final TextView loadMoreLoadEndView;
    @NonNull
    public final TextView loadMoreLoadFailView;
    @NonNull
    public final LinearLayout loadMoreLoadingView;
    /**
     * Begins as -1 so hasPendingBindings is true before the first executeBindings; invalidateAll
     * then sets it to 1 and requestRebind schedules the pass that clears it.
     */
    public long mDirtyFlags = -1;

    public ViewLoadMoreVStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ViewLoadMoreVStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot numbers match sViewsWithIds: loading 1, complete 2, end 3, fail 4.
        this.loadMoreLoadCompleteView = (TextView) bindings[2];
        this.loadMoreLoadEndView = (TextView) bindings[3];
        this.loadMoreLoadFailView = (TextView) bindings[4];
        this.loadMoreLoadingView = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewLoadMoreVStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false, through the
        // component-taking overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLoadMoreVStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewLoadMoreVStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewLoadMoreVStyleBinding>inflateInternal(inflater, R.layout.view_load_more_v_style, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewLoadMoreVStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLoadMoreVStyleBinding>inflateInternal(inflater, R.layout.view_load_more_v_style, null, false, component);
    }

    /**
     * The cast assumes the view was inflated from view_load_more_v_style.
     */
    public static ViewLoadMoreVStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLoadMoreVStyleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewLoadMoreVStyleBinding)bind(component, view, R.layout.view_load_more_v_style);
    }
}
