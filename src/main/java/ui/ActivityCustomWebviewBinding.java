/*
 * Concrete binding for the custom web view layout. It locates the root and five views by id,
 * passes them to ActivityCustomWebviewBinding2, and tracks a single dirty flag. The layout has no
 * includes or expressions, so a rebind only clears that flag.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alneza.huitun.R;
import com.zt.commonlib.widget.webview.X5ProgressBarWebView;

public class ActivityCustomWebviewBinding extends ActivityCustomWebviewBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings follows only the id table below.
        sIncludes = null;
        // Slot 0 is the root and the ids take slots 1 to 5, six slots in all, matching the 6
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityCustomWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityCustomWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the id table, not in argument order: bindings[3] is the close button
        // passed second, and bindings[2] is the toolbar passed third.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageButton) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[4]
            , (X5ProgressBarWebView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, replacing the all-ones starting value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply beyond resetting the flag, so hasPendingBindings reports false
        // afterwards until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
