/*
 * Binds a layout that includes a second layout next to sixteen views with ids, and hands them all
 * with the root to the superclass. The included binding is registered as contained, and each
 * lifecycle step is forwarded to it. invalidateAll invalidates it too, hasPendingBindings reports
 * its pending work and setLifecycleOwner passes the owner on. executeBindings clears this
 * binding's flag and then runs the included one, which is the only work a pass does.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import com.alneza.huitun.R;
import com.alneza.huitun.widget.ZoomContainer;

/**
 * Concrete binding for R.layout.activity_creation_detail: maps the root, the included layouts and
 * the views with ids to CreationDetailBinding. It binds no variables, so a rebind only clears the
 * dirty flag and runs the included bindings.
 */
public class ActivityCreationDetailBinding extends CreationDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Under slot 0, the root, the layout named layout_bottom_nav_creation_detail is included
        // and its binding is stored in slot 17. IncludedLayouts is sized 18 to match the total
        // slot count.
        sIncludes.setIncludes(0, new String[] {"layout_bottom_nav_creation_detail"}, new int[] {17}, new int[] {R.layout.layout_bottom_nav_creation_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.linear_layout, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.count_text, 6);
        sViewsWithIds.put(R.id.zoom_container_one, 7);
        sViewsWithIds.put(R.id.frame_one, 8);
        sViewsWithIds.put(R.id.image_one, 9);
        sViewsWithIds.put(R.id.image_two, 10);
        sViewsWithIds.put(R.id.zoom_container_two, 11);
        sViewsWithIds.put(R.id.frame_two, 12);
        sViewsWithIds.put(R.id.image_three, 13);
        sViewsWithIds.put(R.id.image_four, 14);
        sViewsWithIds.put(R.id.image_five, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
    }

    public long mDirtyFlags = -1;

    public ActivityCreationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0, the sixteen views with ids at 1 to 16 and the included binding
        // at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityCreationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (BottomNavCreationDetailBinding) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (ZoomContainer) bindings[7]
            , (ZoomContainer) bindings[11]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[12]
            , (LinearLayout) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[16]
            );
        // Links the included binding to this one, so its rebind requests go through this binding
        // rather than being scheduled on their own.
        setContainedBinding(this.includedLayout);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last because it dereferences includedLayout, which must already be
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include makes this binding pending too, even when its own flag is 0.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, so a full rebind also refreshes it.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        // The included layout is rebound as part of this pass rather than in a separate one.
        executeBindingsOn(includedLayout);
    }
}
