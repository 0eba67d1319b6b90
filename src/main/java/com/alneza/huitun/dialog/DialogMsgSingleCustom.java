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

public final class DialogMsgSingleCustom extends CenterPopupView {
    @NotNull
    public final CharSequence titleStr;
    @NotNull
    public final CharSequence contentStr;
    @NotNull
    public final CharSequence buttonStr;

    public DialogMsgSingleCustom(@NotNull Context context, @NotNull CharSequence titleStr, @NotNull CharSequence contentStr, @NotNull CharSequence buttonStr) {
        super(context);
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        this.buttonStr = buttonStr;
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
        sure.setOnClickListener(v -> dismiss());
        findViewById(R.id.btnCancel).setVisibility(View.GONE);
        findViewById(R.id.btnClose).setVisibility(View.GONE);
    }
}
