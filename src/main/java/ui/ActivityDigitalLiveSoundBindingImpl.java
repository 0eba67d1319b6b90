/*
 * Concrete binding for activity_digital_live_sound that maps nine view slots, including an
 * included toolbar_primary binding which this class adds as its own field. It observes no fields,
 * so the only dirty bit is 0x1, set by invalidateAll. hasPendingBindings checks that bit and the
 * toolbar, and executeBindings clears it and runs the toolbar's bindings.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.huitun.R;

/**
 * 数字直播
 */
public class ActivityDigitalLiveSoundBindingImpl extends ActivityDigitalLiveSoundBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 0, the root LinearLayout, holds an include of toolbar_primary whose binding fills
        // slot 1; the ids then take slots 2 to 8.
        sIncludes.setIncludes(0, new String[]{"toolbar_primary"}, new int[]{1}, new int[]{R.layout.toolbar_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_sort_select, 2);
        sViewsWithIds.put(R.id.tv_sort_select, 3);
        sViewsWithIds.put(R.id.iv_sort_select, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.btn_decoration_room, 7);
        sViewsWithIds.put(R.id.btn_start_streaming, 8);
    }
    /**
     * Declared here rather than in the base class, so the included toolbar is reachable only
     * through this concrete type.
     */
    @Nullable
    public final ToolbarPrimaryBinding toolbar;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1, the one bit this class
     * uses.
     */
    public long mDirtyFlags = -1;
    public ActivityDigitalLiveSoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityDigitalLiveSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the toolbar is contained but not observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[3]
            );
        // Assigned before the invalidateAll call below, which calls toolbar.invalidateAll and
        // would otherwise see a null field.
        this.toolbar = (ToolbarPrimaryBinding) bindings[1];
        this.setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a rebind requested while the toolbar runs sets the bit again
            // for a later pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
