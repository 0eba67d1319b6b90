/*
 * Wraps an inflated draft detail page. The two-argument constructor has mapBindings walk the view
 * tree into a 17-slot array, placing each view that has an id at the slot given in sViewsWithIds
 * and the root at slot 0. The three-argument constructor then casts the slots and hands sixteen of
 * them to the superclass. The only state is mDirtyFlags, read and written under the instance lock:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;
import com.alneza.huitun.widget.ArtMoreInfoLayout2;

/**
 * Concrete binding for R.layout.fragment_ai_draw_draft_detail_page: maps the root and the views
 * with ids to WelnoTiaDraftDetailPageBinding. It binds no variables, so a rebind only clears the
 * dirty flag.
 */
public class FragmentWelnoTiaDraftDetailPageBinding extends WelnoTiaDraftDetailPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids fill slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_one, 1);
        sViewsWithIds.put(R.id.text_two, 2);
        sViewsWithIds.put(R.id.layout_one, 3);
        sViewsWithIds.put(R.id.text_three, 4);
        sViewsWithIds.put(R.id.text_four, 5);
        sViewsWithIds.put(R.id.text_five, 6);
        sViewsWithIds.put(R.id.text_six, 7);
        sViewsWithIds.put(R.id.layout_two, 8);
        sViewsWithIds.put(R.id.text_seven, 9);
        sViewsWithIds.put(R.id.text_eight, 10);
        sViewsWithIds.put(R.id.art_more_info, 11);
        sViewsWithIds.put(R.id.iv_icon_one, 12);
        sViewsWithIds.put(R.id.layout_three, 13);
        sViewsWithIds.put(R.id.iv_icon_two, 14);
        sViewsWithIds.put(R.id.layout_four, 15);
        sViewsWithIds.put(R.id.iv_icon_three, 16);
    }
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending before the constructor's
     * invalidateAll narrows it to bit 0.
     */
    public long mDirtyFlags = -1;

    public FragmentWelnoTiaDraftDetailPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot in sViewsWithIds, so the array covers slots 0
        // through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FragmentWelnoTiaDraftDetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // is slot 12 (iv_icon_one) and the fourth is slot 3 (layout_one). Reordering them hands a
        // view to the wrong field, or throws ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[3]
            , (ArtMoreInfoLayout2) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first rebind, which only resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
        // The local field count passed up is 0, so no observable is tracked and a field change
        // never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; after this, hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
