package com.alneza.huitun.bean;

/**
 * HD image of a work. drawWorkId stays null until set, and AppViewModel's cache never matches
 * such an entry.
 */
public class ArtisticHdBean {

    private Long drawWorkId;
    private String workHdImage = "";

    public Long getDrawWorkId() {
        return drawWorkId;
    }

    public void setDrawWorkId(Long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }

    public String getWorkHdImage() {
        return workHdImage;
    }

    public void setWorkHdImage(String workHdImage) {
        this.workHdImage = workHdImage;
    }
}
