/*
 * Binds R.layout.fragment_creation_digital, a LinearLayout root with one RecyclerView, to typed
 * fields. An instance comes from the static inflate overloads or from bind(View). The constructor
 * reads a two-slot array that mapBindings filled from the view tree, tags the root with this
 * binding and requests a first rebind. mDirtyFlags is the only state that changes later, and it is
 * shared under the instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.fragment_creation_digital, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class FragmentCreationDigitalBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the one child with an id takes slot 1. mapBindings must
        // get a count one past the highest slot, which is 2 here.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starts at -1, so hasPendingBindings reports true even before the constructor calls
     * invalidateAll. Any non-zero value means a rebind is owed.
     */
    public long mDirtyFlags = -1;

    public FragmentCreationDigitalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentCreationDigitalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.recyclerView = (RecyclerView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the mapper used to find this view. setRootTag then stores this binding on
        // the root, so DataBindingUtil.getBinding(root) can return it.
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
            // The lock orders this write against executeBindings clearing the flag. requestRebind
            // schedules the pass instead of running it inline.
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
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCreationDigitalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCreationDigitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreationDigitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreationDigitalBinding>inflateInternal(inflater, R.layout.fragment_creation_digital, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCreationDigitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root unattached, and its layout
        // attributes are not resolved against any parent.
        return ViewDataBinding.<FragmentCreationDigitalBinding>inflateInternal(inflater, R.layout.fragment_creation_digital, null, false, component);
    }

    public static FragmentCreationDigitalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreationDigitalBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCreationDigitalBinding)bind(component, view, R.layout.fragment_creation_digital);
    }
}
