/*
 * Stand-in for WheelView (not served here): a vertical wheel of items. The middle row, between the
 * divider lines, is the selected one; dragging or flinging scrolls the items, the wheel settles on
 * the nearest row and tells its listener. Rows away from the middle fade when alpha gradient is on.
 */
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * This stub offers no getter for the selected row, unlike the library's WheelView, which has
     * getCurrentItem(). Here a caller learns the row only from what it passed to setCurrentItem or
     * from the listener.
     */
    private int currentItem;
    /** How far the items are scrolled past currentItem, in pixels (positive: towards later items). */
    private float scrollOffset;
    private int itemsVisible = 7;
    private float textSize;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic;
    private boolean alphaGradient;
    private boolean centerLabelOnly = true;
    private String label;
    private int gravity = Gravity.CENTER;
    private VelocityTracker velocityTracker;
    private ValueAnimator settle;
    private float lastY;
    private float downY;

    /**
     * Only this one constructor is given, so this stub can't be inflated from a layout file,
     * unlike the library's WheelView, which also has a (Context, AttributeSet) constructor.
     */
    public WheelView(Context context) {
        super(context);
        textSize = dp(16);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        int count = count();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        scrollOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSize = dp(size);
        requestLayout();
    }

    /** Rows shown at once (made odd so that one is in the middle). */
    public void setItemsVisibleCount(int count) {
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    /** true: the label shows on the middle row only; false: on every row. */
    public void isCenterLabel(boolean isCenterLabel) {
        centerLabelOnly = isCenterLabel;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return Math.max(textSize, metrics.descent - metrics.ascent) * lineSpacingMultiplier;
    }

    private String textAt(int index) {
        return String.valueOf(adapter.getItem(index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, paint.measureText(textAt(i) + (label != null ? label : "")));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + (int) dp(8);
        int height = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float rowHeight = itemHeight();
        float middle = getHeight() / 2f;
        float width = getWidth();
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        float top = middle - rowHeight / 2;
        float bottom = middle + rowHeight / 2;
        if (dividerType == DividerType.CIRCLE) {
            canvas.drawCircle(width / 2, middle, rowHeight / 2, paint);
        } else {
            float inset = 0;
            if (dividerType == DividerType.WRAP && count > 0) {
                inset = Math.max(0, (width - paint.measureText(textAt(currentItem)) - dp(16)) / 2);
            }
            canvas.drawLine(inset, top, width - inset, top, paint);
            canvas.drawLine(inset, bottom, width - inset, bottom, paint);
        }
        if (count == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int shift = (int) Math.floor(scrollOffset / rowHeight);
        float fraction = scrollOffset - shift * rowHeight;
        int half = itemsVisible / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = currentItem + shift + k;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Rows are drawn flat, evenly spaced and at full height. The library's WheelView
            // instead draws them bent as on a turning drum, squeezing the rows that are further
            // from the middle.
            float y = middle + k * rowHeight - fraction;
            float distance = Math.abs(y - middle) / rowHeight;
            boolean inMiddle = distance < 0.5f;
            paint.setColor(inMiddle ? textColorCenter : textColorOut);
            if (alphaGradient) {
                paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / half)));
            }
            String text = textAt(index) + (label != null && (!centerLabelOnly || inMiddle) ? label : "");
            float textWidth = paint.measureText(text);
            float x;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = width - getPaddingRight() - textWidth;
                    break;
                default:
                    x = (width - textWidth) / 2;
                    break;
            }
            canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) {
                    settle.cancel();
                }
                lastY = downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = clamp(scrollOffset + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float fling = -velocityTracker.getYVelocity() * 0.15f;
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(event.getY() - downY) < dp(4) && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                settleAt(Math.round(clamp(scrollOffset + fling) / itemHeight()));
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float clamp(float offset) {
        if (cyclic) {
            return offset;
        }
        float rowHeight = itemHeight();
        return Math.max(-currentItem * rowHeight, Math.min((count() - 1 - currentItem) * rowHeight, offset));
    }

    /** Scrolls to `steps` rows past the current one, then makes that row current and reports it. */
    private void settleAt(int steps) {
        float target = steps * itemHeight();
        settle = ValueAnimator.ofFloat(scrollOffset, target);
        settle.setDuration(200);
        settle.addUpdateListener(animation -> {
            scrollOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settle.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) {
                    return;
                }
                int count = count();
                int index = currentItem + steps;
                currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    // The listener runs as soon as the settle animation ends. The library's
                    // WheelView posts this call to run after a short delay instead.
                    onItemSelectedListener.onItemSelected(currentItem);
                }
            }
        });
        settle.start();
    }
}
