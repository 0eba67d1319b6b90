/*
 * Holds the referrer's id, nick name and head logo with plain getters and setters. The strings
 * start as "" and the id as 0, so an empty reply gives a blank entry and not nulls.
 */
package com.alneza.huitun.bean;

/**
 * One entry of api/ShareRegisterInfo_myReferralInfo: who invited the user, shown by the invite
 * popup.
 */
public class ReferralInfo {
    /**
     * A primitive long, so a missing id reads 0.
     */
    private long referrerUserId;
    private String referrerNickName = "";
    private String referrerHeadLogo = "";

    public long getReferrerUserId() {
        return referrerUserId;
    }

    public void setReferrerUserId(long referrerUserId) {
        this.referrerUserId = referrerUserId;
    }

    public String getReferrerNickName() {
        return referrerNickName;
    }

    public void setReferrerNickName(String referrerNickName) {
        this.referrerNickName = referrerNickName;
    }

    public String getReferrerHeadLogo() {
        return referrerHeadLogo;
    }

    public void setReferrerHeadLogo(String referrerHeadLogo) {
        this.referrerHeadLogo = referrerHeadLogo;
    }
}
