/*
 * Builds the concrete binding for R.layout.fragment_creation_dubbing. mapBindings fills an 18-slot
 * array from the inflated tree, and the constructor casts seventeen slots to widget types and
 * hands them to the CreationDubbingBinding constructor. It keeps the LinearLayout root in
 * mboundView0, tags it with this binding and requests a first rebind. mDirtyFlags, guarded by the
 * instance lock, is the only state that changes afterwards.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.fragment_creation_dubbing: maps the root and the views with ids to
 * CreationDubbingBinding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class FragmentCreationDubbingBinding extends CreationDubbingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.progress_layout, 6);
        sViewsWithIds.put(R.id.controls_layout, 7);
        sViewsWithIds.put(R.id.play_button, 8);
        sViewsWithIds.put(R.id.current_time_text, 9);
        sViewsWithIds.put(R.id.seek_bar, 10);
        sViewsWithIds.put(R.id.total_time_text, 11);
        sViewsWithIds.put(R.id.speed_layout, 12);
        sViewsWithIds.put(R.id.speed_text, 13);
        sViewsWithIds.put(R.id.volume_text, 14);
        sViewsWithIds.put(R.id.pitch_text, 15);
        sViewsWithIds.put(R.id.save_text, 16);
        // Ids take slots 1 to 17 and the root takes slot 0, so the array size given to mapBindings
        // is 18. Adding an id needs a new slot and a larger count.
        sViewsWithIds.put(R.id.share_text, 17);
    }
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1;

    public FragmentCreationDubbingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public FragmentCreationDubbingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 goes first, then
        // slot 8, then slot 7, and so on. Each cast must match the widget at that slot, or the
        // constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (SeekBar) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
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
        // Returns false because the 0 given to the superclass registers no observed fields that
        // could change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
