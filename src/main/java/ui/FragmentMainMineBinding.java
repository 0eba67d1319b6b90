/*
 * Gives typed access to the user, VIP and invite views and the list of
 * R.layout.fragment_main_mine. The static id table tells mapBindings which slot of a fifteen-slot
 * array each view fills. The constructor casts slots 1 to 14 into final fields and keeps the
 * NestedScrollView root from slot 0. invalidateAll, hasPendingBindings and executeBindings share
 * the dirty flag under the object's lock. Each inflate and bind overload ends in the library's
 * inflateInternal or bind with this layout id, using the default component unless one is passed.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.fragment_main_mine, built by the mapper from the inflated root. It binds no
 * variables, so a rebind only clears the dirty flag.
 */
public class FragmentMainMineBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids run from 1 to 14, and each slot must match a read in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_info, 1);
        sViewsWithIds.put(R.id.iv_user_header, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.ll_copy_user_id, 4);
        sViewsWithIds.put(R.id.tv_user_id, 5);
        sViewsWithIds.put(R.id.ll_vip_card, 6);
        sViewsWithIds.put(R.id.tv_vip_name, 7);
        sViewsWithIds.put(R.id.tv_vip_expiration, 8);
        sViewsWithIds.put(R.id.btn_renew, 9);
        sViewsWithIds.put(R.id.tv_remaining_time, 10);
        sViewsWithIds.put(R.id.tv_remaining_unit, 11);
        sViewsWithIds.put(R.id.tv_ai_work_count, 12);
        sViewsWithIds.put(R.id.ll_invite_rewards, 13);
        sViewsWithIds.put(R.id.rv_list, 14);
    }
    /**
     * The root view from slot 0, which the id table never names.
     */
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final TextView btnRenew;
    @NonNull
    public final ImageView ivUserHeader;
    @NonNull
    public final LinearLayout llCopyUserId;
    @NonNull
    public final LinearLayout llInviteRewards;
    @NonNull
    public final LinearLayout llUserInfo;
    @NonNull
    public final LinearLayout llVipCard;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvAiWorkCount;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvRemainingTime;
    @NonNull
    public final TextView tvRemainingUnit;
    @NonNull
    public final TextView tvUserId;
    @NonNull
    public final TextView tvVipExpiration;
    @NonNull
    public final TextView tvVipName;
    /**
     * -1 sets every bit, so the binding reports pending work from the start.
     */
    public long mDirtyFlags = -1;

    public FragmentMainMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus fourteen ids. For example, R.id.rv_list sits in slot 14 and
        // becomes rvList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentMainMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which matches onFieldChange.
        super(bindingComponent, root, 0
            );
        // Each cast trusts the id table. If a view's type in the layout differs from its field
        // type, construction throws ClassCastException.
        this.btnRenew = (TextView) bindings[9];
        this.ivUserHeader = (ImageView) bindings[2];
        this.llCopyUserId = (LinearLayout) bindings[4];
        this.llInviteRewards = (LinearLayout) bindings[13];
        this.llUserInfo = (LinearLayout) bindings[1];
        this.llVipCard = (LinearLayout) bindings[6];
        this.rvList = (RecyclerView) bindings[14];
        this.tvAiWorkCount = (TextView) bindings[12];
        this.tvNickname = (TextView) bindings[3];
        this.tvRemainingTime = (TextView) bindings[10];
        this.tvRemainingUnit = (TextView) bindings[11];
        this.tvUserId = (TextView) bindings[5];
        this.tvVipExpiration = (TextView) bindings[8];
        this.tvVipName = (TextView) bindings[7];
        // The root is assigned after the child views. Its tag is then cleared and the binding is
        // recorded on it.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x1 outright, since that is the only flag bit.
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
            // Resets the flag under the lock. No views are updated.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is inflated detached, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentMainMineBinding>inflateInternal(inflater, R.layout.fragment_main_mine, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainMineBinding>inflateInternal(inflater, R.layout.fragment_main_mine, null, false, component);
    }

    public static FragmentMainMineBinding bind(@NonNull View view) {
        // Binds a view of this layout that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library choose this binding. The cast assumes the view is this
        // layout's root.
        return (FragmentMainMineBinding)bind(component, view, R.layout.fragment_main_mine);
    }
}
