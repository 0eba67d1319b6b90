/*
 * Builds the concrete binding for R.layout.fragment_home_type_three. mapBindings fills a 14-slot
 * array, and all fourteen slots, the CoordinatorLayout root included, are cast and passed to the
 * HomeTypeThreeBinding constructor. The constructor then clears a tag, stores this binding on the
 * root and requests a first rebind. Only mDirtyFlags changes later, under the instance lock.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.fragment_home_type_three: maps the root and the views with ids to
 * HomeTypeThreeBinding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class FragmentHomeTypeThreeBinding extends HomeTypeThreeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.top_frame, 5);
        sViewsWithIds.put(R.id.recyclerView_top, 6);
        sViewsWithIds.put(R.id.divider_top, 7);
        sViewsWithIds.put(R.id.content_frame, 8);
        sViewsWithIds.put(R.id.subtitle_text, 9);
        sViewsWithIds.put(R.id.recyclerView_middle, 10);
        sViewsWithIds.put(R.id.divider_bottom, 11);
        sViewsWithIds.put(R.id.bottom_frame, 12);
        // Thirteen ids fill slots 1 to 13 with the root at slot 0, so mapBindings is given a count
        // of 14.
        sViewsWithIds.put(R.id.recyclerView_bottom, 13);
    }

    /**
     * Starts at -1, so the binding reports pending work before its first rebind.
     */
    public long mDirtyFlags = -1;

    public FragmentHomeTypeThreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentHomeTypeThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Slot 0, the root, is the seventh
        // argument. Slots 7 and 11 are passed as plain View, so any widget type at those ids fits.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[12]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[13]
            , (SmartRefreshLayout) bindings[4]
            , (Toolbar) bindings[2]
            , (View) bindings[7]
            , (View) bindings[11]
            );
        // Clears the tag on the superclass field coordinatorLayout before setRootTag attaches this
        // binding to root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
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
            // There are no expressions to run, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
