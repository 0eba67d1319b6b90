/*
 * Stand-in for MNProgressHUD (not served here): a dialog that shows a determinate progress (a bar,
 * or a ring for style 1) with a message; showProgress updates it and shows it when hidden.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MProgressBarDialog {
    private final Dialog dialog;
    private final ProgressBar bar;
    private final RingView ring;
    private final TextView messageView;

    private MProgressBarDialog(Builder builder) {
        Context context = builder.context;
        LinearLayout box = new LinearLayout(context);
        if (builder.style == 1) {
            bar = null;
            ring = new RingView(context);
            int size = MDialogs.dp(context, 48);
            box.addView(ring, new LinearLayout.LayoutParams(size, size));
        } else {
            ring = null;
            bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            box.addView(bar, new LinearLayout.LayoutParams(MDialogs.dp(context, 180), MDialogs.dp(context, 6)));
        }
        messageView = MDialogs.message(context, null);
        box.addView(messageView);
        dialog = MDialogs.create(context, box, false);
    }

    /** Sets progress (0..100) and message, and shows the dialog if it is not showing yet. */
    public void showProgress(int progress, String message, boolean animate) {
        // The animate argument is ignored in this stub, so the bar or ring jumps straight to the
        // new value, unlike MNProgressHUD, which animates the change when animate is true.
        MDialogs.onMain(() -> {
            int value = Math.max(0, Math.min(100, progress));
            if (bar != null) {
                bar.setProgress(value);
            } else {
                ring.setProgress(value);
            }
            MDialogs.setMessage(messageView, message);
            if (!dialog.isShowing()) {
                MDialogs.show(dialog);
            }
        });
    }

    public void dismiss() {
        MDialogs.onMain(() -> MDialogs.dismiss(dialog));
    }

    public static class Builder {
        private final Context context;
        private int style;

        public Builder(Context context) {
            this.context = context;
        }

        /** 0: horizontal bar, 1: ring. */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public MProgressBarDialog build() {
            return new MProgressBarDialog(this);
        }
    }

    private static final class RingView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();
        private int progress;

        RingView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(MDialogs.dp(context, 3));
        }

        void setProgress(int value) {
            progress = value;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = paint.getStrokeWidth();
            bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            paint.setColor(0x55FFFFFF);
            canvas.drawArc(bounds, 0, 360, false, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawArc(bounds, -90, 360f * progress / 100, false, paint);
        }
    }
}
