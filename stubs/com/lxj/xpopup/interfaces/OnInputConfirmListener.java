/*
 * Stand-in for XPopup (not served here): called for the confirm button of an input popup, with the
 * text entered.
 */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
