/*
 * Turns the inflated fragment_live_decoration_background view tree into the typed fields of
 * FragmentLiveDecorationBackgroundBinding. The id table places the tab layout and the two lists in
 * slots 1 to 3 of a four-slot array. The constructor hands those slots to the parent in the
 * parent's parameter order and keeps the LinearLayout root itself. The dirty flag is read and
 * written only under the object's lock, by invalidateAll, hasPendingBindings and executeBindings.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.fragment_live_decoration_background: maps the root and the views
 * with ids to FragmentLiveDecorationBackgroundBinding. It binds no variables, so a rebind only
 * clears the dirty flag.
 */
public class FragmentLiveDecorationBackgroundBindingImpl extends FragmentLiveDecorationBackgroundBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.recyclerView_top, 2);
        sViewsWithIds.put(R.id.recyclerView_bottom, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so work counts as pending before invalidateAll narrows it
     * to 1.
     */
    public long mDirtyFlags = -1;

    public FragmentLiveDecorationBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentLiveDecorationBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order (bottom list, top list, tab
        // layout), not slot order, which is why slots 3, 2 and 1 appear in that sequence.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[2]
            , (DslTabLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it requests sees every field already set.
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
            // 0x1 is the only bit used, so the flag is set outright.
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
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag under the same lock as hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
