/*
 * Fills the splash layout's views into its parent binding and keeps the skip button and root
 * itself. The parent constructor receives the views from slots 1 and 2; this class adds slot 3 and
 * slot 0, and tracks only a dirty flag since nothing is bound from variables.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Concrete binding for R.layout.activity_splash: maps the root and the views with ids to
 * SplashBinding. It binds no variables, so a rebind only clears the dirty flag.
 */
public class ActivitySplashBinding extends SplashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the three ids take slots 1 to 3, giving an array size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.splash_container, 2);
        sViewsWithIds.put(R.id.btn_skip, 3);
    }
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView btnSkip;
    /**
     * All bits set at first, so a rebind is pending until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    public ActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; slot 1 (background_view) and slot 2 (splash_container)
        // go to the parent's constructor.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            );
        // The skip button at slot 3 is held here rather than in the parent.
        this.btnSkip = (TextView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the tag mapBindings used to find the root; setRootTag then stores this binding
        // on it.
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
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only marks the binding clean; no view changes.
            mDirtyFlags = 0;
        }
    }
}
