/*
 * Binds the user info edit layout's root, header area, avatar image, two text fields and save
 * button to typed final fields. The static table assigns each id a slot; mapBindings fills an
 * array of six from the root, and the three-argument constructor copies the slots into fields.
 * Inflate overloads use the library's inflateInternal with this layout id and bind overloads use
 * its bind, defaulting the component when none is given. Nothing is bound from variables, so the
 * dirty flag, set by invalidateAll and cleared by executeBindings, is the only changing state.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.activity_user_info_edit, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivityUserInfoEditBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no nested bindings are made.
        sIncludes = null;
        // Slot 0 belongs to the root, so ids start at 1; btn_save at slot 5 sets the array size to
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.iv_user_header, 2);
        sViewsWithIds.put(R.id.tv_nick_name, 3);
        sViewsWithIds.put(R.id.tv_user_id, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final View clHeader;
    @NonNull
    public final ImageView ivUserHeader;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvUserId;
    /**
     * All bits set initially, so the binding reports pending work before its first rebind.
     */
    public long mDirtyFlags = -1;

    public ActivityUserInfoEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityUserInfoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.btnSave = (TextView) bindings[5];
        // Typed as plain View, so the cast succeeds for whatever view class cl_header is in the
        // layout.
        this.clHeader = (View) bindings[1];
        this.ivUserHeader = (ImageView) bindings[2];
        this.tvNickName = (TextView) bindings[3];
        this.tvUserId = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to place the root at slot 0; setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the lock that guards every write to the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the flag to one bit and requests a rebind once the lock is released.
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
        // With nothing observed, any notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind has no values to push into views, so it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through with the default component to an inflate with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoEditBinding>inflateInternal(inflater, R.layout.activity_user_info_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and false attach, so the result stands alone until the
        // caller adds it.
        return ViewDataBinding.<ActivityUserInfoEditBinding>inflateInternal(inflater, R.layout.activity_user_info_edit, null, false, component);
    }

    public static ActivityUserInfoEditBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserInfoEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the mapper producing this class for this layout id.
        return (ActivityUserInfoEditBinding)bind(component, view, R.layout.activity_user_info_edit);
    }
}
