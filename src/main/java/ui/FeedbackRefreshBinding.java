/*
 * Concrete binding for activity_feedback that fills a five-slot array through mapBindings and
 * treats the included toolbar binding as local field 0. Dirty state lives in two bits of
 * mDirtyFlags: bit 1 is set by onToolbarChanged and bit 2 by invalidateAll, and hasPendingBindings
 * also asks the toolbar binding. executeBindings clears the flags and then runs the toolbar's
 * pending bindings. The toolbar shares this binding's lifecycle owner.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.huitun.R;

public class FeedbackRefreshBinding extends FeedbackBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout mboundView0;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    static {
        // Slot 0 is the root RelativeLayout, the toolbar include inside it takes slot 1, and
        // refreshLayout, recyclerView and bottom_linear take slots 2 to 4.
        INCLUDES.setIncludes(0, new String[]{"toolbar_2d3039"}, new int[]{1}, new int[]{R.layout.toolbar_2d3039});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.refreshLayout, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
        VIEWS_WITH_IDS.put(R.id.bottom_linear, 4);
    }

    public FeedbackRefreshBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public FeedbackRefreshBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 tells the base there is one observed local field, the toolbar. Slot 4, the
        // bottom_linear view, is the one cast to TextView and stored as titleText.
        super(dataBindingComponent, view, 1, (TextView) objArr[4], (RecyclerView) objArr[3], (SmartRefreshLayout) objArr[2], (Toolbar2d3039Binding) objArr[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending toolbar bit 1 is replaced by 2; either value
            // keeps hasPendingBindings true.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, the toolbar, is handled; any other id reports no change.
        if (i != 0) {
            return false;
        }
        return onToolbarChanged((Toolbar2d3039Binding) obj, i2);
    }

    // Marks the included toolbar as dirty when any of its fields changes.
    public final boolean onToolbarChanged(Toolbar2d3039Binding toolbar2d3039Binding, int i) {
        // Example: with flags at 0, change id 0 turns them into 1 and returns true. Any other id
        // returns false and leaves the flags untouched.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
