/*
 * Holds typed references to the views of R.layout.activity_invite_rewards: a tab layout from the
 * DslTabLayout library, two FrameLayouts each paired with a RecyclerView, and several TextViews
 * under a root LinearLayout. A static table tells mapBindings which slot each id takes, and the
 * constructor casts those slots into fields. The static inflate and bind methods reach that
 * constructor through ViewDataBinding and the default DataBindingComponent. No variables are
 * bound, so the dirty flag only records that one executeBindings pass is still due, and that pass
 * clears it.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.activity_invite_rewards, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivityInviteRewardsBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the eight ids take slots 1 to 8 in this order, so the count given to
        // mapBindings is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rule_mark, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.layout_first, 3);
        sViewsWithIds.put(R.id.rv_first, 4);
        sViewsWithIds.put(R.id.layout_second, 5);
        sViewsWithIds.put(R.id.rv_second, 6);
        sViewsWithIds.put(R.id.btn_invite, 7);
        sViewsWithIds.put(R.id.tv_reward_text, 8);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView btnInvite;
    @NonNull
    public final FrameLayout layoutFirst;
    @NonNull
    public final FrameLayout layoutSecond;
    @NonNull
    public final RecyclerView rvFirst;
    @NonNull
    public final RecyclerView rvSecond;
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final TextView tvRewardText;
    @NonNull
    public final TextView tvRuleMark;
    /**
     * Starts at -1, with all bits set, so a new binding counts as pending until its first pass.
     */
    public long mDirtyFlags = -1;

    public ActivityInviteRewardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityInviteRewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.btnInvite = (TextView) bindings[7];
        // Slots 3 and 5 are both FrameLayouts, and slots 4 and 6 are both RecyclerViews, so
        // swapping either pair would raise no error and would only bind the wrong view.
        this.layoutFirst = (FrameLayout) bindings[3];
        this.layoutSecond = (FrameLayout) bindings[5];
        this.rvFirst = (RecyclerView) bindings[4];
        this.rvSecond = (RecyclerView) bindings[6];
        // Slot 2 must hold a DslTabLayout; any other view type in that slot fails this cast when
        // the binding is built.
        this.tabLayout = (DslTabLayout) bindings[2];
        this.tvRewardText = (TextView) bindings[8];
        this.tvRuleMark = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with invalidateAll and executeBindings, which write the same flag.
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
        // Called outside the lock; it schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only zeroes the flag, and hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityInviteRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInviteRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInviteRewardsBinding>inflateInternal(inflater, R.layout.activity_invite_rewards, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityInviteRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return ViewDataBinding.<ActivityInviteRewardsBinding>inflateInternal(inflater, R.layout.activity_invite_rewards, null, false, component);
    }

    public static ActivityInviteRewardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInviteRewardsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_invite_rewards layout, because the
        // lookup uses this layout id.
        return (ActivityInviteRewardsBinding)bind(component, view, R.layout.activity_invite_rewards);
    }
}
