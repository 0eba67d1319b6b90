/*
 * Builds the binding for the sound clone creation layout. mapBindings gathers the root and the
 * view pager into a two-slot array; the pager in slot 1 goes to the parent, and the LinearLayout
 * root in slot 0 is kept and tagged. mDirtyFlags is read by hasPendingBindings and set by
 * invalidateAll and executeBindings under the object's lock; it is the only state that changes
 * after construction.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.activity_sound_clone_creation: maps the root and the views with
 * ids to ActivityAldaTorCreationBinding. It binds no variables, so a rebind only clears the dirty
 * flag.
 */
public class ActivityAldaTorCreationBindingImpl extends ActivityAldaTorCreationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager fills slot 1; with the root in slot 0, that makes the 2 slots asked of
        // mapBindings.
        sViewsWithIds.put(R.id.view_pager, 1);
    }
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1;

    public ActivityAldaTorCreationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityAldaTorCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // No observable fields are watched, so false is always returned and nothing is marked
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
