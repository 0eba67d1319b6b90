/*
 * Builds the concrete binding for R.layout.fragment_digital_card_new_one, whose root is a
 * NestedScrollView. mapBindings fills a 19-slot array, and eighteen slots are cast and passed to
 * the DigitalCardNewOneBinding constructor. The root is held in mboundView0, tagged with this
 * binding and queued for a first rebind. Only mDirtyFlags changes afterwards, under the instance
 * lock.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.fragment_digital_card_new_one: maps the root and the views with
 * ids to DigitalCardNewOneBinding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class FragmentDigitalCardNewOneBinding extends DigitalCardNewOneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.image_one, 4);
        sViewsWithIds.put(R.id.text_one, 5);
        sViewsWithIds.put(R.id.edit_one, 6);
        sViewsWithIds.put(R.id.edit_two, 7);
        sViewsWithIds.put(R.id.text_two, 8);
        sViewsWithIds.put(R.id.layout_middle, 9);
        sViewsWithIds.put(R.id.image_two, 10);
        sViewsWithIds.put(R.id.text_five, 11);
        sViewsWithIds.put(R.id.layout_bottom, 12);
        sViewsWithIds.put(R.id.image_three, 13);
        sViewsWithIds.put(R.id.text_six, 14);
        sViewsWithIds.put(R.id.seek_bar_one, 15);
        sViewsWithIds.put(R.id.text_three, 16);
        sViewsWithIds.put(R.id.seek_bar_two, 17);
        // Eighteen ids fill slots 1 to 18 after the root at slot 0, so the count handed to
        // mapBindings is 19.
        sViewsWithIds.put(R.id.text_four, 18);
    }
    @NonNull
    public final NestedScrollView mboundView0;
    public long mDirtyFlags = -1;

    public FragmentDigitalCardNewOneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FragmentDigitalCardNewOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, the fifth and sixth
        // arguments are the EditText slots 6 and 7, and the two SeekBar arguments are slots 15 and
        // 17. If a widget type changes in the layout, its cast here must change too.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[9]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[12]
            , (SeekBar) bindings[15]
            , (SeekBar) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the marker tag on the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a rebind is owed. The field starts at -1, so a fresh instance stays
            // pending until its first executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
