/*
 * Concrete binding for the feedback layout. It fills the FeedbackNewBinding fields from a
 * seven-slot array that mapBindings builds using the include and id tables. Two dirty bits are
 * kept: 0x1 marks a change reported by the included toolbar, and 0x2 means invalidate all.
 * onFieldChange routes local field 0 to onChangeToolbar, which sets bit 0x1 and asks for a rebind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also forward to the
 * toolbar binding.
 */
package ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alneza.huitun.R;

public class FeedbackNewToolbarBinding extends FeedbackNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots are 0 for the root RelativeLayout, 1 for the toolbar include and 2 to 6
        // for views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The toolbar include sits inside the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_2d3039"},
            new int[] {1},
            new int[] {R.layout.toolbar_2d3039});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to a fixed slot. For example, type_list goes to slot 2, which the
        // constructor passes as the last super argument, typeList.
        sViewsWithIds.put(R.id.type_list, 2);
        sViewsWithIds.put(R.id.ed_content, 3);
        sViewsWithIds.put(R.id.tv_content_num, 4);
        sViewsWithIds.put(R.id.recyclerview_image, 5);
        sViewsWithIds.put(R.id.bottom_linear, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FeedbackNewToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must match IncludedLayouts(7), or the slot indices in the tables would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FeedbackNewToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves field id 0, which onFieldChange routes to the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (Toolbar2d3039Binding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This call comes after super(...), so this.toolbar has already been assigned from slot 1.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set; the toolbar bit 0x1 is set only by
                // onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass keeps this binding pending even when its own flags are zero.
        if (toolbar.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id falls through and returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((Toolbar2d3039Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(Toolbar2d3039Binding Toolbar, int fieldId) {
        // Only fieldId 0 sets the dirty bit; for any other field id the method returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: right after invalidateAll the flags are 0x2; a toolbar change
                        // ORs in 0x1, giving 0x3, and the next executeBindings resets them to 0.
                        mDirtyFlags |= 0x1L;
                    }
                // Returning true signals the base binding that a rebind is needed.
                return true;
            }
        }
        return false;
    }







    @Override
    public void executeBindings() {
        synchronized(this) {
            // None of this layout's views is bound to an expression, so the pass clears every flag
            // and runs the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
