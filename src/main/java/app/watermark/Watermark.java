/*
 * Draws a repeating, rotated text pattern over an activity's content or over a given FrameLayout.
 * A shared Watermark holds the text, color, size in sp and angle. The chainable setters change
 * those values. show, showWithText and attachTo copy them into a new WatermarkDrawable and set it
 * as the background of a full-size view added on top. The drawable turns the size into pixels
 * through the application's display metrics each time it draws.
 */
package app.watermark;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.zt.commonlib.base.BaseApplication;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.IntRange;

public class Watermark {

    /**
     * Shared instance returned by getInstance; it is public, so it can also be read or replaced
     * directly.
     */
    public static Watermark instance;

    /**
     * Default text used by show; showWithText and attachTo take their own text instead.
     */
    public String text = "保存后文字消失";

    // 文字颜色
    public int color = 0xAEAEAEAE;

    // 文字大小
    public float textSize = 18;

    // 旋转角度
    public float rotation = -25f;

    public final float spToPx(float spValue) {
        // Scales by the application's scaledDensity, so 18 sp at a scaledDensity of 2.0 gives 36
        // px; the result also follows the user's font scale.
        float scaledDensity = BaseApplication.getContext().getResources().getDisplayMetrics
                ().scaledDensity;
        return spValue * scaledDensity;
    }

    public static Watermark getInstance() {
        // Creates the instance when the field is null and returns the stored one afterwards.
        if (instance == null) {
            synchronized (Watermark.class) {
                instance = new Watermark();
            }
        }

        return instance;
    }

    /**
     * @param rotation the rotation to set
     */
    public Watermark setRotation(float rotation) {
        // Setters return this for chaining. Each drawable copies the values when it is built, so a
        // change only affects later show or attach calls.
        this.rotation = rotation;
        return this;
    }

    /**
     * @param text the text to set
     */
    public Watermark setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * @param color the color to set
     */
    public Watermark setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * @param textSize the textSize to set
     */
    public Watermark setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public void show(Activity context) {
        showWithText(context, text);
    }

    public void showWithText(Activity context, String text) {
        WatermarkDrawable mDrawable = new WatermarkDrawable();
        mDrawable.setText(mDrawable, text);
        mDrawable.setColor(mDrawable, color);
        mDrawable.setTextSize(mDrawable, textSize);
        mDrawable.setRotation(mDrawable, rotation);

        // The window's content view; adding the layer last puts it above the existing layout, and
        // each call adds another layer.
        ViewGroup androidContent = context.findViewById(Window.ID_ANDROID_CONTENT);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setBackground(mDrawable);
        androidContent.addView(frameLayout);
    }

    public void attachTo(FrameLayout container, String text) {
        WatermarkDrawable mDrawable = new WatermarkDrawable();
        mDrawable.setText(mDrawable, text);
        mDrawable.setColor(mDrawable, color);
        mDrawable.setTextSize(mDrawable, textSize);
        mDrawable.setRotation(mDrawable, rotation);

        // A plain View is enough here because it only carries the background.
        View mView = new View(container.getContext());
        mView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mView.setBackground(mDrawable);
        container.addView(mView);
    }

    /**
     * Inner class, so draw can call the enclosing spToPx; the setters below copy the four values
     * into its fields.
     */
    public class WatermarkDrawable extends Drawable {

        public String text;
        public int color;
        public float textSize;
        public float rotation;
        public Paint paint = new Paint();

        @Override
        public void draw(@NotNull Canvas canvas) {
            // Uses right and bottom as the size, so the bounds are taken to start at 0,0, as with
            // a background that fills its view.
            int width = getBounds().right;
            int height = getBounds().bottom;
            // Rows run out to the diagonal so the rotated pattern still covers the view; for 300
            // by 400 px the diagonal is 500.
            int px = (int) Math.sqrt(width * width + height * height);
            paint.setColor(color);
            paint.setTextSize(Watermark.this.spToPx(textSize));
            paint.setAntiAlias(true);
            // 字符串宽度
            float measureText = paint.measureText(text);
            // 文本处于canvas中的初始位置
            int x = -width;// 以文字的左边为原点绘制
            // Row spacing is a tenth of the diagonal, 50 px in that example, which gives rows at
            // 50, 100 … 500, ten in all.
            int y = px / 10;
            canvas.drawColor(Color.TRANSPARENT);
            canvas.save();
            // 旋转指定角度（单位为度）
            canvas.rotate(rotation);
            // 行距或文字宽度为零时循环无法推进，跳过绘制
            if (y <= 0 || measureText <= 0) {
                // Restores before the early return so the save above stays balanced.
                canvas.restore();
                return;
            }
            // Counts the rows drawn; its parity decides the stagger below.
            int c = 0;
            for (int i = y; i <= px; i += y) {
                float ps = x;
                // Odd rows start one text width further right, so words in neighbouring rows are
                // staggered.
                float line = c % 2 * measureText;
                // Copies are placed every two text widths, leaving a one-width gap, until the
                // start reaches the right edge; starting at -width lets the rotated rows still
                // reach the left edge.
                while (ps + line < width) {
                    canvas.drawText(text, ps + line, i, paint);
                    ps = ps + 2 * measureText;
                }
                c++;
            }
            // Undoes the rotation so later drawing on the same canvas is not turned.
            canvas.restore();
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Reports TRANSLUCENT so the views behind this drawable are still drawn.
            return PixelFormat.TRANSLUCENT;
        }

        public void setText(WatermarkDrawable drawable, String text) {
            // Writes to the drawable passed in, which need not be this one; the callers here pass
            // the drawable itself.
            drawable.text = text;
        }

        public void setColor(WatermarkDrawable drawable, int color) {
            drawable.color = color;
        }

        public void setTextSize(WatermarkDrawable drawable, float textSize) {
            drawable.textSize = textSize;
        }

        public void setRotation(WatermarkDrawable drawable, float rotation) {
            drawable.rotation = rotation;
        }
    }
}
