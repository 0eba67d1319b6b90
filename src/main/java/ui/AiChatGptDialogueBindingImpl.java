/*
 * Concrete binding for the chat dialogue layout that finds its views by id and tracks whether a
 * rebind is pending. The one-view constructor has ViewDataBinding.mapBindings walk the root and
 * fill an eight-slot array: slot 0 holds the root ConstraintLayout, and slots 1 to 7 are filled at
 * the indices listed in sViewsWithIds. The second constructor casts those slots into the
 * superclass fields. The layout declares no variables, so the rebind cycle only sets and clears
 * mDirtyFlags.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public class AiChatGptDialogueBindingImpl extends AiChatGptDialogueBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.btn_send maps to 7,
     * and the constructor casts slot 7 to TextView and passes it as btnSend.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tv_chat_model, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.btn_send, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit flags for pending work. The value -1 sets every bit, so the binding counts as dirty
     * until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public AiChatGptDialogueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus the seven mapped ids, so every index in sViewsWithIds fits
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8
                , sIncludes, sViewsWithIds));
    }
    public AiChatGptDialogueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so btnSend comes from
        // slot 7 while appBarLayout comes from slot 1.
        super(bindingComponent, root, 0
              , (com.google.android.material.appbar.AppBarLayout) bindings[1]
              , (android.widget.TextView) bindings[7]
              , (android.widget.EditText) bindings[6]
              , (androidx.recyclerview.widget.RecyclerView) bindings[4]
              , (androidx.appcompat.widget.Toolbar) bindings[2]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending right after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough to signal a pending rebind, because no variables need their
            // own bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // No variables exist in this layout, so nothing is stored for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flags is what makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
}
