/*
 * Connects the layout_bottom_nav_creation_detail views to BottomNavCreationDetailBinding.
 * mapBindings fills a 10-slot array: slot 0 is the root LinearLayout, and slots 1 to 9 hold three
 * nav entries, each made of an item LinearLayout, an icon and a label. The second constructor
 * passes these up grouped by type. mDirtyFlags, kept under the instance lock, is set by
 * invalidateAll and cleared by executeBindings.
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

/**
 * Concrete binding for R.layout.layout_bottom_nav_creation_detail: maps the root and the views
 * with ids to BottomNavCreationDetailBinding. It binds no variables, so a rebind only clears the
 * dirty flag.
 */
public class LayoutBottomNavCreationDetailBinding extends BottomNavCreationDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids come in groups of three (item, icon, label), so each entry takes slots n, n+1 and
        // n+2, for n = 1, 4 and 7.
        sViewsWithIds.put(R.id.nav_first, 1);
        sViewsWithIds.put(R.id.icon_first, 2);
        sViewsWithIds.put(R.id.label_first, 3);
        sViewsWithIds.put(R.id.nav_second, 4);
        sViewsWithIds.put(R.id.icon_second, 5);
        sViewsWithIds.put(R.id.label_second, 6);
        sViewsWithIds.put(R.id.nav_third, 7);
        sViewsWithIds.put(R.id.icon_third, 8);
        sViewsWithIds.put(R.id.label_third, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * -1 marks a new binding as pending until executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    public LayoutBottomNavCreationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slot 0 plus the nine slots that hold views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public LayoutBottomNavCreationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type: the three items (1, 4, 7), then the icons (2, 5, 8), then
        // the labels (3, 6, 9). This order must match the superclass parameters.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag reports pending work.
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
        // No observable fields exist, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
}
