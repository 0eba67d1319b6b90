/*
 * Describes one drawing style: ids, names, descriptions, image and audio addresses, size, type,
 * location strings, a raw styleConfigData string, and two boolean flags, isCheck and isPlaying.
 * String fields start empty and their setters throw on null. isVipExclusive and isHot have
 * JSONField annotations on both accessors, so fastjson reads and writes them under those exact
 * keys even though the accessors are is-prefixed and hold ints. StyleConfigData is a separate
 * nested holder for avatar, size and background style ids and two image strings.
 */
package com.alneza.huitun.bean;

import com.alibaba.fastjson.annotation.JSONField;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DrawStyleBean {

    private long drawStyleId;
    @NotNull
    private String styleName = "";
    @NotNull
    private String styleDesc = "";
    /**
     * isHot and isVipExclusive are int flags, not booleans. Their getters return the raw int, so
     * callers compare it against a number; in JSON they keep their names (isHot, isVipExclusive).
     */
    private int isHot;
    @NotNull
    private String styleImage = "";
    @NotNull
    private String styleAudioUrl = "";
    @NotNull
    private String styleExtDesc = "";
    /**
     * width and height start at 1 rather than 0. An unset instance therefore gives a ratio of 1 /
     * 1 = 1, and dividing by either value cannot hit zero until a setter stores 0.
     */
    private int width = 1;
    private int height = 1;
    /**
     * styleType also starts at 1, while drawStyleId, drawWorkId and backgroundMipmap start at 0.
     * No setter here checks the range of any of these numbers.
     */
    private int styleType = 1;
    @NotNull
    private String locationTime = "";
    @NotNull
    private String locationPath = "";
    @NotNull
    private String workImage = "";
    @NotNull
    private String styleConfigData = "";

    /**
     * backgroundMipmap is an int kept alongside the string fields. It is not filled from any other
     * field and stays 0 until setBackgroundMipmap is called.
     */
    private int backgroundMipmap;

    /**
     * The getter and the setter both name the key isVipExclusive. Annotating only one of them
     * would make serialization and parsing use different keys for the same int.
     */
    @JSONField(name = "isVipExclusive")
    public final int isVipExclusive() {
        return isVipExclusive;
    }

    @JSONField(name = "isVipExclusive")
    public final void setVipExclusive(int isVipExclusive) {
        this.isVipExclusive = isVipExclusive;
    }

    private int isVipExclusive;


    /**
     * isCheck and isPlaying are plain booleans with no JSONField. They start false and change only
     * through their setters.
     */
    public final boolean isCheck() {
        return isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    private boolean isCheck;

    /**
     * Same pairing as isVipExclusive: both accessors carry the isHot key, so writing and reading
     * an instance round-trips the int unchanged.
     */
    @JSONField(name = "isHot")
    public final int isHot() {
        return isHot;
    }

    @JSONField(name = "isHot")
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

    /**
     * locationTime and locationPath are free-form strings. Nothing here parses the time or checks
     * the path.
     */
    @NotNull
    public final String getLocationTime() {
        return locationTime;
    }

    public final void setLocationTime(@NotNull String locationTime) {
        Intrinsics.checkNotNullParameter(locationTime, "<set-?>");
        this.locationTime = locationTime;
    }

    @NotNull
    public final String getLocationPath() {
        return locationPath;
    }

    public final void setLocationPath(@NotNull String locationPath) {
        Intrinsics.checkNotNullParameter(locationPath, "<set-?>");
        this.locationPath = locationPath;
    }

    @NotNull
    public final String getStyleName() {
        return styleName;
    }

    public final void setStyleName(@NotNull String styleName) {
        Intrinsics.checkNotNullParameter(styleName, "<set-?>");
        this.styleName = styleName;
    }

    @NotNull
    public final String getStyleDesc() {
        return styleDesc;
    }

    public final void setStyleDesc(@NotNull String styleDesc) {
        Intrinsics.checkNotNullParameter(styleDesc, "<set-?>");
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

    @NotNull
    public final String getStyleAudioUrl() {
        return styleAudioUrl;
    }

    public final void setStyleAudioUrl(@NotNull String styleAudioUrl) {
        Intrinsics.checkNotNullParameter(styleAudioUrl, "<set-?>");
        this.styleAudioUrl = styleAudioUrl;
    }

    @NotNull
    public final String getStyleExtDesc() {
        return styleExtDesc;
    }

    public final void setStyleExtDesc(@NotNull String styleExtDesc) {
        Intrinsics.checkNotNullParameter(styleExtDesc, "<set-?>");
        this.styleExtDesc = styleExtDesc;
    }

    @NotNull
    public final String getStyleImage() {
        return styleImage;
    }

    public final void setStyleImage(@NotNull String styleImage) {
        Intrinsics.checkNotNullParameter(styleImage, "<set-?>");
        this.styleImage = styleImage;
    }

    @NotNull
    public final String getWorkImage() {
        return workImage;
    }

    public final void setWorkImage(@NotNull String workImage) {
        Intrinsics.checkNotNullParameter(workImage, "<set-?>");
        this.workImage = workImage;
    }

    /**
     * drawWorkId sits beside drawStyleId, so a style object can carry a work id as well as its own
     * id. The two are never compared or derived from each other here.
     */
    private long drawWorkId;

    public final long getDrawWorkId() {
        return drawWorkId;
    }

    public final void setDrawWorkId(long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }

    /**
     * Returns styleConfigData as the raw stored text. It is not parsed into StyleConfigData
     * anywhere in this class, so callers that need the nested ids must convert the text
     * themselves.
     */
    @NotNull
    public final String getStyleConfigData() {
        return styleConfigData;
    }

    public final void setStyleConfigData(@NotNull String styleConfigData) {
        Intrinsics.checkNotNullParameter(styleConfigData, "<set-?>");
        this.styleConfigData = styleConfigData;
    }

    /**
     * styleSrcImage and styleSrcName are a second image-and-name pair kept apart from styleImage
     * and styleName. Each setter stores its value as given after the null check.
     */
    @NotNull
    private String styleSrcImage = "";

    @NotNull
    public final String getStyleSrcImage() {
        return this.styleSrcImage;
    }

    public final void setStyleSrcImage(@NotNull String styleSrcImage) {
        Intrinsics.checkNotNullParameter(styleSrcImage, "<set-?>");
        this.styleSrcImage = styleSrcImage;
    }

    @NotNull
    private String styleSrcName = "";

    @NotNull
    public final String getStyleSrcName() {
        return this.styleSrcName;
    }

    public final void setStyleSrcName(@NotNull String styleSrcName) {
        Intrinsics.checkNotNullParameter(styleSrcName, "<set-?>");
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
     * Nested holder with three long ids, all starting at 0, and two image strings starting empty.
     * sizeDrawStyleId has no matching image field. Its string setters use the same null check as
     * the outer class.
     */
    public static final class StyleConfigData {

        private long avatarDrawStyleId;
        @NotNull
        private String avatarDrawStyleImage = "";

        public final long getSizeDrawStyleId() {
            return sizeDrawStyleId;
        }

        public final void setSizeDrawStyleId(long sizeDrawStyleId) {
            this.sizeDrawStyleId = sizeDrawStyleId;
        }

        private long sizeDrawStyleId;

        private long backgroundDrawStyleId;
        @NotNull
        private String backgroundDrawStyleImage = "";

        public final long getAvatarDrawStyleId() {
            return avatarDrawStyleId;
        }

        public final void setAvatarDrawStyleId(long avatarDrawStyleId) {
            this.avatarDrawStyleId = avatarDrawStyleId;
        }

        @NotNull
        public final String getAvatarDrawStyleImage() {
            return avatarDrawStyleImage;
        }

        public final void setAvatarDrawStyleImage(@NotNull String avatarDrawStyleImage) {
            Intrinsics.checkNotNullParameter(avatarDrawStyleImage, "<set-?>");
            this.avatarDrawStyleImage = avatarDrawStyleImage;
        }

        public final long getBackgroundDrawStyleId() {
            return backgroundDrawStyleId;
        }

        public final void setBackgroundDrawStyleId(long backgroundDrawStyleId) {
            this.backgroundDrawStyleId = backgroundDrawStyleId;
        }

        @NotNull
        public final String getBackgroundDrawStyleImage() {
            return backgroundDrawStyleImage;
        }

        public final void setBackgroundDrawStyleImage(@NotNull String backgroundDrawStyleImage) {
            Intrinsics.checkNotNullParameter(backgroundDrawStyleImage, "<set-?>");
            this.backgroundDrawStyleImage = backgroundDrawStyleImage;
        }
    }
}
