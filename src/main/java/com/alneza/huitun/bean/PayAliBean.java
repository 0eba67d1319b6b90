package com.alneza.huitun.bean;

/**
 * Alipay order string handed to the Alipay helper.
 */
public class PayAliBean {

    private String payInfo = "";

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
