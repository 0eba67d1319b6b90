/*
 * Stand-in for MNProgressHUD (not served here): a short status message with an icon that closes
 * itself after two seconds and then calls the config's dismiss listener.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.maning.mndialoglibrary.config.MDialogConfig;

public class MStatusDialog {
    private static final long SHOW_MILLIS = 2000;
    private final Context context;
    private final MDialogConfig config;

    public MStatusDialog(Context context, MDialogConfig config) {
        this.context = context;
        this.config = config != null ? config : new MDialogConfig.Builder().build();
    }

    public void show(String message, Drawable icon) {
        MDialogs.onMain(() -> {
            LinearLayout box = new LinearLayout(context);
            ImageView image = new ImageView(context);
            image.setImageDrawable(icon);
            int size = MDialogs.dp(context, 36);
            box.addView(image, new LinearLayout.LayoutParams(size, size));
            box.addView(MDialogs.message(context, message));
            Dialog dialog = MDialogs.create(context, box, true);
            dialog.setOnDismissListener(d -> dismissed());
            if (MDialogs.show(dialog)) {
                MDialogs.postDelayed(() -> MDialogs.dismiss(dialog), SHOW_MILLIS);
            } else {
                dismissed();
            }
        });
    }

    private void dismissed() {
        if (config.onDialogDismissListener != null) {
            config.onDialogDismissListener.onDismiss();
        }
    }
}
