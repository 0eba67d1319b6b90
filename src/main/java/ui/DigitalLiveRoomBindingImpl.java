/*
 * Concrete binding for the live room layout that locates its views and keeps a dirty flag for
 * pending rebinds. The one-view constructor has ViewDataBinding.mapBindings fill a five-slot
 * array: slot 0 holds the root FrameLayout and slots 1 to 4 follow sViewsWithIds. The second
 * constructor casts the slots into the superclass fields. With no layout variables, the rebind
 * cycle only sets and clears mDirtyFlags.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public class DigitalLiveRoomBindingImpl extends DigitalLiveRoomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.video_view goes to
     * slot 4, which the constructor casts to ChromaKeyVideoView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_center, 1);
        sViewsWithIds.put(R.id.viewpager_background, 2);
        sViewsWithIds.put(R.id.sticker_view, 3);
        sViewsWithIds.put(R.id.video_view, 4);
    }
    @androidx.annotation.NonNull
    public final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as having pending work until
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public DigitalLiveRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds));
    }
    public DigitalLiveRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass parameters: slot 1 becomes
        // layoutCenter, 3 stickerView, 4 videoView and 2 viewpagerBackground.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
              , (android.widget.FrameLayout) bindings[3]
              , (com.alneza.huitun.widget.chromakeyvideo.ChromaKeyVideoView) bindings[4]
              , (com.alneza.huitun.widget.hbannerview.banner.view.BannerViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks a pending rebind, since the layout has no variables needing separate
            // bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing needs binding; resetting the flags is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
