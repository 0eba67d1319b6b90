/*
 * Fills the web view layout's app bar, toolbar, close button, title and web view into its parent
 * binding, and keeps only the root here. mapBindings places each view by its slot number; the
 * constructor passes slots 1 to 5 to the parent in the parent's parameter order. A dirty flag set
 * by invalidateAll and cleared by executeBindings is the only state, since nothing is bound from
 * variables.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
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

/**
 * Concrete binding for R.layout.activity_system_webview: maps the root and the views with ids to
 * SystemWebviewBinding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivitySystemWebviewBinding extends SystemWebviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids run 1 to 5 and the array size is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding is pending from the start.
     */
    public long mDirtyFlags = -1;

    public ActivitySystemWebviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivitySystemWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: appBar at 1, btn_close at
        // 3, toolbar at 2, toolbarTitle at 4, webview at 5.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageButton) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[4]
            , (WebView) bindings[5]
            );
        // The root is the one view this class holds itself.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag mapBindings relied on, then setRootTag attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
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
            // One bit marks the single rebind; it is scheduled after the lock is released.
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
        // Nothing is observed, so changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
