/*
 * Connects the inflated fragment_main_home views to the fields of MainHomeBinding. The id table
 * places twelve views in slots 1 to 12 of a thirteen-slot array. The constructor passes them to
 * the parent constructor in its parameter order, along with the CoordinatorLayout root from slot
 * 0. Afterwards, the root's tag is cleared through the parent's coordinatorLayout field and the
 * binding is recorded on the root. invalidateAll, hasPendingBindings and executeBindings share the
 * dirty flag under the object's lock.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.fragment_main_home: maps the root and the views with ids to
 * MainHomeBinding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class FragmentMainHomeBinding extends MainHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1. The two dividers, in slots 9 and 11, are plain
        // Views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.banner_view, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
        sViewsWithIds.put(R.id.iv_background, 8);
        sViewsWithIds.put(R.id.first_divider, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.second_divider, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }

    /**
     * Starts with every bit set, so work counts as pending before invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;

    public FragmentMainHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus twelve ids. For example, R.id.view_pager lands in slot 12
        // and reaches the parent as the ViewPager2 argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentMainHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 0 goes
        // third as the CoordinatorLayout, and slots 9 and 11 go last as the two dividers. Moving
        // one changes which parent field receives which view.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (BannerViewPager) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (DslTabLayout) bindings[10]
            , (Toolbar) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[12]
            , (View) bindings[9]
            , (View) bindings[11]
            );
        // The root field belongs to the parent, so its tag can only be cleared after super has
        // stored it.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it requests finds the parent's fields set.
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
            // 0x1 is the only bit used, so it is set outright.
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
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock as hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
