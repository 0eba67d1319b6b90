/*
 * Builds the binding for an empty-data layout with a LinearLayout root and two text views, and
 * offers the static inflate and bind factories for it. The class extends ViewDataBinding directly,
 * so the mapper-facing constructor has mapBindings fill a three-slot array and copies the slots
 * into its own final fields. The only state is mDirtyFlags. Construction marks it and requests a
 * rebind, and executeBindings clears it, with both sides locking on the instance.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.view_empty_data_home_type_01, built by the mapper from the inflated root.
 * It binds no variables, so a rebind only clears the dirty flag.
 */
public class ViewEmptyDataHomeType01Binding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide where each view lands in the array: tv_empty_data at 1 and
        // tv_create at 2, with 0 kept for the root.
        sViewsWithIds.put(R.id.tv_empty_data, 1);
        sViewsWithIds.put(R.id.tv_create, 2);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCreate;
    @NonNull
    public final TextView tvEmptyData;
    /**
     * All bits are set at first, so hasPendingBindings is true from the start.
     */
    public long mDirtyFlags = -1;

    public ViewEmptyDataHomeType01Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root and the two mapped ids, and it must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ViewEmptyDataHomeType01Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Fields are read by slot, not in declaration order: tvCreate comes from slot 2 and
        // tvEmptyData from slot 1, matching the map above.
        this.tvCreate = (TextView) bindings[2];
        this.tvEmptyData = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag records this binding on it.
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
        // Zero local fields were declared, so no observed change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewEmptyDataHomeType01Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEmptyDataHomeType01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewEmptyDataHomeType01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewEmptyDataHomeType01Binding>inflateInternal(inflater, R.layout.view_empty_data_home_type_01, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewEmptyDataHomeType01Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller places the returned root.
        return ViewDataBinding.<ViewEmptyDataHomeType01Binding>inflateInternal(inflater, R.layout.view_empty_data_home_type_01, null, false, component);
    }

    public static ViewEmptyDataHomeType01Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewEmptyDataHomeType01Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewEmptyDataHomeType01Binding)bind(component, view, R.layout.view_empty_data_home_type_01);
    }
}
