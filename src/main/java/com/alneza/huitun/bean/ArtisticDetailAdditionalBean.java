package com.alneza.huitun.bean;

/**
 * Style information of one work (api/DrawWork_singleDrawWorkStyleInfo): the names of the model,
 * picture size, painting style and decoration tags it was drawn with, the picture's size in pixels
 * and its file size. The drawing detail pages show them.
 */
public class ArtisticDetailAdditionalBean {
    private String modelName = "";
    private String sizeName = "";
    private String styleName = "";
    private String tagNames = "";
    private int width;
    private int height;
    private String imageSize = "";

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getTagNames() {
        return tagNames;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImageSize() {
        return imageSize;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }
}
