/*
 * Concrete binding for a list screen. A LinearLayout root sits at slot 0 and an included
 * transparent toolbar at slot 1, while a refresh layout and a RecyclerView at slots 2 and 3 go to
 * the RefreshListBinding superclass. The static tables tell mapBindings where each view lands.
 * Every invalidation, pending check, lifecycle change and execution is also applied to the
 * toolbar's binding. With no variables or observed fields, a rebind only clears the flags and runs
 * the toolbar.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.huitun.R;

public class ActivityAldaTorListBinding extends RefreshListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIds;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final ToolbarTransparentBinding toolbarBinding;

    public long dirtyFlags = -1;
    public ActivityAldaTorListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: the root, the toolbar include, the refresh layout and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }
    public ActivityAldaTorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list before the refresh layout, so slot 3 is passed ahead of
        // slot 2.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.toolbarBinding = (ToolbarTransparentBinding) bindings[1];
        // Links the toolbar binding to this one as a contained child, before the root is handled.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar can have pending work of its own, and that also counts as pending
        // here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's own flags have been reset.
        executeBindingsOn(toolbarBinding);
    }
    static {
        // the included toolbar sits at binding index 1 inside the root at index 0
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0
            , new String[] {"toolbar_transparent"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_transparent});
        // binding index of each view id
        sparseIds = new SparseIntArray();
        // refreshLayout and recyclerView take the two slots that follow the root and the include.
        sparseIds.put(R.id.refreshLayout, 2);
        sparseIds.put(R.id.recyclerView, 3);
    }
}
