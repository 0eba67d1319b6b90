/*
 * Concrete ArtisticPagerBinding for a layout with a root LinearLayout, an included toolbar_2d3039
 * and a ViewPager2 with the id viewpager_artistic. mapBindings fills a three-slot array from
 * INCLUDES and VIEWS_WITH_IDS. The constructor passes the pager up and keeps the toolbar binding
 * as mboundView1. One dirty bit, together with the toolbar's own pending state, drives
 * hasPendingBindings. executeBindings clears the flags and runs the toolbar binding; with no
 * variables or observed fields, setVariable and onFieldChange change nothing.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.alneza.huitun.R;

public class ViewPagerArtisticBinding extends ArtisticPagerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    @Nullable
    public final Toolbar2d3039Binding mboundView1;
    @NonNull
    public final LinearLayout mboundView0;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    static {
        // The leading 0 says the include sits inside the root in slot 0. The include fills slot 1
        // and the pager takes slot 2, giving the size 3 used here and in mapBindings.
        INCLUDES.setIncludes(0, new String[]{"toolbar_2d3039"}, new int[]{1}, new int[]{R.layout.toolbar_2d3039});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.viewpager_artistic, 2);
    }

    public ViewPagerArtisticBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public ViewPagerArtisticBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 tells the base that this binding observes no local fields.
        super(dataBindingComponent, view, 0, (ViewPager2) objArr[2]);
        this.mDirtyFlags = -1;
        this.mboundView1 = (Toolbar2d3039Binding) objArr[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
