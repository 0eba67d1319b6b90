/*
 * Maps the views of R.layout.fragment_ai_draw_create_text onto the fields of
 * FragmentWelnoTiaCreateTextBinding. The id table places 27 views in slots 1 to 27 of a 28-slot
 * array filled by mapBindings. The constructor passes them to the parent in that constructor's
 * parameter order and keeps only the NestedScrollView root from slot 0 itself. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty flag under the object's lock.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.fragment_ai_draw_create_text: maps the root and the views with ids
 * to FragmentWelnoTiaCreateTextBinding. It binds no variables, so a rebind only clears the dirty
 * flag.
 */
public class FragmentWelnoTiaCreateTextBindingImpl extends FragmentWelnoTiaCreateTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so numbering starts at 1. The highest slot, 27, must stay below the
        // 28 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_label_prompt, 5);
        sViewsWithIds.put(R.id.layout_prompt, 6);
        sViewsWithIds.put(R.id.et_prompt, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.tv_label_negative, 9);
        sViewsWithIds.put(R.id.rv_tags, 10);
        sViewsWithIds.put(R.id.rv_presets, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.layout_style, 13);
        sViewsWithIds.put(R.id.tv_label_style, 14);
        sViewsWithIds.put(R.id.rv_style, 15);
        sViewsWithIds.put(R.id.tv_label_model, 16);
        sViewsWithIds.put(R.id.rv_model, 17);
        sViewsWithIds.put(R.id.rv_lora, 18);
        sViewsWithIds.put(R.id.tv_label_size, 19);
        sViewsWithIds.put(R.id.layout_size, 20);
        sViewsWithIds.put(R.id.tv_label_ratio, 21);
        sViewsWithIds.put(R.id.rv_ratio, 22);
        sViewsWithIds.put(R.id.tv_label_quality, 23);
        sViewsWithIds.put(R.id.rv_quality, 24);
        sViewsWithIds.put(R.id.rv_sampler, 25);
        sViewsWithIds.put(R.id.tv_label_seed, 26);
        sViewsWithIds.put(R.id.switch_enhance, 27);
    }
    @NonNull
    public final NestedScrollView mboundView0;
    /**
     * -1 sets every bit, so work counts as pending before invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;

    public FragmentWelnoTiaCreateTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: one root plus 27 ids. For example, R.id.et_prompt maps to slot 7 and reaches
        // the parent as the EditText argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public FragmentWelnoTiaCreateTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 2 (the
        // title text) comes before slot 1 (the header layout). Moving an argument either hands a
        // view to the wrong parent field or fails to compile where the types differ.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (EditText) bindings[7]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[13]
            , (View) bindings[12]
            , (FrameLayout) bindings[20]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[22]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[25]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (Switch) bindings[27]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[16]
            , (TextView) bindings[26]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's tag, then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the requested rebind sees all fields set.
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
            // 0x1 is the only flag bit, so it is set outright.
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
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that hasPendingBindings uses.
            mDirtyFlags = 0;
        }
    }
}
