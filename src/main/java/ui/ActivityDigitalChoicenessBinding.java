/*
 * Binds a layout whose linear root holds a DslTabLayout, a text view, a SmartRefreshLayout and a
 * RecyclerView, each held in a final field. Construction maps five slots, assigns the fields,
 * clears the root's plain tag, records the binding on the root and invalidates it. Callers get an
 * instance through the static inflate overloads, which end in inflateInternal, or through bind on
 * an existing root. Both use the default component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.activity_digital_choiceness, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivityDigitalChoicenessBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.btn_mine, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        // The root is at 0 and these four are at 1 to 4, five slots in all. The constructor's
        // casts use the same numbers, such as recyclerView from bindings[4].
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView btnMine;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final DslTabLayout tabLayout;
    /**
     * Bit 0x1 marks a pending pass; the initial -1 lasts only until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1;

    public ActivityDigitalChoicenessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityDigitalChoicenessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.btnMine = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.tabLayout = (DslTabLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Cleared after the slots are read; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled pass starts from a binding whose fields are all set.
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
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass instead of running one; the pass ends in executeBindings, which resets
        // the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDigitalChoicenessBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and goes through the (inflater, component) overload, which
        // gives no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDigitalChoicenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDigitalChoicenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_digital_choiceness, attaching it to root only
        // when attachToRoot is true, and returns its binding.
        return ViewDataBinding.<ActivityDigitalChoicenessBinding>inflateInternal(inflater, R.layout.activity_digital_choiceness, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDigitalChoicenessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDigitalChoicenessBinding>inflateInternal(inflater, R.layout.activity_digital_choiceness, null, false, component);
    }

    public static ActivityDigitalChoicenessBinding bind(@NonNull View view) {
        // Expects a root inflated from R.layout.activity_digital_choiceness; the two-argument bind
        // casts the result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDigitalChoicenessBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDigitalChoicenessBinding)bind(component, view, R.layout.activity_digital_choiceness);
    }
}
