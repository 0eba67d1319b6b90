/*
 * Gives typed access to the four named views of the activity_digital_live_room layout: a centre
 * ConstraintLayout, a FrameLayout for stickers, a ChromaKeyVideoView and a BannerViewPager for the
 * background. The inflate methods build the tree from that layout and the bind methods wrap an
 * existing one. Both return, through ViewDataBinding, the subclass that finds these views and
 * passes them to the constructor. The non-deprecated overloads only add DataBindingUtil's default
 * component before forwarding.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;
import com.alneza.huitun.widget.chromakeyvideo.ChromaKeyVideoView;
import com.alneza.huitun.widget.hbannerview.banner.view.BannerViewPager;

public abstract class DigitalLiveRoomBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout layoutCenter;
    @androidx.annotation.NonNull
    public final FrameLayout stickerView;
    @androidx.annotation.NonNull
    public final ChromaKeyVideoView videoView;
    @androidx.annotation.NonNull
    public final BannerViewPager viewpagerBackground;

    /**
     * Parameter order is layoutCenter, stickerView, videoView, viewpagerBackground. A subclass
     * must follow this order, which is not the order of its id slots.
     */
    public DigitalLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutCenter, FrameLayout stickerView, ChromaKeyVideoView videoView,
            BannerViewPager viewpagerBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCenter = layoutCenter;
        this.stickerView = stickerView;
        this.videoView = videoView;
        this.viewpagerBackground = viewpagerBackground;
    }

    @androidx.annotation.NonNull
    public static DigitalLiveRoomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false through the component overload, so the
        // activity must set the returned root as its content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DigitalLiveRoomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DigitalLiveRoomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding.inflateInternal inflates activity_digital_live_room; the cast holds
        // because that layout id resolves to a DigitalLiveRoomBinding subclass.
        return (DigitalLiveRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_digital_live_room, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DigitalLiveRoomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DigitalLiveRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_digital_live_room, null, false, component);
    }

    public static DigitalLiveRoomBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DigitalLiveRoomBinding bind(@androidx.annotation.NonNull View view, @Nullable Object component) {
        // Binds a tree already inflated from activity_digital_live_room without creating new
        // views.
        return (DigitalLiveRoomBinding)ViewDataBinding.bind(component, view, R.layout.activity_digital_live_room);
    }
}
