/*
 * Popup that shows a permission explanation and runs a callback whenever it is dismissed. The text
 * view and root layout are found lazily. onCreate fills in the text and makes a tap anywhere on
 * the root dismiss the popup, and onDismiss then invokes the callback.
 */
package com.zt.commonlib.permission.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.lxj.xpopup.core.BasePopupView;
import com.zt.commonlib.R;

import kotlin.jvm.functions.Function0;

public final class PermissionDialog extends BasePopupView {
    public final String permissionDescription;
    public final Function0<Unit> dismissCallback;
    /**
     * Kotlin lazy holders whose first getValue calls findViewById, so they must not be read before
     * the popup's layout is inflated.
     */
    public final Lazy messageView$delegate;
    public final Lazy rootLayout$delegate;

    public PermissionDialog(Context context, String permissionDescription, Function0<Unit> dismissCallback) {
        super(context);
        this.permissionDescription = permissionDescription;
        this.dismissCallback = dismissCallback;
        PermissionDialog dialog = this;
        // Views are looked up lazily on first access.
        this.messageView$delegate = LazyKt.lazy(() -> {
            return findMessageView$lambda$0(dialog);
        });
        this.rootLayout$delegate = LazyKt.lazy(() -> {
            return findRootLayout$lambda$1(dialog);
        });
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.permission_description_popup;
    }

    private TextView getMessageView() {
        return (TextView)this.messageView$delegate.getValue();
    }

    private FrameLayout getRootLayout() {
        return (FrameLayout)this.rootLayout$delegate.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is the first access to both lazy views. Because the click listener covers the whole
        // root layout, any tap inside the popup closes it.
        this.getMessageView().setText(this.permissionDescription);
        PermissionDialog var1 = this;
        this.getRootLayout().setOnClickListener((view) -> {
            onCreate$lambda$2(var1, view);
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs on every dismissal, whether from the root tap or from elsewhere; a null callback
        // would throw NullPointerException here.
        this.dismissCallback.invoke();
    }

    public final Function0<Unit> getDis() {
        return this.dismissCallback;
    }

    public static final TextView findMessageView$lambda$0(PermissionDialog this$0) {
        return (TextView)this$0.findViewById(R.id.tv_permission_description_message);
    }

    public static final FrameLayout findRootLayout$lambda$1(PermissionDialog this$0) {
        return (FrameLayout)this$0.findViewById(R.id.layout_root);
    }

    public static final void onCreate$lambda$2(PermissionDialog this$0, View view) {
        this$0.dismiss();
    }
}
