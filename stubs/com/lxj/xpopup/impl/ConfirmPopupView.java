/*
 * Stand-in for XPopup (not served here): a centred popup with a title, a message and cancel /
 * confirm buttons, built in code or bound to a given layout; a button runs its listener and closes.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    protected final int bindLayoutId;
    protected CharSequence title, content, hint, cancelText, confirmText;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    public boolean isHideCancel;
    protected TextView tvTitle, tvContent, tvCancel, tvConfirm;

    /** bindLayoutId: a layout with the XPopup ids, or 0 for the built-in look. */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected int getPopupWidth() {
        return bindLayoutId == 0 ? (int) (getResources().getDisplayMetrics().widthPixels * 0.8f) : 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        if (bindLayoutId == 0) {
            LinearLayout card = Views.card(context, false);
            tvTitle = Views.text(context, 18, 0xFF222222);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvContent = Views.text(context, 15, 0xFF555555);
            card.addView(tvTitle);
            card.addView(tvContent);
            addExtraViews(card);
            LinearLayout buttons = new LinearLayout(context);
            tvCancel = Views.text(context, 16, 0xFF666666);
            tvConfirm = Views.text(context, 16, XPopup.getPrimaryColor());
            buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, -2, 1));
            buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, -2, 1));
            card.addView(buttons);
            addView(card);
        } else {
            tvTitle = Views.byName(this, "tv_title");
            tvContent = Views.byName(this, "tv_content");
            tvCancel = Views.byName(this, "tv_cancel");
            tvConfirm = Views.byName(this, "tv_confirm");
        }
        Views.setText(tvTitle, title);
        Views.setText(tvContent, content);
        if (tvCancel != null) {
            tvCancel.setText(cancelText != null && cancelText.length() > 0 ? cancelText : context.getText(android.R.string.cancel));
            tvCancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (tvConfirm != null) {
            tvConfirm.setText(confirmText != null && confirmText.length() > 0 ? confirmText : context.getText(android.R.string.ok));
            tvConfirm.setOnClickListener(v -> {
                onConfirmClick();
                // Closes the popup after every confirm. XPopup's confirm popup closes there only
                // while the builder's auto-dismiss option is on, which it is by default; this stub
                // has no such option, so the popup cannot stay open.
                dismiss();
            });
        }
    }

    /** Views between the message and the buttons of the built-in look (the input of a subclass). */
    protected void addExtraViews(LinearLayout card) {
    }

    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
