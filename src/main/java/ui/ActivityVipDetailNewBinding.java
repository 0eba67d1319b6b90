/*
 * Binds an inflated activity_vip_detail_new tree to 22 public view fields plus the root, and
 * offers static inflate and bind entry points. The two-argument constructor has mapBindings fill a
 * 23-slot array keyed by sViewsWithIds, then hands it to the three-argument constructor, which
 * casts each slot to its field. The inflate overloads funnel into inflateInternal with this
 * layout, and the bind overloads into the library's layout-keyed bind. Rebinding is tracked by
 * mDirtyFlags alone, since no variables or observed fields exist.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.activity_vip_detail_new, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivityVipDetailNewBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 22 index the array read by the three-argument constructor, with slot 0
        // kept for the root. Each cast there must match the view type found at that slot, or
        // construction throws ClassCastException.
        sViewsWithIds.put(R.id.iv_vip_level_bg, 1);
        sViewsWithIds.put(R.id.tv_vip_level, 2);
        sViewsWithIds.put(R.id.tv_vip_expire_time, 3);
        sViewsWithIds.put(R.id.tv_video_duration, 4);
        sViewsWithIds.put(R.id.tv_video_duration_title, 5);
        sViewsWithIds.put(R.id.tv_chat_count, 6);
        sViewsWithIds.put(R.id.tv_chat_count_title, 7);
        sViewsWithIds.put(R.id.tv_avatar_price, 8);
        sViewsWithIds.put(R.id.tv_avatar_price_title, 9);
        sViewsWithIds.put(R.id.tv_avatar_bg_price, 10);
        sViewsWithIds.put(R.id.tv_avatar_bg_price_title, 11);
        sViewsWithIds.put(R.id.rv_vip_price, 12);
        sViewsWithIds.put(R.id.tv_plan_video_duration, 13);
        sViewsWithIds.put(R.id.tv_plan_video_duration_unit, 14);
        sViewsWithIds.put(R.id.tv_plan_clone_price, 15);
        sViewsWithIds.put(R.id.tv_plan_day_work_count, 16);
        sViewsWithIds.put(R.id.tv_plan_chat_count, 17);
        sViewsWithIds.put(R.id.iv_agreement, 18);
        sViewsWithIds.put(R.id.tv_member_protocol, 19);
        // The view with this id is held as a LinearLayout at slot 20, so its layout element must
        // stay a LinearLayout or a subclass for the cast to succeed.
        sViewsWithIds.put(R.id.btn_open_vip, 20);
        sViewsWithIds.put(R.id.tv_plan_price, 21);
        sViewsWithIds.put(R.id.tv_open_vip_text, 22);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout btnOpenVip;
    @NonNull
    public final ImageView ivAgreement;
    @NonNull
    public final ImageView ivVipLevelBg;
    @NonNull
    public final RecyclerView rvVipPrice;
    @NonNull
    public final TextView tvAvatarBgPrice;
    @NonNull
    public final TextView tvAvatarBgPriceTitle;
    @NonNull
    public final TextView tvAvatarPrice;
    @NonNull
    public final TextView tvAvatarPriceTitle;
    @NonNull
    public final TextView tvChatCount;
    @NonNull
    public final TextView tvChatCountTitle;
    @NonNull
    public final TextView tvMemberProtocol;
    @NonNull
    public final TextView tvOpenVipText;
    @NonNull
    public final TextView tvPlanChatCount;
    @NonNull
    public final TextView tvPlanClonePrice;
    @NonNull
    public final TextView tvPlanDayWorkCount;
    @NonNull
    public final TextView tvPlanPrice;
    @NonNull
    public final TextView tvPlanVideoDuration;
    @NonNull
    public final TextView tvPlanVideoDurationUnit;
    @NonNull
    public final TextView tvVideoDuration;
    @NonNull
    public final TextView tvVideoDurationTitle;
    @NonNull
    public final TextView tvVipExpireTime;
    @NonNull
    public final TextView tvVipLevel;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor
     * runs. invalidateAll in the constructor narrows the value to 1.
     */
    public long mDirtyFlags = -1;

    public ActivityVipDetailNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus the 22 ids above. Adding an id needs a new sViewsWithIds
        // entry, a larger count and a matching field and cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ActivityVipDetailNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.btnOpenVip = (LinearLayout) bindings[20];
        this.ivAgreement = (ImageView) bindings[18];
        this.ivVipLevelBg = (ImageView) bindings[1];
        this.rvVipPrice = (RecyclerView) bindings[12];
        this.tvAvatarBgPrice = (TextView) bindings[10];
        this.tvAvatarBgPriceTitle = (TextView) bindings[11];
        this.tvAvatarPrice = (TextView) bindings[8];
        this.tvAvatarPriceTitle = (TextView) bindings[9];
        this.tvChatCount = (TextView) bindings[6];
        this.tvChatCountTitle = (TextView) bindings[7];
        this.tvMemberProtocol = (TextView) bindings[19];
        this.tvOpenVipText = (TextView) bindings[22];
        this.tvPlanChatCount = (TextView) bindings[17];
        this.tvPlanClonePrice = (TextView) bindings[15];
        this.tvPlanDayWorkCount = (TextView) bindings[16];
        this.tvPlanPrice = (TextView) bindings[21];
        this.tvPlanVideoDuration = (TextView) bindings[13];
        this.tvPlanVideoDurationUnit = (TextView) bindings[14];
        this.tvVideoDuration = (TextView) bindings[4];
        this.tvVideoDurationTitle = (TextView) bindings[5];
        this.tvVipExpireTime = (TextView) bindings[3];
        this.tvVipLevel = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag, then records this binding on the root view so a lookup
        // from that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and asks for a rebind, so hasPendingBindings stays true until
        // that rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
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
        // Returns false for any field, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityVipDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component on to the two-argument form, which inflates with no parent
        // and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Per LayoutInflater rules, root supplies layout params, and attachToRoot decides whether
        // the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding made for it, typed to this
        // class by the type argument.
        return ViewDataBinding.<ActivityVipDetailNewBinding>inflateInternal(inflater, R.layout.activity_vip_detail_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVipDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVipDetailNewBinding>inflateInternal(inflater, R.layout.activity_vip_detail_new, null, false, component);
    }

    public static ActivityVipDetailNewBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout id and casts the result to this class.
        return (ActivityVipDetailNewBinding)bind(component, view, R.layout.activity_vip_detail_new);
    }
}
