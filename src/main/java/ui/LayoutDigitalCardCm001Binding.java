/*
 * Connects the views of layout_digital_card_cm001 to DigitalCardCm001Binding: two images (card and
 * header) and six text views for a person's and a company's details. The FrameLayout root is kept
 * in this class. mapBindings fills a 9-slot array, and the array constructor passes eight of its
 * slots up in the superclass's parameter order. mDirtyFlags, guarded by the instance lock, tracks
 * the pending rebind.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.layout_digital_card_cm001: maps the root and the views with ids to
 * DigitalCardCm001Binding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class LayoutDigitalCardCm001Binding extends DigitalCardCm001Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The images take slots 1 and 2 and the six text views slots 3 to 8. Slot 0 is the root.
        sViewsWithIds.put(R.id.iv_card_image, 1);
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.user_name_view, 3);
        sViewsWithIds.put(R.id.job_title_view, 4);
        sViewsWithIds.put(R.id.company_name_view, 5);
        sViewsWithIds.put(R.id.phone_view, 6);
        sViewsWithIds.put(R.id.email_view, 7);
        sViewsWithIds.put(R.id.company_address_view, 8);
    }
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * -1 leaves the binding pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public LayoutDigitalCardCm001Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LayoutDigitalCardCm001Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots: company_address_view (8),
        // company_name_view (5), email_view (7), the two images (1, 2), job_title_view (4),
        // phone_view (6), then user_name_view (3).
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending.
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
        // No observables are tracked, so no field change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
