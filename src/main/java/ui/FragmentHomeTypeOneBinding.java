/*
 * Binds R.layout.fragment_home_type_one, a CoordinatorLayout root with a SmartRefreshLayout, four
 * TextViews and three RecyclerViews, to typed fields. inflate or bind creates an instance. The
 * constructor takes the nine-slot array from mapBindings and copies each slot into its field. It
 * then tags the root with this binding and requests a first rebind. mDirtyFlags, read and written
 * under the instance lock, is the only state that changes after construction.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.fragment_home_type_one, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class FragmentHomeTypeOneBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.btn_create_digital, 2);
        sViewsWithIds.put(R.id.btn_pelra_lix, 3);
        sViewsWithIds.put(R.id.btn_alda_tor, 4);
        sViewsWithIds.put(R.id.btn_digital_case, 5);
        sViewsWithIds.put(R.id.rv_item, 6);
        sViewsWithIds.put(R.id.rv_case, 7);
        // Eight ids take slots 1 to 8 after the root at slot 0, hence the count of 9 given to
        // mapBindings.
        sViewsWithIds.put(R.id.rv_draw, 8);
    }
    @NonNull
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final TextView btnAldaTor;
    @NonNull
    public final TextView btnCreateDigital;
    @NonNull
    public final TextView btnDigitalCase;
    @NonNull
    public final TextView btnPelraLix;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvCase;
    @NonNull
    public final RecyclerView rvDraw;
    @NonNull
    public final RecyclerView rvItem;
    public long mDirtyFlags = -1;

    public FragmentHomeTypeOneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentHomeTypeOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Assignments run in field-name order, not slot order. For example, btnAldaTor reads slot
        // 4 because R.id.btn_alda_tor is registered at 4, so any change to the id table must be
        // mirrored here.
        this.btnAldaTor = (TextView) bindings[4];
        this.btnCreateDigital = (TextView) bindings[2];
        this.btnDigitalCase = (TextView) bindings[5];
        this.btnPelraLix = (TextView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rvCase = (RecyclerView) bindings[7];
        this.rvDraw = (RecyclerView) bindings[8];
        this.rvItem = (RecyclerView) bindings[6];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's marker tag. setRootTag then stores this binding on the root so it can
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the starting -1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock orders this write against executeBindings resetting the flag. requestRebind
            // then schedules the pass rather than running it now.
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
        // Always false, because the base class was told to observe zero fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHomeTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeTypeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and goes through the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeTypeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeTypeOneBinding>inflateInternal(inflater, R.layout.fragment_home_type_one, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeTypeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back unattached and its layout
        // attributes are not resolved against any parent.
        return ViewDataBinding.<FragmentHomeTypeOneBinding>inflateInternal(inflater, R.layout.fragment_home_type_one, null, false, component);
    }

    public static FragmentHomeTypeOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeTypeOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_home_type_one. The result is cast to
        // this class.
        return (FragmentHomeTypeOneBinding)bind(component, view, R.layout.fragment_home_type_one);
    }
}
