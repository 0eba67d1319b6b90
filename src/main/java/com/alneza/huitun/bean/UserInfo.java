/*
 * Holds the id, nick name and head logo, with one getter and one setter each. The strings start as
 * "", and the setters store null as given.
 */
package com.alneza.huitun.bean;

/**
 * Profile of the logged-in user, also cached as JSON under user_info.
 */
public class UserInfo {

    /**
     * A primitive long, so an absent id reads 0.
     */
    private long userId;
    private String nickName = "";
    private String headLogo = "";

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadLogo() {
        return headLogo;
    }

    public void setHeadLogo(String headLogo) {
        this.headLogo = headLogo;
    }
}
