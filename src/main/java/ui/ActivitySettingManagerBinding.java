/*
 * Binds the settings layout's nine text items and its root to typed final fields, so callers can
 * attach listeners without searching the view tree. The static table assigns each id a slot;
 * mapBindings fills an array of ten from the root, and the three-argument constructor copies each
 * slot into a field. Inflate and bind overloads fall through to the library's inflateInternal or
 * bind with this layout id, using the default component when none is passed. Only the dirty flag
 * changes after construction, set by invalidateAll and cleared by executeBindings.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.activity_setting_manager, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivitySettingManagerBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so there are no nested bindings to create.
        sIncludes = null;
        // Slots begin at 1 because slot 0 is the root; the last id, item_logout at 9, makes the
        // array size 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_user_info, 1);
        sViewsWithIds.put(R.id.item_edit_password, 2);
        sViewsWithIds.put(R.id.item_language, 3);
        sViewsWithIds.put(R.id.item_clear_cache, 4);
        sViewsWithIds.put(R.id.item_feedback, 5);
        sViewsWithIds.put(R.id.item_service_phone, 6);
        sViewsWithIds.put(R.id.item_about_us, 7);
        sViewsWithIds.put(R.id.item_write_off, 8);
        sViewsWithIds.put(R.id.item_logout, 9);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView itemAboutUs;
    @NonNull
    public final TextView itemClearCache;
    @NonNull
    public final TextView itemEditPassword;
    @NonNull
    public final TextView itemFeedback;
    @NonNull
    public final TextView itemLanguage;
    @NonNull
    public final TextView itemLogout;
    @NonNull
    public final TextView itemServicePhone;
    @NonNull
    public final TextView itemUserInfo;
    @NonNull
    public final TextView itemWriteOff;
    /**
     * Begins with all bits set, so the binding counts as pending from the moment it exists.
     */
    public long mDirtyFlags = -1;

    public ActivitySettingManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are the root plus nine items; a view with an id outside the table gets no
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivitySettingManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, matching onFieldChange never asking for a rebind.
        super(bindingComponent, root, 0
            );
        // For example slot 7 holds item_about_us, so it lands in itemAboutUs; a non-TextView there
        // fails the cast at construction.
        this.itemAboutUs = (TextView) bindings[7];
        this.itemClearCache = (TextView) bindings[4];
        this.itemEditPassword = (TextView) bindings[2];
        this.itemFeedback = (TextView) bindings[5];
        this.itemLanguage = (TextView) bindings[3];
        this.itemLogout = (TextView) bindings[9];
        this.itemServicePhone = (TextView) bindings[6];
        this.itemUserInfo = (TextView) bindings[1];
        this.itemWriteOff = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag mapBindings used to find the root, then setRootTag links this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last so every field is set before the rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write to the flag.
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
            // Resets the flag to the single bit, then schedules the rebind outside the lock.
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
        // With no observed fields, any notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind has nothing to apply to views, so it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout and returns the binding the mapper builds for it.
        return ViewDataBinding.<ActivitySettingManagerBinding>inflateInternal(inflater, R.layout.activity_setting_manager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingManagerBinding>inflateInternal(inflater, R.layout.activity_setting_manager, null, false, component);
    }

    public static ActivitySettingManagerBinding bind(@NonNull View view) {
        // Binds an existing view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so the view must come from this layout.
        return (ActivitySettingManagerBinding)bind(component, view, R.layout.activity_setting_manager);
    }
}
