/*
 * Holds one plan's values in private fields, and every field has a matching getter and setter that
 * copy the value in or out without checks or conversion. The title starts as an empty string, so
 * an unset plan reads as empty text and not null. Every numeric field is a primitive, so each
 * reads 0 until it is set.
 */
package com.alneza.huitun.bean;

/**
 * One membership plan on sale: its product id, name, price, level and what it grants.
 */
public class VipInfoBean {

    /**
     * Identifies the plan as a product, held as a long.
     */
    private long memberOfOpenedProductId;
    private String title = "";
    private double price;
    private int memberLevel;
    /**
     * Video work time the plan grants. It is a primitive long here, unlike the boxed Long in
     * VipStateInfo, so it cannot be null and defaults to 0.
     */
    private long limitVideoWorkSecond;
    /**
     * The avatar model prices are doubles, so amounts are floating point and can carry rounding,
     * for example 0.1 + 0.2 does not equal 0.3 exactly.
     */
    private double createAvatarVideoModelPrice;
    private double createAvatarBgVideoModelPrice;
    /**
     * The daily quotas are plain ints with no lower bound enforced here.
     */
    private int dayWorkCount;
    private int dayChatAiWorkCount;

    public long getMemberOfOpenedProductId() {
        return memberOfOpenedProductId;
    }

    public void setMemberOfOpenedProductId(long memberOfOpenedProductId) {
        this.memberOfOpenedProductId = memberOfOpenedProductId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public long getLimitVideoWorkSecond() {
        return limitVideoWorkSecond;
    }

    public void setLimitVideoWorkSecond(long limitVideoWorkSecond) {
        this.limitVideoWorkSecond = limitVideoWorkSecond;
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

    public int getDayWorkCount() {
        return dayWorkCount;
    }

    public void setDayWorkCount(int dayWorkCount) {
        this.dayWorkCount = dayWorkCount;
    }

    public int getDayChatAiWorkCount() {
        return dayChatAiWorkCount;
    }

    public void setDayChatAiWorkCount(int dayChatAiWorkCount) {
        this.dayChatAiWorkCount = dayChatAiWorkCount;
    }
}
