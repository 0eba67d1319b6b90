/*
 * Stand-in for MNProgressHUD (not served here): the listener a status dialog calls once it has
 * been dismissed.
 */
package com.maning.mndialoglibrary.listeners;

public interface OnDialogDismissListener {
    void onDismiss();
}
