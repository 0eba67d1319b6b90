/*
 * Connects layout_digital_card_cm002 to DigitalCardCm002Binding. It covers five Guidelines, a card
 * FrameLayout, a card ImageView, a logo ImageView and six TextViews, with the ConstraintLayout
 * root kept in this class. mapBindings fills a 15-slot array from sViewsWithIds, and the array
 * constructor forwards fourteen slots in the superclass's parameter order. mDirtyFlags, guarded by
 * the instance lock, tracks whether a rebind is pending.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.layout_digital_card_cm002: maps the root and the views with ids to
 * DigitalCardCm002Binding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class LayoutDigitalCardCm002Binding extends DigitalCardCm002Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The Guidelines take slots 1 to 5, card_frame slot 6, the two images slots 7 and 8, and
        // the text views slots 9 to 14. Slot 0 is the root.
        sViewsWithIds.put(R.id.guideline_top, 1);
        sViewsWithIds.put(R.id.guideline_bottom, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_center, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
        sViewsWithIds.put(R.id.card_frame, 6);
        sViewsWithIds.put(R.id.card_image, 7);
        sViewsWithIds.put(R.id.logo_image, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.subtitle_text, 10);
        sViewsWithIds.put(R.id.detail_text, 11);
        sViewsWithIds.put(R.id.date_text, 12);
        sViewsWithIds.put(R.id.name_text, 13);
        sViewsWithIds.put(R.id.footer_text, 14);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * -1 marks a new binding as pending.
     */
    public long mDirtyFlags = -1;

    public LayoutDigitalCardCm002Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus fourteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public LayoutDigitalCardCm002Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Guidelines are passed as top (1), start (3), center (4), end (5), bottom (2). The
        // logo image (8) comes before the card image (7). The texts follow as title (9), subtitle
        // (10), name (13), date (12), detail (11), footer (14). This order must match the
        // superclass parameters.
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial -1, means pending.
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
        // No observables are tracked, so nothing triggers a rebind.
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
