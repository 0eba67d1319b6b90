package com.alneza.huitun.bean;

import as.l0_2;

import dv.d_2;

/**
 * Holds one drawing style. String fields start as "" and ids as 0, so a new instance has no null
 * text. width, height and styleType are the exceptions and start at 1.
 */
public final class DrawStyleBean {

    private long drawStyleId;
    @d_2
    private String styleName = "";
    @d_2
    private String styleDesc = "";
    /**
     * isHot and isVipExclusive are int flags, not booleans. Their getters return the raw int, so
     * callers compare it against a number.
     */
    private int isHot;
    @d_2
    private String styleImage = "";
    @d_2
    private String styleAudioUrl = "";
    @d_2
    private String styleExtDesc = "";
    /**
     * With both sides at 1, a fresh instance reports a 1:1 size, so width divided by height gives
     * 1.
     */
    private int width = 1;
    private int height = 1;
    private int styleType = 1;
    @d_2
    private String locationTime = "";
    @d_2
    private String locationPath = "";
    @d_2
    private String workImage = "";
    /**
     * styleConfigData stays raw text. This class never converts it to or from the nested
     * StyleConfigData type.
     */
    @d_2
    private String styleConfigData = "";

    /**
     * Plain int with default 0. Only its setter changes it.
     */
    private int backgroundMipmap;

    /**
     * Named like a boolean getter, but it returns the stored int unchanged.
     */
    public final int isVipExclusive() {
        return isVipExclusive;
    }

    public final void setVipExclusive(int isVipExclusive) {
        this.isVipExclusive = isVipExclusive;
    }

    private int isVipExclusive;


    /**
     * isCheck and isPlaying are booleans that start false and change only through their setters.
     */
    public final boolean isCheck() {
        return isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    private boolean isCheck;

    public final int isHot() {
        return isHot;
    }

    public final void setHot(int isHot) {
        this.isHot = isHot;
    }

    public final int getStyleType() {
        return styleType;
    }

    public final int getBackgroundMipmap() {
        return backgroundMipmap;
    }

    public final void setBackgroundMipmap(int backgroundMipmap) {
        this.backgroundMipmap = backgroundMipmap;
    }

    public final void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    @d_2
    public final String getLocationTime() {
        return locationTime;
    }

    public final void setLocationTime(@d_2 String locationTime) {
        l0_2.p(locationTime, "<set-?>");
        this.locationTime = locationTime;
    }

    @d_2
    public final String getLocationPath() {
        return locationPath;
    }

    public final void setLocationPath(@d_2 String locationPath) {
        l0_2.p(locationPath, "<set-?>");
        this.locationPath = locationPath;
    }

    @d_2
    public final String getStyleName() {
        return styleName;
    }

    public final void setStyleName(@d_2 String styleName) {
        l0_2.p(styleName, "<set-?>");
        this.styleName = styleName;
    }

    @d_2
    public final String getStyleDesc() {
        return styleDesc;
    }

    public final void setStyleDesc(@d_2 String styleDesc) {
        l0_2.p(styleDesc, "<set-?>");
        this.styleDesc = styleDesc;
    }

    public final long getDrawStyleId() {
        return drawStyleId;
    }

    public final void setDrawStyleId(long drawStyleId) {
        this.drawStyleId = drawStyleId;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    @d_2
    public final String getStyleAudioUrl() {
        return styleAudioUrl;
    }

    public final void setStyleAudioUrl(@d_2 String styleAudioUrl) {
        l0_2.p(styleAudioUrl, "<set-?>");
        this.styleAudioUrl = styleAudioUrl;
    }

    @d_2
    public final String getStyleExtDesc() {
        return styleExtDesc;
    }

    public final void setStyleExtDesc(@d_2 String styleExtDesc) {
        l0_2.p(styleExtDesc, "<set-?>");
        this.styleExtDesc = styleExtDesc;
    }

    @d_2
    public final String getStyleImage() {
        return styleImage;
    }

    public final void setStyleImage(@d_2 String styleImage) {
        l0_2.p(styleImage, "<set-?>");
        this.styleImage = styleImage;
    }

    @d_2
    public final String getWorkImage() {
        return workImage;
    }

    public final void setWorkImage(@d_2 String workImage) {
        l0_2.p(workImage, "<set-?>");
        this.workImage = workImage;
    }

    /**
     * drawWorkId is 0 until set and is independent of drawStyleId.
     */
    private long drawWorkId;

    public final long getDrawWorkId() {
        return drawWorkId;
    }

    public final void setDrawWorkId(long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }

    @d_2
    public final String getStyleConfigData() {
        return styleConfigData;
    }

    public final void setStyleConfigData(@d_2 String styleConfigData) {
        l0_2.p(styleConfigData, "<set-?>");
        this.styleConfigData = styleConfigData;
    }

    @d_2
    private String styleSrcImage = "";

    @d_2
    public final String getStyleSrcImage() {
        return this.styleSrcImage;
    }

    public final void setStyleSrcImage(@d_2 String styleSrcImage) {
        l0_2.p(styleSrcImage, "<set-?>");
        this.styleSrcImage = styleSrcImage;
    }

    @d_2
    private String styleSrcName = "";

    @d_2
    public final String getStyleSrcName() {
        return this.styleSrcName;
    }

    public final void setStyleSrcName(@d_2 String styleSrcName) {
        l0_2.p(styleSrcName, "<set-?>");
        this.styleSrcName = styleSrcName;
    }

    public final boolean isPlaying() {
        return isPlaying;
    }

    public final void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    private boolean isPlaying;


    /**
     * Holds the ids and images of related styles. Avatar and background each have an id and an
     * image, while size has only an id. All ids start at 0 and images at "".
     */
    public static final class StyleConfigData {

        private long avatarDrawStyleId;
        @d_2
        private String avatarDrawStyleImage = "";

        public final long getSizeDrawStyleId() {
            return sizeDrawStyleId;
        }

        public final void setSizeDrawStyleId(long sizeDrawStyleId) {
            this.sizeDrawStyleId = sizeDrawStyleId;
        }

        private long sizeDrawStyleId;

        private long backgroundDrawStyleId;
        @d_2
        private String backgroundDrawStyleImage = "";

        public final long getAvatarDrawStyleId() {
            return avatarDrawStyleId;
        }

        public final void setAvatarDrawStyleId(long avatarDrawStyleId) {
            this.avatarDrawStyleId = avatarDrawStyleId;
        }

        @d_2
        public final String getAvatarDrawStyleImage() {
            return avatarDrawStyleImage;
        }

        public final void setAvatarDrawStyleImage(@d_2 String avatarDrawStyleImage) {
            l0_2.p(avatarDrawStyleImage, "<set-?>");
            this.avatarDrawStyleImage = avatarDrawStyleImage;
        }

        public final long getBackgroundDrawStyleId() {
            return backgroundDrawStyleId;
        }

        public final void setBackgroundDrawStyleId(long backgroundDrawStyleId) {
            this.backgroundDrawStyleId = backgroundDrawStyleId;
        }

        @d_2
        public final String getBackgroundDrawStyleImage() {
            return backgroundDrawStyleImage;
        }

        public final void setBackgroundDrawStyleImage(@d_2 String backgroundDrawStyleImage) {
            l0_2.p(backgroundDrawStyleImage, "<set-?>");
            this.backgroundDrawStyleImage = backgroundDrawStyleImage;
        }
    }
}
