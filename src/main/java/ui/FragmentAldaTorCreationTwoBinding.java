/*
 * Builds the concrete binding for the second sound-clone creation step: a top bar with a back
 * button and title, a cover image, an action row with a play image, a progress bar and status
 * text, a recycler view, and a bottom container. The two-argument constructor runs mapBindings to
 * gather the root and ten id-bearing views into an array; the array constructor hands ten of them
 * to the parent class and keeps the root. A dirty flag drives rebinding: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.fragment_sound_clone_creation_two: maps the root and the views
 * with ids to AldaTorCreationTwoBinding. It binds no variables, so a rebind only clears the dirty
 * flag.
 */
public class FragmentAldaTorCreationTwoBinding extends AldaTorCreationTwoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 10 must line up with the indices the array constructor reads; a mismatch
        // would cast the wrong view or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.action_layout, 5);
        sViewsWithIds.put(R.id.play_image, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.status_text, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding reads as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    public FragmentAldaTorCreationTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 and ten ids in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentAldaTorCreationTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so the slots are read as
        // 2, 1, 10, 5, 4, 6, 7, 9, 3, 8. A local field count of zero means nothing observable is
        // tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ZzHorizontalProgressBar) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root,
        // where DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings.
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
            // 0x1 is the only bit set; any nonzero value is read as pending.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the superclass schedules the actual executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched fields, so no change calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to run, clearing the flag ends the rebind.
            mDirtyFlags = 0;
        }
    }
}
