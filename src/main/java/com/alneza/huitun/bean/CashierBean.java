/*
 * Models one transaction record for a grouped list: order id, amounts, fee rate, use and status
 * codes, user ids and creation time. It extends SectionEntity so records can be grouped under
 * headers. On every call the group label is built from createTime, formatted through DateUtils as
 * a year-and-month string, and both getHeadSection and isEquals use that label. Two records
 * therefore share a group exactly when their createTime values format to the same month text and
 * neither label is empty.
 */
package com.alneza.huitun.bean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.DateUtils;

import section.SectionEntity;

/**
 * @Description: 交易流水实体
 */
public final class CashierBean extends SectionEntity<String> {
    @NotNull
    private String paySayText = "";
    @NotNull
    private String tranOrderId = "";
    private int useType;
    /**
     * feeRates is a float while every money amount here is a double. The class never combines
     * them, so any fee arithmetic happens outside it.
     */
    private float feeRates;
    @NotNull
    private String useWay = "";
    @NotNull
    private String createTime = "";
    private int statusType;
    /**
     * tranMoney, realMoney and feeMoney are independent doubles. Nothing here derives one from
     * another or checks that they add up.
     */
    private double tranMoney;
    private long buyerUserId;
    private long userId;

    @NotNull
    public final String getPaySayText() {
        return paySayText;
    }

    public final void setPaySayText(@NotNull String paySayText) {
        Intrinsics.checkNotNullParameter(paySayText, "<set-?>");
        this.paySayText = paySayText;
    }

    public final int getInterfaceType() {
        return interfaceType;
    }

    public final void setInterfaceType(int interfaceType) {
        this.interfaceType = interfaceType;
    }

    @NotNull
    public final String getTranOrderId() {
        return tranOrderId;
    }

    public final void setTranOrderId(@NotNull String tranOrderId) {
        Intrinsics.checkNotNullParameter(tranOrderId, "<set-?>");
        this.tranOrderId = tranOrderId;
    }

    public final int getUseType() {
        return useType;
    }

    public final void setUseType(int useType) {
        this.useType = useType;
    }

    public final float getFeeRates() {
        return feeRates;
    }

    public final void setFeeRates(float feeRates) {
        this.feeRates = feeRates;
    }

    @NotNull
    public final String getUseWay() {
        return useWay;
    }

    public final void setUseWay(@NotNull String useWay) {
        Intrinsics.checkNotNullParameter(useWay, "<set-?>");
        this.useWay = useWay;
    }

    public final long getBuyerUserId() {
        return buyerUserId;
    }

    public final void setBuyerUserId(long buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public final int getStatusType() {
        return statusType;
    }

    public final void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public final double getRealMoney() {
        return realMoney;
    }

    public final void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    @NotNull
    public final String getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(@NotNull String createTime) {
        Intrinsics.checkNotNullParameter(createTime, "<set-?>");
        this.createTime = createTime;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final double getTranMoney() {
        return tranMoney;
    }

    public final void setTranMoney(double tranMoney) {
        this.tranMoney = tranMoney;
    }

    public final double getFeeMoney() {
        return feeMoney;
    }

    public final void setFeeMoney(double feeMoney) {
        this.feeMoney = feeMoney;
    }

    private int interfaceType;
    private double realMoney;
    private double feeMoney;

    public final void setSectionTime(@NotNull String SectionTime) {
        Intrinsics.checkNotNullParameter(SectionTime, "<set-?>");
        this.SectionTime = SectionTime;
    }

    @NotNull
    private String SectionTime = "";

    @NotNull
    public final String getSectionTime() {
        // Formats createTime with the given year-and-month pattern, so two createTime values in
        // the same month give identical text. checkNotNullExpressionValue throws if DateUtils
        // returns null, so this getter either returns a non-null String or fails.
        String stringByFormat = DateUtils.getStringByFormat(createTime, "yyyy年MM月");
        Intrinsics.checkNotNullExpressionValue(stringByFormat, "getStringByFormat(...)");
        return stringByFormat;
    }

    /**
     * @return 返回=true是同一个组的，反之亦假
     */
    @Override
    public boolean isEquals(@Nullable SectionEntity<String> arg) {
        // Reads the argument's head section. A null argument is handled the same way as one with
        // no header.
        String headSection = null;
        if (arg == null) {
            headSection = null;
        } else {
            headSection = arg.getHeadSection();
        }
        // A missing or empty header means no group. For example, an argument header of "" returns
        // false straight away, and the same happens when this record's label is empty, even though
        // two empty strings would compare equal.
        if (headSection == null || headSection.length() == 0) {
            return false;
        } else {
            CharSequence charSequence = getSectionTime();
            if (charSequence == null || charSequence.length() == 0) {//当前item被标记成是一个组的时间为空
                return false;
            } else {
                // Reached only with both labels non-empty. It compares the argument's head section
                // with this record's label through Intrinsics.g.
                return Intrinsics.areEqual(arg == null ? null : arg.getHeadSection(), getSectionTime());
            }
        }
    }

    /**
     * Returns the same month label as getSectionTime. The header this record shows and the key
     * that isEquals compares are therefore always the same text.
     */
    @NotNull
    @Override
    public String getHeadSection() {
        return getSectionTime();
    }

}
