/*
 * Turns an inflated toolbar_primary tree into its binding. mapBindings collects three views by
 * slot, and the constructor passes them to ToolbarPrimaryBinding in AppBarLayout, Toolbar, title
 * order. Nothing is bound from data, so mDirtyFlags is the whole state. invalidateAll sets it and
 * schedules a rebind, and executeBindings resets it to zero.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.toolbar_primary: maps the root and the views with ids to
 * ToolbarPrimaryBinding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class ToolbarPrimaryBindingImpl extends ToolbarPrimaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
    }

    public long mDirtyFlags = -1;

    public ToolbarPrimaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the array: the root in slot 0 plus the two ids in sViewsWithIds. A new id
        // view needs both a larger count and a new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ToolbarPrimaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind once the views are stored.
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
        // The count passed up is 0, so no observable fields are registered and no change ever
        // calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
