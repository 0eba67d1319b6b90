/*
 * Stand-in for MNProgressHUD (not served here): the one shared loading dialog, a spinner with an
 * optional message, shown and dismissed from anywhere.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MProgressDialog {
    private static Dialog dialog;
    private static Context owner;
    private static TextView messageView;

    public static void showProgress(Context context) {
        showProgress(context, null);
    }

    /** Shows the loading dialog; one already showing for the same context only gets the new text. */
    public static void showProgress(Context context, String message) {
        MDialogs.onMain(() -> {
            if (dialog != null && dialog.isShowing() && owner == context) {
                MDialogs.setMessage(messageView, message);
                return;
            }
            dismissNow();
            LinearLayout box = new LinearLayout(context);
            ProgressBar spinner = new ProgressBar(context);
            spinner.setIndeterminate(true);
            int size = MDialogs.dp(context, 36);
            box.addView(spinner, new LinearLayout.LayoutParams(size, size));
            messageView = MDialogs.message(context, message);
            box.addView(messageView);
            dialog = MDialogs.create(context, box, true);
            owner = context;
            if (!MDialogs.show(dialog)) {
                dismissNow();
            }
        });
    }

    public static void dismissProgress() {
        MDialogs.onMain(MProgressDialog::dismissNow);
    }

    private static void dismissNow() {
        if (dialog != null) {
            MDialogs.dismiss(dialog);
        }
        dialog = null;
        owner = null;
        messageView = null;
    }
}
