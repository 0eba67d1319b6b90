/*
 * Stand-in for ZzHorizontalProgressBar (not served here): a rounded horizontal bar, its filled part
 * as long as progress / max of its width.
 */
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private static final int BG_COLOR = 0xFFE5E5E5;
    private static final int PROGRESS_COLOR = 0xFF1F9CF6;

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        // Layout attributes are not read here, so colors, max and progress start fixed; the
        // library's bar takes them from its styled attributes.
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        setProgress(progress);
    }

    /** Kept between 0 and max. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(BG_COLOR);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0) {
            paint.setColor(PROGRESS_COLOR);
            rect.right = getWidth() * (float) progress / max;
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
