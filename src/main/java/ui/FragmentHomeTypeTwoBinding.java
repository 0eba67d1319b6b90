/*
 * Holds typed references to the views of R.layout.fragment_home_type_two. The static id table
 * tells mapBindings which slot of a ten-element array each view id fills, and the constructor
 * casts those slots into final fields, so callers reach the refresh layout, the five text buttons
 * and the three lists directly. invalidateAll, hasPendingBindings and executeBindings share the
 * dirty flag and touch it only under the object's lock. Every static inflate and bind overload
 * ends in the library's inflateInternal or bind with this layout id, using the default component
 * unless one is passed.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.fragment_home_type_two, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class FragmentHomeTypeTwoBinding extends ViewDataBinding {

    /**
     * This layout has no included layouts, so the mapper receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1, and every slot must stay below the array size passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.btn_create, 2);
        sViewsWithIds.put(R.id.btn_pelra_lix, 3);
        sViewsWithIds.put(R.id.btn_alda_tor, 4);
        sViewsWithIds.put(R.id.btn_digital_case, 5);
        sViewsWithIds.put(R.id.btn_ai_chat, 6);
        sViewsWithIds.put(R.id.rv_menu, 7);
        sViewsWithIds.put(R.id.rv_case, 8);
        sViewsWithIds.put(R.id.rv_draw, 9);
    }
    /**
     * The root CoordinatorLayout, taken from slot 0, which the id table never names.
     */
    @NonNull
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final TextView btnAiChat;
    @NonNull
    public final TextView btnAldaTor;
    @NonNull
    public final TextView btnCreate;
    @NonNull
    public final TextView btnDigitalCase;
    @NonNull
    public final TextView btnPelraLix;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvCase;
    @NonNull
    public final RecyclerView rvDraw;
    @NonNull
    public final RecyclerView rvMenu;
    /**
     * Starts at -1, with all 64 bits set, so the binding reports pending work even before
     * invalidateAll narrows the flag to 1.
     */
    public long mDirtyFlags = -1;

    public FragmentHomeTypeTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is one root slot plus the nine ids in sViewsWithIds. For example,
        // R.id.refreshLayout lands in slot 1 and is cast to SmartRefreshLayout below. This size
        // must be raised whenever an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentHomeTypeTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero local observable fields with the parent, which matches onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0
            );
        // Each cast relies on the slot given in sViewsWithIds. If a view in the layout has a
        // different type from its field, construction throws ClassCastException here.
        this.btnAiChat = (TextView) bindings[6];
        this.btnAldaTor = (TextView) bindings[4];
        this.btnCreate = (TextView) bindings[2];
        this.btnDigitalCase = (TextView) bindings[5];
        this.btnPelraLix = (TextView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.rvCase = (RecyclerView) bindings[8];
        this.rvDraw = (RecyclerView) bindings[9];
        this.rvMenu = (RecyclerView) bindings[7];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's tag, then records this binding on the root so later lookups of that
        // view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it schedules a rebind through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag outright instead of ORing it, since 0x1 is the only bit this binding
            // uses.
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
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that hasPendingBindings reads it with. After
            // this runs, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHomeTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil, with no parent, so the
        // returned view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeTypeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeTypeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates this layout id and builds the binding for it. With attachToRoot
        // true the inflated tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentHomeTypeTwoBinding>inflateInternal(inflater, R.layout.fragment_home_type_two, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeTypeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeTypeTwoBinding>inflateInternal(inflater, R.layout.fragment_home_type_two, null, false, component);
    }

    public static FragmentHomeTypeTwoBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeTypeTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build. The cast assumes the view is
        // this layout's root.
        return (FragmentHomeTypeTwoBinding)bind(component, view, R.layout.fragment_home_type_two);
    }
}
