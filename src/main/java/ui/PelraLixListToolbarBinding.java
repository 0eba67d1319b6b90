/*
 * Concrete binding that fills the PelraLixListBinding fields from a five-slot array and adds a
 * root LinearLayout and an included transparent-toolbar binding. mapBindings builds the array from
 * the include and id tables. The constructor casts each slot, registers the toolbar as a child
 * binding and marks everything dirty. Its single dirty bit means invalidate all, onFieldChange
 * ignores every change, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to the toolbar binding.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alneza.huitun.R;

public class PelraLixListToolbarBinding extends PelraLixListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five slots are 0 for the root LinearLayout, 1 for the toolbar include, 2 for the tab
        // layout, 3 for the refresh layout and 4 for the list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {1},
            new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are passed to super in reverse order, 4, 3, 2, to match the base parameter
        // order of recyclerView, refreshLayout and tabLayout.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final ToolbarTransparentBinding toolbarTransparent;

    public PelraLixListToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must match IncludedLayouts(5) so that every slot index in the tables exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PelraLixListToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.angcyo.tablayout.DslTabLayout) bindings[2]
            );
        this.toolbarTransparent = (ToolbarTransparentBinding) bindings[1];
        // Registering the include makes this binding its parent, so the two bindings are refreshed
        // together.
        setContainedBinding(this.toolbarTransparent);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This narrows the all-ones initial flags to 0x1 and schedules the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All access to mDirtyFlags locks this object.
                mDirtyFlags = 0x1L;
        }
        toolbarTransparent.invalidateAll();
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (toolbarTransparent.hasPendingBindings()) {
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
        toolbarTransparent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changes never trigger a rebind.
        return false;
    }







    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here is set from an expression; the pass clears the flags and runs the
            // toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarTransparent);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
