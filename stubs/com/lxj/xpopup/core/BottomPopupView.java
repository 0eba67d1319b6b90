/*
 * Stand-in for XPopup (not served here): a popup across the bottom of the screen, as tall as its
 * layout, over a dimmed background.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int[] windowLayout() {
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM};
    }

    @Override
    protected boolean dimsBehind() {
        return true;
    }
}
