/*
 * Shows a centered reminder with a title, a message and one button that closes it. The texts are
 * applied when onCreate() runs; the button only calls dismiss().
 */
package com.alneza.huitun.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.alneza.huitun.R;

import org.jetbrains.annotations.NotNull;

public final class DialogMsgRemind extends CenterPopupView {

    @NotNull
    public final CharSequence titleStr;
    @NotNull
    public final CharSequence contentStr;

    public DialogMsgRemind(@NotNull Context context, @NotNull CharSequence titleStr, @NotNull CharSequence contentStr) {
        super(context);
        this.titleStr = titleStr;
        this.contentStr = contentStr;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_msg_remind;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(titleStr);
        ((TextView) findViewById(R.id.tv_content)).setText(contentStr);
        findViewById(R.id.btnSure).setOnClickListener(v -> dismiss());
    }
}
