/*
 * Stand-in for BannerViewPager (not served here): a banner over a ViewPager2. It shows the items
 * through its adapter, optionally looping without end and turning the page by itself every
 * interval (paused while dragged, and while its lifecycle is paused), with a row of dots below.
 */
package com.zhpan.bannerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private final Dots dots;
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private int interval = 3000;
    private int scrollDuration;
    private boolean running;
    private final Runnable turnPage = this::turnPage;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(6);
        addView(dots, dotsParams);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (BannerViewPager.this.adapter != null) {
                    dots.select(BannerViewPager.this.adapter.realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING && !viewPager.isFakeDragging()) {
                    stopLoop();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startLoop();
                }
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Pauses the turning while the owner is paused and stops it for good when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Milliseconds between two automatic page turns. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Milliseconds an automatic page turn takes (0: the pager's own smooth scroll). */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    /** Gap between pages in pixels, seen while a page slides. */
    public BannerViewPager<T> setPageMargin(int pageMargin) {
        viewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        dots.setVisibility(visibility);
        return this;
    }

    /** Shows the items from the first one on. */
    public void create(List<T> data) {
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("BannerViewPager needs an adapter before its data");
        }
        stopLoop();
        adapter.data.clear();
        if (data != null) {
            adapter.data.addAll(data);
        }
        adapter.canLoop = canLoop;
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        int size = adapter.data.size();
        dots.setCount(size);
        viewPager.setCurrentItem(adapter.loops() ? size * (BaseBannerAdapter.LOOP_TIMES / 2) : 0, false);
        dots.select(0);
        startLoop();
    }

    private void startLoop() {
        stopLoop();
        if (autoPlay && adapter != null && adapter.data.size() > 1) {
            running = true;
            postDelayed(turnPage, interval);
        }
    }

    private void stopLoop() {
        running = false;
        removeCallbacks(turnPage);
    }

    private void turnPage() {
        if (!running || adapter == null || adapter.getItemCount() < 2) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        if (next >= adapter.getItemCount()) {
            viewPager.setCurrentItem(0, false);
        } else if (scrollDuration > 0 && viewPager.getWidth() > 0 && viewPager.beginFakeDrag()) {
            ValueAnimator slide = ValueAnimator.ofInt(0, viewPager.getWidth());
            slide.setDuration(scrollDuration);
            int[] dragged = {0};
            slide.addUpdateListener(animation -> {
                int to = (int) animation.getAnimatedValue();
                viewPager.fakeDragBy(-(to - dragged[0]));
                dragged[0] = to;
            });
            slide.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    viewPager.endFakeDrag();
                }
            });
            slide.start();
        } else {
            viewPager.setCurrentItem(next, true);
        }
        postDelayed(turnPage, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** The row of dots, one per item, the current one darker. */
    private final class Dots extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int count;
        private int selected;

        Dots(Context context) {
            super(context);
        }

        void setCount(int count) {
            this.count = count;
            requestLayout();
            invalidate();
        }

        void select(int index) {
            selected = index;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count > 1 ? count * dp(6) + (count - 1) * dp(6) : 0;
            setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (count < 2) {
                return;
            }
            float radius = dp(3);
            for (int i = 0; i < count; i++) {
                paint.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
                canvas.drawCircle(radius + i * dp(12), getHeight() / 2f, radius, paint);
            }
        }
    }
}
