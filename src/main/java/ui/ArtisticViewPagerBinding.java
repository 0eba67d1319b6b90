/*
 * Connects the root LinearLayout, an included primary-toolbar layout and a ViewPager2 to the
 * abstract ViewPager2Binding base. The static tables tell mapBindings where each view belongs in a
 * three-slot array. The constructor reads those slots, registers the toolbar binding as its child
 * and marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the included toolbar binding, so parent and child refresh
 * together. onFieldChange never reports a change, and the single dirty bit only means invalidate
 * all.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alneza.huitun.R;

public class ArtisticViewPagerBinding extends ViewPager2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has three slots: 0 is the root layout, 1 is the included toolbar binding and 2
        // is the pager.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view in slot 0, and its binding, inflated from the primary
        // toolbar layout, is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_primary"},
            new int[] {1},
            new int[] {R.layout.toolbar_primary});
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager is found by its id and placed in slot 2, which the second constructor casts to
        // ViewPager2.
        sViewsWithIds.put(R.id.viewpager_artistic, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final ToolbarPrimaryBinding toolbarPrimary;

    public ArtisticViewPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array for the other constructor; the
        // count 3 must match IncludedLayouts(3), or a slot index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ArtisticViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields agrees with onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.toolbarPrimary = (ToolbarPrimaryBinding) bindings[1];
        // Registering the include as a contained binding ties it to this binding as its parent.
        setContainedBinding(this.toolbarPrimary);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set all 64 flag bits; this call narrows them to 0x1
        // and schedules the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks this object.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        toolbarPrimary.invalidateAll();
        // requestRebind schedules executeBindings to run later instead of running it now.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include keeps the whole binding pending even when this binding's own flags are
        // zero.
        if (toolbarPrimary.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarPrimary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }







    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here is set from an expression, so a pass consists of clearing the flags and
            // running the include's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarPrimary);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
