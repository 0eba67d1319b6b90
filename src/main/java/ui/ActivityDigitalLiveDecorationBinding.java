/*
 * Holds typed references to the views of R.layout.activity_digital_live_decoration, among them a
 * LayerView, several TextViews, a panel with a ViewPager2, and an included layout that is exposed
 * as its own binding in tabs. Two static tables tell mapBindings which slot each id and the
 * include take, and the constructor casts the slots into fields and registers tabs as a contained
 * binding. From then on, dirty checks, invalidation, the lifecycle owner and each rebind pass are
 * forwarded to tabs as well, so both bindings stay in step. No variables are bound, so this
 * binding's own pass only clears its flag.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.alneza.huitun.R;
import com.alneza.huitun.widget.layer.LayerView;

/**
 * Binding for R.layout.activity_digital_live_decoration, built by the mapper from the inflated
 * root. It binds no variables, so a rebind only clears the dirty flag and runs the included
 * bindings.
 */
public class ActivityDigitalLiveDecorationBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same count of 9 that is passed to mapBindings. The include is declared
        // under slot 0, the root, and its binding is placed in slot 8, after the seven id slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_bottom_nav_live_decoration"}, new int[] {8}, new int[] {R.layout.layout_bottom_nav_live_decoration});
        // The ids take slots 1 to 7 in the order listed, which is the order the constructor reads
        // them back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layer_view, 1);
        sViewsWithIds.put(R.id.banner_text, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.panel_container, 5);
        sViewsWithIds.put(R.id.panel_title, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView bannerText;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final LayerView layerView;
    @NonNull
    public final LinearLayout panelContainer;
    @NonNull
    public final TextView panelTitle;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final LayoutBottomNavLiveDecorationBinding tabs;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Starts at -1, so the binding counts as pending until its first pass, whatever state tabs is
     * in.
     */
    public long mDirtyFlags = -1;

    public ActivityDigitalLiveDecorationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the seven ids at 1 to 7, and the included layout's binding at
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityDigitalLiveDecorationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.bannerText = (TextView) bindings[2];
        this.closeButton = (TextView) bindings[3];
        this.layerView = (LayerView) bindings[1];
        this.panelContainer = (LinearLayout) bindings[5];
        this.panelTitle = (TextView) bindings[6];
        this.saveButton = (TextView) bindings[4];
        // Slot 8 holds the binding object built for the include rather than a view, which is why
        // it is cast to a binding class.
        this.tabs = (LayoutBottomNavLiveDecorationBinding) bindings[8];
        this.viewPager = (ViewPager2) bindings[7];
        // Makes this binding the container of tabs, so a rebind that tabs requests is routed
        // through this binding and not scheduled on its own.
        setContainedBinding(this.tabs);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Checked after the own lock is released; the result is true if either this binding or
        // tabs has work due.
        if (tabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // tabs is invalidated before this binding schedules its pass, so the pass that follows
        // also finds tabs dirty and binds it.
        tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle as the binding that
        // contains it.
        tabs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pending work of tabs inside this pass, after the own flag is cleared; without
        // it, tabs would never bind, because its rebinds are routed here.
        executeBindingsOn(tabs);
    }

    @NonNull
    public static ActivityDigitalLiveDecorationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDigitalLiveDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDigitalLiveDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is taken as Object and handed on to inflateInternal unchanged, together
        // with the layout id that identifies this binding.
        return ViewDataBinding.<ActivityDigitalLiveDecorationBinding>inflateInternal(inflater, R.layout.activity_digital_live_decoration, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDigitalLiveDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDigitalLiveDecorationBinding>inflateInternal(inflater, R.layout.activity_digital_live_decoration, null, false, component);
    }

    public static ActivityDigitalLiveDecorationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDigitalLiveDecorationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_digital_live_decoration layout, since
        // the lookup uses this layout id.
        return (ActivityDigitalLiveDecorationBinding)bind(component, view, R.layout.activity_digital_live_decoration);
    }
}
