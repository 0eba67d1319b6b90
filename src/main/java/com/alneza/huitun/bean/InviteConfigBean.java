package com.alneza.huitun.bean;

/**
 * Extended OEM configuration; ruleMark is the invite rule text.
 */
public class InviteConfigBean {

    private String ruleMark = "";

    public String getRuleMark() {
        return ruleMark;
    }

    public void setRuleMark(String ruleMark) {
        this.ruleMark = ruleMark;
    }
}
