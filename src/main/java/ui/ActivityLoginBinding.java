/*
 * Binds the login layout's views to typed final fields so callers can reach its tab bar, input
 * fields, images and buttons without lookups. A static table gives each view with an id a slot
 * number, mapBindings fills an array by those slots from the root view, and the three-argument
 * constructor copies each slot into its field. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind with this layout id, and the default component is used when
 * none is given. No variables or observed fields exist, so the dirty flag is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.activity_login, built by the mapper from the inflated root. It binds no
 * variables, so a rebind only clears the dirty flag.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to bind from nested include tags.
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1; the highest slot is 20, which is
        // why the mapper array is sized 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.ll_login_phone, 2);
        sViewsWithIds.put(R.id.ll_area_code, 3);
        sViewsWithIds.put(R.id.tv_area_code, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.btn_get_code, 7);
        sViewsWithIds.put(R.id.ll_login_email, 8);
        sViewsWithIds.put(R.id.et_email, 9);
        sViewsWithIds.put(R.id.et_email_code, 10);
        sViewsWithIds.put(R.id.btn_get_code_email, 11);
        sViewsWithIds.put(R.id.ll_login_account, 12);
        sViewsWithIds.put(R.id.et_account, 13);
        sViewsWithIds.put(R.id.et_account_password, 14);
        sViewsWithIds.put(R.id.et_pic_code, 15);
        sViewsWithIds.put(R.id.iv_pic_code, 16);
        sViewsWithIds.put(R.id.btn_login, 17);
        sViewsWithIds.put(R.id.iv_agree, 18);
        sViewsWithIds.put(R.id.btn_service_agreement, 19);
        sViewsWithIds.put(R.id.btn_service_privacy, 20);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView btnGetCode;
    @NonNull
    public final TextView btnGetCodeEmail;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView btnServiceAgreement;
    @NonNull
    public final TextView btnServicePrivacy;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etAccountPassword;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etEmailCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPicCode;
    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final ImageView ivPicCode;
    @NonNull
    public final LinearLayout llAreaCode;
    @NonNull
    public final LinearLayout llLoginAccount;
    @NonNull
    public final LinearLayout llLoginEmail;
    @NonNull
    public final LinearLayout llLoginPhone;
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final TextView tvAreaCode;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    public long mDirtyFlags = -1;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots are the root at 0 plus the 20 ids above; mapBindings walks the view tree
        // and stores each matching view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; there are none, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        // Each cast must match the layout's view class: slot 7 holds the view with id
        // btn_get_code, and any class other than TextView there throws ClassCastException while
        // the binding is built.
        this.btnGetCode = (TextView) bindings[7];
        this.btnGetCodeEmail = (TextView) bindings[11];
        this.btnLogin = (TextView) bindings[17];
        this.btnServiceAgreement = (TextView) bindings[19];
        this.btnServicePrivacy = (TextView) bindings[20];
        this.etAccount = (EditText) bindings[13];
        this.etAccountPassword = (EditText) bindings[14];
        this.etCode = (EditText) bindings[6];
        this.etEmail = (EditText) bindings[9];
        this.etEmailCode = (EditText) bindings[10];
        this.etPhone = (EditText) bindings[5];
        this.etPicCode = (EditText) bindings[15];
        this.ivAgree = (ImageView) bindings[18];
        this.ivPicCode = (ImageView) bindings[16];
        this.llAreaCode = (LinearLayout) bindings[3];
        this.llLoginAccount = (LinearLayout) bindings[12];
        this.llLoginEmail = (LinearLayout) bindings[8];
        this.llLoginPhone = (LinearLayout) bindings[2];
        this.tabLayout = (DslTabLayout) bindings[1];
        this.tvAreaCode = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings reads to place the root at slot 0;
        // setRootTag then records this binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock guards every write to mDirtyFlags, so this read sees the latest value from
        // invalidateAll or executeBindings.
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
            // One bit is enough because there is only one thing to rebind; requestRebind runs
            // after the lock is released.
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
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is touched because nothing is bound
            // from variables.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the deprecated overload, which inflates with no parent
        // and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form but with the default component; when attachToRoot is true
        // the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and binds it through the mapper, returning the
        // typed binding.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning this class for this layout id.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
