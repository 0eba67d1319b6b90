package com.alneza.huitun.bean;

/**
 * One home banner ad. bigImage is the image URL the banner page loads; it starts as "".
 */
public class AdNoticeBean {

    private String bigImage = "";

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }
}
