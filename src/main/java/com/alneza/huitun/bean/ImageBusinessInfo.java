/*
 * Stores one image record for a drawing work as a LitePal model: the work id, a user id, an HD
 * image string, an image size string, and item width and height. Through the LitePalSupport
 * methods it inherits, an instance can be saved to and queried from the local database.
 */
package com.alneza.huitun.bean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import org.litepal.crud.LitePalSupport;

public final class ImageBusinessInfo extends LitePalSupport {
    private long drawWorkId;
    /**
     * Under LitePal's naming rules, a field named id maps to the table's id column, so this value
     * identifies the stored row.
     */
    private long id;
    /**
     * imageSize is kept as text apart from itemWidth and itemHeight. Nothing here keeps the text
     * and the two ints consistent with each other.
     */
    @NotNull
    private String imageSize = "";
    private int itemHeight;
    private int itemWidth;
    private long userId;
    @NotNull
    private String workHDImage = "";

    public final long getDrawWorkId() {
        return drawWorkId;
    }

    public final void setDrawWorkId(long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @NotNull
    public final String getImageSize() {
        return imageSize;
    }

    public final void setImageSize(@NotNull String imageSize) {
        Intrinsics.checkNotNullParameter(imageSize, "<set-?>");
        this.imageSize = imageSize;
    }

    public final int getItemHeight() {
        return itemHeight;
    }

    public final void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public final int getItemWidth() {
        return itemWidth;
    }

    public final void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    @NotNull
    public final String getWorkHDImage() {
        return workHDImage;
    }

    public final void setWorkHDImage(@NotNull String workHDImage) {
        Intrinsics.checkNotNullParameter(workHDImage, "<set-?>");
        this.workHDImage = workHDImage;
    }
}
