/*
 * Draws a twelve-spoke spinner whose whole wheel turns in 30° steps. start() registers this object
 * on an endless linear ValueAnimator. onAnimationUpdate snaps each animated value down to a
 * multiple of 30, stores it in rotationAngle and calls invalidateSelf. draw then rotates the
 * canvas by that angle and paints one cached capsule path twelve times, with alpha rising from
 * spoke to spoke.
 */
package app.ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator mAnimator;

    public int cachedWidth = 0;
    public int cachedHeight = 0;

    //按指定时间1/12旋转的角度（30°的倍数）
    public int rotationAngle = 0;

    public Path path = new Path();

    public SpinnerDrawable() {
        // Runs from 30 to 3600 over 10 s with a null (linear) interpolator, which is about 357°
        // per second. After snapping, the angle moves one 30° step roughly every 84 ms.
        mAnimator = ValueAnimator.ofInt(30, 360 * 10);
        mAnimator.setDuration(10000);
        mAnimator.setInterpolator(null);
        mAnimator.setRepeatCount( ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        Rect bounds = getBounds();

        //动画体大小
        int width = bounds.width();
        int height = bounds.height();

        // Spoke thickness scales with the bounds. Width 44 gives radius 2, and the capsule built
        // below then spans x 32 to 44 at mid-height and is 4 px thick. The floor of 1 keeps very
        // small bounds drawable.
        float rectWH = width / 22f;
        rectWH = Math.max(1, rectWH);

        /*path --- 尺寸不变时重复利用*/
        if (cachedWidth != width || cachedHeight != height) {
            path.reset();
            path.addCircle(width - rectWH, height / 2f, rectWH, Path.Direction.CW);
            path.addRect(width - 5 * rectWH, height / 2f - rectWH, width - rectWH, height / 2f + rectWH, Path.Direction.CW);
            path.addCircle(width - 5 * rectWH, height / 2f, rectWH, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);

        //绘制12个方向的
        int numLines = 12;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < numLines; i++) {
            paint.setAlpha((i + 5) * 17 * baseAlpha / 255);
            // Rotations add up because there is no save/restore per spoke. Spoke i therefore sits
            // 30·(i+1)° past rotationAngle, and the twelve spokes fill a full circle.
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        paint.setAlpha(baseAlpha);
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int curPosition = (int) animation.getAnimatedValue();
        // Integer division floors the value, so 95 becomes 90.
        curPosition = 30 * (curPosition / 30);
        rotationAngle = curPosition;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The running check stops the listener from being added twice. stop() removes all
        // listeners, so a later start() registers it again.
        if (!mAnimator.isRunning()) {
            mAnimator.addUpdateListener(this);
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        if (mAnimator.isRunning()) {
            mAnimator.removeAllListeners();
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
        }
    }
}
