/*
 * Holds the user's membership as plain getter and setter pairs with no checks, and readers derive
 * what is left from pairs of fields. Video seconds left is limitVideoWorkSecond minus
 * limitVideoUsedWorkSecond, for example 600 granted and 150 used leaves 450. Chats left today is
 * dayChatAiWorkCount minus todayUsedChatAiWorkCount. Neither difference is clamped here, so a
 * reader must floor it at 0 itself.
 */
package com.alneza.huitun.bean;

/**
 * Membership of the user: level (0 none, 110 ... 240 timed, 1000 permanent), type (2 = VIP),
 * expiry text, video seconds granted and used, daily chat quota and use, and clone prices.
 */
public class VipStateInfo {

    private int memberLevel;
    private int memberType;
    /**
     * The expiry is kept as text, empty by default, and is never parsed in this class.
     */
    private String memberExpireTime = "";
    /**
     * A boxed Long, and the only numeric field that can be null. It starts at 0L, but the setter
     * accepts null, so a reader must fall back to 0 before subtracting the used seconds.
     */
    private Long limitVideoWorkSecond = 0L;
    private long limitVideoUsedWorkSecond;
    private int dayChatAiWorkCount;
    /**
     * This count is compared with dayChatAiWorkCount above, for example a quota of 20 with 20 used
     * leaves none.
     */
    private int todayUsedChatAiWorkCount;
    private double createAvatarVideoModelPrice;
    private double createAvatarBgVideoModelPrice;

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getMemberExpireTime() {
        return memberExpireTime;
    }

    public void setMemberExpireTime(String memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    public Long getLimitVideoWorkSecond() {
        return limitVideoWorkSecond;
    }

    public void setLimitVideoWorkSecond(Long limitVideoWorkSecond) {
        this.limitVideoWorkSecond = limitVideoWorkSecond;
    }

    public long getLimitVideoUsedWorkSecond() {
        return limitVideoUsedWorkSecond;
    }

    public void setLimitVideoUsedWorkSecond(long limitVideoUsedWorkSecond) {
        this.limitVideoUsedWorkSecond = limitVideoUsedWorkSecond;
    }

    public int getDayChatAiWorkCount() {
        return dayChatAiWorkCount;
    }

    public void setDayChatAiWorkCount(int dayChatAiWorkCount) {
        this.dayChatAiWorkCount = dayChatAiWorkCount;
    }

    public int getTodayUsedChatAiWorkCount() {
        return todayUsedChatAiWorkCount;
    }

    public void setTodayUsedChatAiWorkCount(int todayUsedChatAiWorkCount) {
        this.todayUsedChatAiWorkCount = todayUsedChatAiWorkCount;
    }

    public double getCreateAvatarVideoModelPrice() {
        return createAvatarVideoModelPrice;
    }

    public void setCreateAvatarVideoModelPrice(double createAvatarVideoModelPrice) {
        this.createAvatarVideoModelPrice = createAvatarVideoModelPrice;
    }

    public double getCreateAvatarBgVideoModelPrice() {
        return createAvatarBgVideoModelPrice;
    }

    public void setCreateAvatarBgVideoModelPrice(double createAvatarBgVideoModelPrice) {
        this.createAvatarBgVideoModelPrice = createAvatarBgVideoModelPrice;
    }
}
