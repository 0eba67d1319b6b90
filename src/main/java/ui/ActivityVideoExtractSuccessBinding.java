/*
 * Fills the layout's player view, play button, progress bar, info text and save button into the
 * parent binding and keeps only the root here. mapBindings places each view by slot and the
 * constructor passes slots 1 to 5 to the parent in its parameter order. A dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.activity_video_extract_success: maps the root and the views with
 * ids to VideoExtractSuccessBinding. It binds no variables, so a rebind only clears the dirty
 * flag.
 */
public class ActivityVideoExtractSuccessBinding extends VideoExtractSuccessBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids run 1 to 5 and the array size is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.play_button, 2);
        sViewsWithIds.put(R.id.progress_view, 3);
        sViewsWithIds.put(R.id.info_view, 4);
        sViewsWithIds.put(R.id.save_button, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * All bits set initially, so a rebind is pending before construction ends.
     */
    public long mDirtyFlags = -1;

    public ActivityVideoExtractSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityVideoExtractSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ordered by the parent's parameters: info_view at 4, play_button at 2, player_view at 1,
        // progress_view at 3, save_button at 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (PlayerView) bindings[1]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used for the root; setRootTag then attaches this binding to
        // the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Single bit for the one rebind, scheduled outside the lock.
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
        // With no observed fields, changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
