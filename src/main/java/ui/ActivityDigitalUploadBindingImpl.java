/*
 * Fills ActivityDigitalUploadBinding with the views of R.layout.activity_digital_upload and keeps
 * the root LinearLayout itself. A static table tells mapBindings the slot for each of the seven
 * ids, and the constructor hands those slots to the superclass constructor before it marks the
 * binding dirty. No variables are bound, so the dirty flag only records that one executeBindings
 * pass is due, and that pass clears it.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.activity_digital_upload: maps the root and the views with ids to
 * ActivityDigitalUploadBinding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivityDigitalUploadBindingImpl extends ActivityDigitalUploadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the seven ids take slots 1 to 7, so the count given to mapBindings
        // is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_work_title, 1);
        sViewsWithIds.put(R.id.iv_digital_video, 2);
        sViewsWithIds.put(R.id.btn_reselect, 3);
        sViewsWithIds.put(R.id.layout_result, 4);
        sViewsWithIds.put(R.id.tv_result_msg, 5);
        sViewsWithIds.put(R.id.layout_submit, 6);
        sViewsWithIds.put(R.id.tv_submit, 7);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts at -1, so the binding counts as pending until its first pass.
     */
    public long mDirtyFlags = -1;

    public ActivityDigitalUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityDigitalUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order of the superclass constructor's parameters, not in
        // slot order: for example, slot 6 holds layout_submit and goes first. A cast to the wrong
        // type fails with a ClassCastException here, but three TextView slots could be swapped
        // without any error.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
            // Any nonzero value counts as pending for hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
