/*
 * A centered message popup with one button: a title, the message (for example why a work failed)
 * and a button that closes it. It uses the two-button message layout with the cancel button and
 * the close icon hidden.
 */
package com.alneza.huitun.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.alneza.huitun.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogMsgSingleCustom extends CenterPopupView {
    @NotNull
    public final CharSequence titleStr;
    @NotNull
    public final CharSequence contentStr;
    @NotNull
    public final CharSequence buttonStr;
    /** Runs when the button is tapped, after the popup closes; null: the button only closes it. */
    @Nullable
    public final Function0<Unit> onConfirm;

    public DialogMsgSingleCustom(@NotNull Context context, @NotNull CharSequence titleStr, @NotNull CharSequence contentStr, @NotNull CharSequence buttonStr) {
        this(context, titleStr, contentStr, buttonStr, null);
    }

    public DialogMsgSingleCustom(@NotNull Context context, @NotNull CharSequence titleStr, @NotNull CharSequence contentStr, @NotNull CharSequence buttonStr, @Nullable Function0<Unit> onConfirm) {
        super(context);
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        this.buttonStr = buttonStr;
        this.onConfirm = onConfirm;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_double_msg;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(titleStr);
        ((TextView) findViewById(R.id.tv_content)).setText(contentStr);
        TextView sure = findViewById(R.id.btnSure);
        sure.setText(buttonStr);
        sure.setOnClickListener(v -> {
            dismiss();
            if (onConfirm != null) onConfirm.invoke();
        });
        findViewById(R.id.btnCancel).setVisibility(View.GONE);
        findViewById(R.id.btnClose).setVisibility(View.GONE);
    }
}
