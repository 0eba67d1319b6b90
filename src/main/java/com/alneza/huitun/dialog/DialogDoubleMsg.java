/*
 * Shows a centered popup with a title, a message, a confirm button, a cancel button and a close
 * icon. The constructor stores the four texts and the callback. Each view is found by id on first
 * access through its Lazy field and then cached. The onCreate() override copies the texts into the views
 * and attaches the click listeners. Only the confirm button runs the callback, and it does so
 * before calling dismiss(). Cancel and the close icon call dismiss() alone.
 */
package com.alneza.huitun.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lxj.xpopup.core.CenterPopupView;
import com.alneza.huitun.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class DialogDoubleMsg extends CenterPopupView {

    @NotNull
    public final CharSequence titleStr;
    @NotNull
    public final CharSequence contentStr;
    @NotNull
    public final CharSequence confirmStr;
    @NotNull
    public final CharSequence cancelStr;
    @NotNull
    public final Function0<Unit> callBack;

    /**
     * Arguments are kept as given. Because they are CharSequence, styled text reaches setText
     * unchanged, and it is applied only when onCreate() runs.
     */
    public DialogDoubleMsg(@NotNull Context context, @NotNull CharSequence titleStr, @NotNull CharSequence contentStr, @NotNull CharSequence confirmStr, @NotNull CharSequence cancelStr, @NotNull Function0<Unit> callBack) {
        super(context);
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        this.confirmStr = confirmStr;
        this.cancelStr = cancelStr;
        this.callBack = callBack;
    }

    @Override
    public int getImplLayoutId() {
        // This layout must contain tv_title, tv_content, btnSure, btnCancel and btnClose, because
        // the lazy lookups below search for those ids.
        return R.layout.dialog_double_msg;
    }

    @NotNull
    public final CharSequence getTitleStr() {
        return titleStr;
    }

    @NotNull
    public final CharSequence getContentStr() {
        return contentStr;
    }

    @NotNull
    public final CharSequence getConfirmStr() {
        return confirmStr;
    }

    @NotNull
    public final CharSequence getCancelStr() {
        return cancelStr;
    }

    @NotNull
    public final Function0<Unit> getCallBack() {
        return callBack;
    }

    //标题
    public final Lazy<TextView> titleViewLazy = LazyKt.lazy(() -> findViewById(R.id.tv_title));
    /**
     * Each Lazy runs findViewById once, on its first getValue(), and the private getters below
     * return that cached view from then on.
     */
    public final Lazy<TextView> contentViewLazy = LazyKt.lazy(() -> findViewById(R.id.tv_content));
    public final Lazy<AppCompatButton> sureButtonLazy = LazyKt.lazy(() -> findViewById(R.id.btnSure));
    public final Lazy<AppCompatButton> cancelButtonLazy = LazyKt.lazy(() -> findViewById(R.id.btnCancel));
    public final Lazy<ImageView> closeButtonLazy = LazyKt.lazy(() -> findViewById(R.id.btnClose));

    private TextView getMTvTitle() {
        return titleViewLazy.getValue();
    }

    private TextView getMTvContent() {
        return contentViewLazy.getValue();
    }

    private AppCompatButton getMBtnSure() {
        return sureButtonLazy.getValue();
    }

    private AppCompatButton getMBtnCancel() {
        return cancelButtonLazy.getValue();
    }

    private ImageView getMBtnClose() {
        return closeButtonLazy.getValue();
    }


    // Fill in the texts and wire up the buttons; dismiss() closes the popup
    @Override
    public void onCreate() {
        super.onCreate();
        getMTvTitle().setText(titleStr);
        getMTvContent().setText(contentStr);
        getMBtnSure().setText(confirmStr);
        getMBtnCancel().setText(cancelStr);

        // The callback runs before dismiss(). If the callback throws, dismiss() is never reached.
        getMBtnSure().setOnClickListener(v -> {
            callBack.invoke();
            dismiss();
        });
        // Cancel and the close icon behave the same way and never run the callback.
        getMBtnCancel().setOnClickListener(v -> dismiss());
        getMBtnClose().setOnClickListener(v -> dismiss());
    }
}
