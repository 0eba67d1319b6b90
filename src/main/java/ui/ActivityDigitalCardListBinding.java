/*
 * Binds a layout whose linear root holds a DslTabLayout, a text view and a ViewPager2, each held
 * in a final field. Construction maps four slots, assigns the fields, records the binding on the
 * root and invalidates it. The static inflate overloads without a component, and bind(View),
 * supply the default component. They end in inflateInternal or the base bind for
 * R.layout.activity_digital_card_list.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.activity_digital_card_list, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivityDigitalCardListBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.mine_button, 2);
        // mine_button sits in slot 2, between the tab layout at 1 and the pager at 3. The
        // constructor reads them by these same numbers, and mapBindings is given 4 for them plus
        // the root.
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mineButton;
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    public long mDirtyFlags = -1;

    public ActivityDigitalCardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityDigitalCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mineButton = (TextView) bindings[2];
        this.tabLayout = (DslTabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After mapping, the root's plain tag is cleared and setRootTag records this binding
        // there, so DataBindingUtil.getBinding on the root returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Checked under the lock, so a flag written by invalidateAll on another thread is
                // visible.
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
            // The whole pass is this reset: with 0 here, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDigitalCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDigitalCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDigitalCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDigitalCardListBinding>inflateInternal(inflater, R.layout.activity_digital_card_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDigitalCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root to its hierarchy.
        return ViewDataBinding.<ActivityDigitalCardListBinding>inflateInternal(inflater, R.layout.activity_digital_card_list, null, false, component);
    }

    public static ActivityDigitalCardListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDigitalCardListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result to this class, relying on the view's layout being
        // R.layout.activity_digital_card_list.
        return (ActivityDigitalCardListBinding)bind(component, view, R.layout.activity_digital_card_list);
    }
}
