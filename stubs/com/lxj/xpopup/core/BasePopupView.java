/*
 * Stand-in for XPopup (not served here): a popup is a view shown as the content of its own dialog
 * window. show() inflates its layout (getInnerLayoutId or getImplLayoutId) and calls onCreate once,
 * then shows the window sized and placed by the popup's kind and options; dismiss() closes it and
 * calls onDismiss and onDestroy. The popup is a LifecycleOwner (created, resumed while showing,
 * destroyed on dismiss; a later show starts a new lifecycle) and closes with its host activity.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int DISMISSED = 0, SHOWING = 1, DISMISSING = 2;

    public PopupInfo popupInfo;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Dialog dialog;
    private boolean created;
    private int status = DISMISSED;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The whole layout of a popup that extends this class directly. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** The layout of a popup that extends one of the kinds (center, bottom, full screen...). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Width and height of the window when above 0; the max values cap a full-width/height one. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** The window size and gravity of this kind of popup; a kind overrides it. */
    protected int[] windowLayout() {
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.FILL};
    }

    /** Whether this kind dims what is behind it (when the options allow a shadow). */
    protected boolean dimsBehind() {
        return false;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public boolean isShow() {
        return status == SHOWING;
    }

    public boolean isDismiss() {
        return status == DISMISSED;
    }

    public BasePopupView show() {
        if (status != DISMISSED) {
            return this;
        }
        Activity host = activityOf(getContext());
        if (host != null && (host.isFinishing() || host.isDestroyed())) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new LifecycleRegistry(this);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (!created) {
            created = true;
            int layout = getInnerLayoutId() != 0 ? getInnerLayoutId() : getImplLayoutId();
            if (layout != 0) {
                LayoutInflater.from(getContext()).inflate(layout, this, true);
            }
            onCreate();
            if (host instanceof LifecycleOwner) {
                ((LifecycleOwner) host).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dismiss();
                    }
                });
            }
        }
        if (dialog == null) {
            dialog = new PopupDialog(getContext());
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> afterDismiss());
        }
        placeWindow(dialog.getWindow());
        status = SHOWING;
        dialog.show();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return this;
    }

    public void dismiss() {
        if (status != SHOWING) {
            return;
        }
        status = DISMISSING;
        try {
            dialog.dismiss();
        } catch (RuntimeException windowGone) {
            afterDismiss();
        }
    }

    private void afterDismiss() {
        if (status == DISMISSED) {
            return;
        }
        status = DISMISSED;
        onDismiss();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    private void placeWindow(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics screen = getResources().getDisplayMetrics();
        int[] layout = windowLayout();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getPopupWidth() > 0 ? getPopupWidth() : layout[0];
        params.height = getPopupHeight() > 0 ? getPopupHeight() : layout[1];
        if (getMaxWidth() > 0 && (params.width < 0 || params.width > getMaxWidth())) {
            params.width = getMaxWidth();
        }
        if (getMaxHeight() > 0 && (params.height < 0 || params.height > getMaxHeight())) {
            params.height = getMaxHeight();
        }
        params.gravity = layout[2];
        params.x = 0;
        params.y = 0;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] at = new int[2];
            anchor.getLocationOnScreen(at);
            PopupPosition position = popupInfo.popupPosition != null ? popupInfo.popupPosition : PopupPosition.Bottom;
            switch (position) {
                case Top:
                    params.gravity = Gravity.BOTTOM | Gravity.START;
                    params.x = at[0];
                    params.y = screen.heightPixels - at[1] - popupInfo.offsetY;
                    break;
                case Left:
                    params.gravity = Gravity.TOP | Gravity.END;
                    params.x = screen.widthPixels - at[0];
                    params.y = at[1] + popupInfo.offsetY;
                    break;
                case Right:
                    params.gravity = Gravity.TOP | Gravity.START;
                    params.x = at[0] + anchor.getWidth();
                    params.y = at[1] + popupInfo.offsetY;
                    break;
                default:
                    params.gravity = Gravity.TOP | Gravity.START;
                    params.x = at[0];
                    params.y = at[1] + anchor.getHeight() + popupInfo.offsetY;
                    break;
            }
        }
        window.setAttributes(params);
        if (popupInfo.hasShadowBg && dimsBehind()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The popup's window: back and outside taps close the popup itself, as its options allow. */
    private final class PopupDialog extends Dialog {
        PopupDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        public void onBackPressed() {
            if (popupInfo.isDismissOnBackPressed) {
                BasePopupView.this.dismiss();
            }
        }

        @Override
        public void cancel() {
            BasePopupView.this.dismiss();
        }
    }
}
