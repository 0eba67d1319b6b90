/*
 * Binds R.layout.fragment_digital_card_new_two to twenty typed fields plus its NestedScrollView
 * root. The fields are one FrameLayout, one DslTabLayout, three LinearLayouts, seven EditTexts,
 * one ImageView, two SeekBars and five TextViews. The static inflate and bind methods create the
 * binding. The constructor reads a 21-slot array from mapBindings, tags the root and requests a
 * first rebind. No variables or observed fields exist, so mDirtyFlags under the instance lock is
 * the only state that changes.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.fragment_digital_card_new_two, built by the mapper from the inflated root.
 * It binds no variables, so a rebind only clears the dirty flag.
 */
public class FragmentDigitalCardNewTwoBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_card, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.layout_tab_one, 3);
        sViewsWithIds.put(R.id.ed_name, 4);
        sViewsWithIds.put(R.id.ed_job_title, 5);
        sViewsWithIds.put(R.id.ed_company, 6);
        sViewsWithIds.put(R.id.ed_phone_number, 7);
        sViewsWithIds.put(R.id.ed_email, 8);
        sViewsWithIds.put(R.id.ed_address, 9);
        sViewsWithIds.put(R.id.layout_tab_two, 10);
        sViewsWithIds.put(R.id.ll_sound_select, 11);
        sViewsWithIds.put(R.id.iv_sound_name, 12);
        sViewsWithIds.put(R.id.tv_sound_name, 13);
        sViewsWithIds.put(R.id.et_content, 14);
        sViewsWithIds.put(R.id.tv_content_count, 15);
        sViewsWithIds.put(R.id.sb_speed, 16);
        sViewsWithIds.put(R.id.tv_speed, 17);
        sViewsWithIds.put(R.id.sb_quality, 18);
        sViewsWithIds.put(R.id.tv_quality, 19);
        // Slots 1 to 20 follow the view ids, with the root at slot 0, so the array passed to
        // mapBindings has 21 entries. A new id would need slot 21 and a count of 22.
        sViewsWithIds.put(R.id.btn_submit, 20);
    }
    @NonNull
    public final NestedScrollView mboundView0;
    /**
     * Each view field is final and set once in the constructor from the slot registered for its
     * id, so it points at the same view for the binding's lifetime.
     */
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText edAddress;
    @NonNull
    public final EditText edCompany;
    @NonNull
    public final EditText edEmail;
    @NonNull
    public final EditText edJobTitle;
    @NonNull
    public final EditText edName;
    @NonNull
    public final EditText edPhoneNumber;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final FrameLayout flCard;
    @NonNull
    public final ImageView ivSoundName;
    @NonNull
    public final LinearLayout layoutTabOne;
    @NonNull
    public final LinearLayout layoutTabTwo;
    @NonNull
    public final LinearLayout llSoundSelect;
    @NonNull
    public final SeekBar sbQuality;
    @NonNull
    public final SeekBar sbSpeed;
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final TextView tvContentCount;
    @NonNull
    public final TextView tvQuality;
    @NonNull
    public final TextView tvSoundName;
    @NonNull
    public final TextView tvSpeed;
    /**
     * Non-zero means a rebind is owed. The starting -1 makes a new instance pending even before
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    public FragmentDigitalCardNewTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public FragmentDigitalCardNewTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observed fields, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0
            );
        // Fields are assigned in name order, not slot order, so each index must be checked against
        // the id table above. For example, btnSubmit reads slot 20 because R.id.btn_submit was put
        // at 20.
        this.btnSubmit = (TextView) bindings[20];
        this.edAddress = (EditText) bindings[9];
        this.edCompany = (EditText) bindings[6];
        this.edEmail = (EditText) bindings[8];
        this.edJobTitle = (EditText) bindings[5];
        this.edName = (EditText) bindings[4];
        this.edPhoneNumber = (EditText) bindings[7];
        this.etContent = (EditText) bindings[14];
        this.flCard = (FrameLayout) bindings[1];
        this.ivSoundName = (ImageView) bindings[12];
        this.layoutTabOne = (LinearLayout) bindings[3];
        this.layoutTabTwo = (LinearLayout) bindings[10];
        this.llSoundSelect = (LinearLayout) bindings[11];
        this.sbQuality = (SeekBar) bindings[18];
        this.sbSpeed = (SeekBar) bindings[16];
        this.tabLayout = (DslTabLayout) bindings[2];
        this.tvContentCount = (TextView) bindings[15];
        this.tvQuality = (TextView) bindings[19];
        this.tvSoundName = (TextView) bindings[13];
        this.tvSpeed = (TextView) bindings[17];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the tag the mapper used to spot the root. setRootTag then records this binding on
        // the root view.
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
            // Sets the one dirty bit and lets requestRebind schedule executeBindings instead of
            // running it inline.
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
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDigitalCardNewTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDigitalCardNewTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and inflates through the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDigitalCardNewTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDigitalCardNewTwoBinding>inflateInternal(inflater, R.layout.fragment_digital_card_new_two, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDigitalCardNewTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root unattached, and its layout
        // attributes are not resolved against any parent.
        return ViewDataBinding.<FragmentDigitalCardNewTwoBinding>inflateInternal(inflater, R.layout.fragment_digital_card_new_two, null, false, component);
    }

    public static FragmentDigitalCardNewTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDigitalCardNewTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for an existing view, which must be this layout's root, and casts the
        // result to this class.
        return (FragmentDigitalCardNewTwoBinding)bind(component, view, R.layout.fragment_digital_card_new_two);
    }
}
