/*
 * Stand-in for XPopup (not served here): a popup sized by its layout and placed next to the
 * builder's atView (the side given by popupPosition, moved by offsetY).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int[] windowLayout() {
        return new int[]{ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START};
    }

    @Override
    protected boolean dimsBehind() {
        return true;
    }
}
