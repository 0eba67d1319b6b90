/*
 * Carries the settings for an image screen or list. An ImageConfigBuilder collects them with
 * defaults and chainable setters, and build() copies every builder field into a new ImageConfig.
 * The builder is created through one of its two constructors, which supply the Activity, the
 * target class and either a placeholder resource or a title. Fields on both classes are public, so
 * callers may also write them directly after building.
 */
package image.config;

import android.app.Activity;
import android.widget.ImageView;

public class ImageConfig {
    public String url;

    public String title;

    public String subtitle;

    /**
     * This initializer is always overwritten by the constructor with the builder's value, which
     * itself starts as CENTER_CROP.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public int itemHeight;

    public int itemWidth;

    public int spanCount;

    /**
     * Stored in seconds; getTimeoutMillis converts on read.
     */
    public int timeoutSeconds;

    public Activity activity;

    public boolean cancelable;

    public boolean clickable;

    public boolean showLoading;

    public boolean fullscreen;

    public boolean dismissOnTouch;

    public boolean showPlaceholder;

    public Class<?> targetClass;

    public int placeholderResId;

    /**
     * Copies field by field, so changing the builder afterwards leaves this config as it was. The
     * Activity and Class references still point to the same objects.
     */
    public ImageConfig(ImageConfigBuilder builder) {
        scaleType = builder.scaleType;
        title = builder.title;
        subtitle = builder.subtitle;
        url = builder.url;
        timeoutSeconds = builder.timeoutSeconds;
        placeholderResId = builder.placeholderResId;
        showLoading = builder.showLoading;
        showPlaceholder = builder.showPlaceholder;
        targetClass = builder.targetClass;
        activity = builder.activity;
        spanCount = builder.spanCount;
        itemWidth = builder.itemWidth;
        itemHeight = builder.itemHeight;
        clickable = builder.clickable;
        dismissOnTouch = builder.dismissOnTouch;
        cancelable = builder.cancelable;
        fullscreen = builder.fullscreen;
    }

    public String getUrl() {
        return url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public String getTitle() {
        return title;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * Multiplies in int arithmetic. The builder default of 3 gives 3000, and any value above
     * 2147483 seconds overflows.
     */
    public int getTimeoutMillis() {
        return timeoutSeconds * 1000;
    }

    public Activity getActivity() {
        return activity;
    }


    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }

    public boolean isShowPlaceholder() {
        return showPlaceholder;
    }

    /**
     * Setters return this so calls chain. Title, activity, targetClass and placeholderResId have
     * no setters and come only from a constructor or a direct field write.
     */
    public static class ImageConfigBuilder {
        public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        public int itemHeight;
        public int itemWidth;
        public int spanCount;
        /**
         * The defaults are a 3-second timeout, cancelable, clickable, loading shown and dismiss on
         * touch, with fullscreen and placeholder off. itemHeight, itemWidth and spanCount stay 0
         * until set.
         */
        public int timeoutSeconds = 3;
        public Activity activity;
        public boolean cancelable = true;
        public boolean clickable = true;
        public boolean showLoading = true;
        public boolean fullscreen = false;
        public boolean dismissOnTouch = true;
        public boolean showPlaceholder = false;
        public String title;
        public String subtitle;
        public String url;
        public Class<?> targetClass;
        public int placeholderResId;

        public ImageConfigBuilder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public ImageConfigBuilder setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
            return this;
        }

        public ImageConfigBuilder setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public ImageConfigBuilder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public ImageConfigBuilder setTimeoutSeconds(int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            return this;
        }

        public ImageConfigBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ImageConfigBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Can be called repeatedly; each call returns a separate ImageConfig built from the
         * builder's state at that moment.
         */
        public ImageConfig build() {
            return new ImageConfig(this);
        }

        /**
         * Leaves title null, whereas the other constructor leaves placeholderResId at 0.
         */
        public ImageConfigBuilder(Activity activity, Class<?> targetClass, int placeholderResId) {
            this.activity = activity;
            this.targetClass = targetClass;
            this.placeholderResId = placeholderResId;
        }

        /**
         * Sets a title instead of a placeholder, so placeholderResId stays 0 unless the field is
         * written directly.
         */
        public ImageConfigBuilder(Activity activity, Class<?> targetClass, String title) {
            this.activity = activity;
            this.targetClass = targetClass;
            this.title = title;
        }
        public ImageConfigBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        public ImageConfigBuilder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public ImageConfigBuilder setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }
        public ImageConfigBuilder setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }


        public ImageConfigBuilder setDismissOnTouch(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /**
         * isShowPlaceholder reports false unless this is called with true, whatever
         * placeholderResId holds.
         */
        public ImageConfigBuilder setShowPlaceholder(boolean showPlaceholder) {
            this.showPlaceholder = showPlaceholder;
            return this;
        }
    }
}
