/*
 * Exposes the root LinearLayout and two tabs of layout_bottom_nav_live_decoration, background and
 * sticker, each with a LinearLayout, an ImageView and a TextView. mapBindings fills a 7-slot array
 * from sViewsWithIds, and the array constructor casts each slot into its field. The inflate and
 * bind factories reach that constructor through ViewDataBinding using this layout id. Dirty
 * tracking is one long guarded by the instance lock: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings tests it.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.layout_bottom_nav_live_decoration, built by the mapper from the inflated
 * root. It binds no variables, so a rebind only clears the dirty flag.
 */
public class LayoutBottomNavLiveDecorationBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The background tab takes slots 1 to 3 and the sticker tab slots 4 to 6, each in item,
        // icon, label order. Slot 0 is the root.
        sViewsWithIds.put(R.id.background_tab_view, 1);
        sViewsWithIds.put(R.id.background_icon, 2);
        sViewsWithIds.put(R.id.background_label, 3);
        sViewsWithIds.put(R.id.sticker_tab_view, 4);
        sViewsWithIds.put(R.id.sticker_icon, 5);
        sViewsWithIds.put(R.id.sticker_label, 6);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView backgroundIcon;
    @NonNull
    public final TextView backgroundLabel;
    @NonNull
    public final LinearLayout backgroundTabView;
    @NonNull
    public final ImageView stickerIcon;
    @NonNull
    public final TextView stickerLabel;
    @NonNull
    public final LinearLayout stickerTabView;
    /**
     * -1 makes the binding pending from the start.
     */
    public long mDirtyFlags = -1;

    public LayoutBottomNavLiveDecorationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LayoutBottomNavLiveDecorationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Indices must match sViewsWithIds. For example, backgroundIcon reads slot 2 because
        // background_icon was put at 2.
        this.backgroundIcon = (ImageView) bindings[2];
        this.backgroundLabel = (TextView) bindings[3];
        this.backgroundTabView = (LinearLayout) bindings[1];
        this.stickerIcon = (ImageView) bindings[5];
        this.stickerLabel = (TextView) bindings[6];
        this.stickerTabView = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, then set to this binding by setRootTag, so a later bind on
        // the root can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial -1, means pending.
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
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind writes nothing to the views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutBottomNavLiveDecorationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBottomNavLiveDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBottomNavLiveDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload and the next both call inflateInternal with
        // layout_bottom_nav_live_decoration, and every inflate path ends in one of them.
        return ViewDataBinding.<LayoutBottomNavLiveDecorationBinding>inflateInternal(inflater, R.layout.layout_bottom_nav_live_decoration, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutBottomNavLiveDecorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutBottomNavLiveDecorationBinding>inflateInternal(inflater, R.layout.layout_bottom_nav_live_decoration, null, false, component);
    }

    public static LayoutBottomNavLiveDecorationBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBottomNavLiveDecorationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for this layout id; the cast narrows it to this
        // class.
        return (LayoutBottomNavLiveDecorationBinding)bind(component, view, R.layout.layout_bottom_nav_live_decoration);
    }
}
