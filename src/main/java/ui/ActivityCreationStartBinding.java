/*
 * Binds a layout of nine views with ids and a root. The nine are two MovingPreviewView widgets,
 * three text views, two linear layouts and two image views, and they go to the superclass. The
 * root stays in this class's own field. After mapping, the root is tagged with this binding and
 * invalidated.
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

import com.alneza.huitun.R;
import com.alneza.huitun.widget.MovingPreviewView;

/**
 * Concrete binding for R.layout.activity_creation_start: maps the root and the views with ids to
 * CreationStartBinding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivityCreationStartBinding extends CreationStartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portrait_preview, 1);
        sViewsWithIds.put(R.id.landscape_preview, 2);
        sViewsWithIds.put(R.id.portrait_tip, 3);
        sViewsWithIds.put(R.id.landscape_tip, 4);
        sViewsWithIds.put(R.id.layout_portrait, 5);
        sViewsWithIds.put(R.id.iv_style_portrait, 6);
        sViewsWithIds.put(R.id.layout_landscape, 7);
        sViewsWithIds.put(R.id.iv_style_landscape, 8);
        // Ten slots in all: the root at 0 and these nine at 1 to 9. The superclass arguments are
        // read from those slots in a different order, starting with btn_start from slot 9.
        sViewsWithIds.put(R.id.btn_start, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1;

    public ActivityCreationStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityCreationStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (MovingPreviewView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (MovingPreviewView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Cleared after mapping; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a pass is due, which holds from construction until executeBindings
                // runs.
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
        // Returning false tells the base class that no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
