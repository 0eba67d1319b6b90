/*
 * Concrete binding for the digital upload example layout: a root LinearLayout with an included
 * toolbar, an ImageView with id iv_example and a TextView with id btn_sure. mapBindings fills four
 * slots. The constructor passes the two views found by id to DigitalUploadExampleBinding and keeps
 * the toolbar binding itself. Invalidation, pending checks, the lifecycle owner and binding
 * execution are all forwarded to includedToolbar after this binding's own flag is handled.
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

import com.alneza.huitun.R;

public class ActivityDigitalUploadExampleBinding extends DigitalUploadExampleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the included toolbar binding, 2 iv_example and 3 btn_sure.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_2d3039"},
            new int[] {1},
            new int[] {R.layout.toolbar_2d3039});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_example, 2);
        sViewsWithIds.put(R.id.btn_sure, 3);
    }
    // included toolbar layout, binding index 1
    @Nullable
    public final Toolbar2d3039Binding includedToolbar;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityDigitalUploadExampleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityDigitalUploadExampleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] goes first because the superclass takes btnSure before ivExample; swapping
        // them would fail the TextView cast on the ImageView.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.includedToolbar = (Toolbar2d3039Binding) bindings[1];
        // Links the toolbar binding to this one, so the toolbar's rebinds run through this
        // binding.
        setContainedBinding(this.includedToolbar);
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
        // The toolbar is invalidated too, before the rebind is scheduled, so one rebind pass
        // refreshes both.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when only the toolbar is dirty, even while this binding's own flag is zero.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the toolbar observes the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(includedToolbar);
    }
    // non-zero while a rebind is pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
