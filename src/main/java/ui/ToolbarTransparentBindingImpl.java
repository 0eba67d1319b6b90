/*
 * Concrete form of ToolbarTransparentBinding. It maps the toolbar_transparent views into three
 * slots, with the AppBarLayout root at 0, the toolbar at 1 and the title at 2. It passes them to
 * the abstract class, which stores them in its final fields. With no includes and no variables,
 * construction only marks the binding dirty and requests a rebind, and executeBindings clears the
 * flag.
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

public class ToolbarTransparentBindingImpl extends ToolbarTransparentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIds;

    public long dirtyFlags = -1;
    public ToolbarTransparentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }
    public ToolbarTransparentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order and the parameter order match, so the root goes first.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is reached through the inherited appBarLayout field, which the superclass
        // constructor has just set.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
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
    }
    static {
        // binding index of each view id
        sparseIds = new SparseIntArray();
        // Slot 0 is left to the root AppBarLayout, so the ids start at 1.
        sparseIds.put(R.id.toolbar, 1);
        sparseIds.put(R.id.toolbarTitle, 2);
    }
}
