/*
 * Builds the binding for the about-us layout from an inflated root. The first constructor has
 * mapBindings gather the root and five views with ids into a six-slot array. The second hands
 * slots 5 to 1 to the parent, keeps slot 0 as the root and marks everything dirty.
 * hasPendingBindings, invalidateAll and executeBindings share mDirtyFlags under the object's lock.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.activity_about_us: maps the root and the views with ids to
 * ActivityAboutUsBinding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.layout_middle, 3);
        sViewsWithIds.put(R.id.layout_extra, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts non-zero, so the binding counts as pending until executeBindings first clears it.
     */
    public long mDirtyFlags = -1;

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views from slot 5 down to slot 1. Slots 2 to 5 are cast to
        // FrameLayout and slot 1 to TextView, so a view of another type in the layout fails here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Nothing is observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
