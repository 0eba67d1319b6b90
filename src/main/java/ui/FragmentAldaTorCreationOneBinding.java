/*
 * Builds the concrete binding for the first sound-clone creation step, a scrolling root holding a
 * header image, a name input and three buttons. The two-argument constructor runs mapBindings to
 * collect the root and five id-bearing views into an array, and the array constructor passes those
 * views up to the parent class and keeps the root. A dirty flag drives rebinding: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.fragment_sound_clone_creation_one: maps the root and the views
 * with ids to AldaTorCreationOneBinding. It binds no variables, so a rebind only clears the dirty
 * flag.
 */
public class FragmentAldaTorCreationOneBinding extends AldaTorCreationOneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because there are no included layouts to bind.
        sIncludes = null;
        // Each slot number here is the index the array constructor reads for that view, so the two
        // must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 1);
        sViewsWithIds.put(R.id.et_sound_name, 2);
        sViewsWithIds.put(R.id.btn_type_zero, 3);
        sViewsWithIds.put(R.id.btn_type_one, 4);
        sViewsWithIds.put(R.id.btn_upload, 5);
    }
    @NonNull
    public final NestedScrollView mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending before the first rebind.
     */
    public long mDirtyFlags = -1;

    public FragmentAldaTorCreationOneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root in slot 0 plus five ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentAldaTorCreationOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order (4, 3, 5,
        // 2, 1); the local field count of zero means no observable is watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root for
        // DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Guarded by the same lock that invalidateAll and executeBindings take.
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
            // Only bit 0x1 is used; any nonzero value means a rebind is pending.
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
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
