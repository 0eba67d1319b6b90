/*
 * Stand-in for XPopup (not served here): a popup in the middle of the screen, sized by its layout,
 * over a dimmed background.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int[] windowLayout() {
        return new int[]{ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER};
    }

    @Override
    protected boolean dimsBehind() {
        return true;
    }
}
