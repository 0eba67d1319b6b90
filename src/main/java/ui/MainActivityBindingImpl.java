/*
 * Concrete binding for activity_main that finds its views by id and tracks whether a rebind is
 * pending. The one-view constructor has ViewDataBinding.mapBindings fill a three-slot array: slot
 * 0 is the root and slots 1 and 2 follow sViewsWithIds. The second constructor casts the slots
 * into the superclass fields. There are no variables, so binding only sets and clears mDirtyFlags.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.view_pager to slot 1 and R.id.navigation_container to slot 2; slot 0 is left for
     * the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.navigation_container, 2);
    }
    /**
     * All bits set means the binding counts as dirty until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }
    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes rootLayout; slot 2 feeds navigationContainer and slot 1 feeds
        // viewPager, matching the superclass parameter order.
        super(bindingComponent, root, 0
              , (android.widget.FrameLayout) bindings[0]
              , (android.widget.FrameLayout) bindings[2]
              , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The root is reached through rootLayout, since this subclass keeps no separate root
        // field. Its tag is cleared before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
            // The layout has no variables, so nothing is stored whatever the id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flags lets hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
}
