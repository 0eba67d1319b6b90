/*
 * Concrete binding for activity_digital_case that locates its views by index and keeps the
 * included toolbar_transparent binding in step with itself. The static block fills INCLUDES and
 * VIEWS_WITH_IDS, mapBindings uses them to fill a four-slot array, and the three-argument
 * constructor picks slots out of it. One dirty bit in mDirtyFlags, together with the included
 * binding's own state, decides hasPendingBindings. executeBindings clears the flags and runs the
 * toolbar's pending bindings; with no variables or observed fields, setVariable and onFieldChange
 * change nothing.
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

import com.angcyo.tablayout.DslTabLayout;
import com.alneza.huitun.R;

public class DigitalCaseToolbarBinding extends DigitalCaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    @Nullable
    public final ToolbarTransparentBinding mboundView1;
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
        // Slot layout: 0 is the root, the include sits inside slot 0 and lands in slot 1, then
        // tab_layout takes 2 and view_pager takes 3, matching the size 4 passed to IncludedLayouts
        // and mapBindings.
        INCLUDES.setIncludes(0, new String[]{"toolbar_transparent"}, new int[]{1}, new int[]{R.layout.toolbar_transparent});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tab_layout, 2);
        VIEWS_WITH_IDS.put(R.id.view_pager, 3);
    }

    public DigitalCaseToolbarBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public DigitalCaseToolbarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (DslTabLayout) objArr[2], (ViewPager2) objArr[3]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 1 and schedules the
        // first executeBindings.
        this.mDirtyFlags = -1;
        this.mboundView1 = (ToolbarTransparentBinding) objArr[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Reports every variable id as set while storing nothing.
        return true;
    }
}
