/*
 * Concrete binding for a screen of 15 mapped views: a LinearLayout root, an included transparent
 * toolbar, and 13 views found by id that are handed to the ArtCreateBinding superclass. The static
 * block runs before any instance exists and fills the include table and the id table that
 * mapBindings uses to place each view in its slot. The toolbar's binding is tied to this one:
 * lifecycle owner, invalidation, pending checks and execution are all passed down to it.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alneza.huitun.R;

public class ActivityDigitalSellNewBinding extends ArtCreateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIds;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Filled from slot 1 of the mapped array, where mapBindings puts the binding of the included
     * toolbar.
     */
    @Nullable
    public final ToolbarTransparentBinding toolbarBinding;

    public long dirtyFlags = -1;
    public ActivityDigitalSellNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, sparseIds));
    }
    public ActivityDigitalSellNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in index order. For example,
        // bindings[13] is the view whose id btn_next maps to 13 below, and it goes first as a
        // LinearLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (SeekBar) bindings[9]
            , (SeekBar) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            );
        this.toolbarBinding = (ToolbarTransparentBinding) bindings[1];
        // Registers the toolbar binding as a contained child of this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both bindings follow one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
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
        // Marks the toolbar dirty as well, so the rebind requested next also runs the toolbar's
        // bindings.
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
        // This binding's own flags are cleared under the lock first, and the toolbar's pending
        // bindings then run outside it.
        executeBindingsOn(toolbarBinding);
    }
    static {
        // the included toolbar sits at binding index 1 inside the root at index 0
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0
            , new String[] {"toolbar_transparent"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_transparent});
        // binding index of each view id
        sparseIds = new SparseIntArray();
        // The ids take slots 2 to 14. Together with the root at 0 and the toolbar include at 1,
        // they fill exactly the 15 slots sized above.
        sparseIds.put(R.id.layout_center, 2);
        sparseIds.put(R.id.layout_creation_palette, 3);
        sparseIds.put(R.id.iv_creation_detail_background, 4);
        sparseIds.put(R.id.iv_creation_detail, 5);
        sparseIds.put(R.id.layout_sound_select, 6);
        sparseIds.put(R.id.iv_sound_name, 7);
        sparseIds.put(R.id.tv_sound_name, 8);
        sparseIds.put(R.id.seekbar_speed, 9);
        sparseIds.put(R.id.tv_seekbar_speed, 10);
        sparseIds.put(R.id.seekbar_volume, 11);
        sparseIds.put(R.id.tv_seekbar_volume, 12);
        sparseIds.put(R.id.btn_next, 13);
        sparseIds.put(R.id.tv_art_create, 14);
    }
}
