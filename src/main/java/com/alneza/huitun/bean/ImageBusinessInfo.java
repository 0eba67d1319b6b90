package com.alneza.huitun.bean;

import as.l0_2;

import dv.d_2;

import org.litepal.crud.LitePalSupport;

/**
 * Extends LitePalSupport, so LitePal maps this class to a table and its fields to columns. String
 * fields start as "" and numbers as 0.
 */
public final class ImageBusinessInfo extends LitePalSupport {
    private long drawWorkId;
    /**
     * LitePal treats a field named id as the table's primary key.
     */
    private long id;
    @d_2
    private String imageSize = "";
    /**
     * itemWidth and itemHeight are 0 until set.
     */
    private int itemHeight;
    private int itemWidth;
    private long userId;
    @d_2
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

    @d_2
    public final String getImageSize() {
        return imageSize;
    }

    public final void setImageSize(@d_2 String imageSize) {
        l0_2.p(imageSize, "<set-?>");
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

    @d_2
    public final String getWorkHDImage() {
        return workHDImage;
    }

    public final void setWorkHDImage(@d_2 String workHDImage) {
        l0_2.p(workHDImage, "<set-?>");
        this.workHDImage = workHDImage;
    }
}
