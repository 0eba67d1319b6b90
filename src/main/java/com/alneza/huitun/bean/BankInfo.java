package com.alneza.huitun.bean;

import as.l0_2;

import dv.d_2;

import java.io.Serializable;

/**
 * Serializable account record. Every String field starts as "" rather than null, and the numeric
 * fields start at 0, so a new instance can be read before any setter runs.
 */
public final class BankInfo implements Serializable {
    /**
     * bankType is a plain int, and no value is checked or limited here.
     */
    private int bankType;
    /**
     * id and userId are separate longs. Nothing here ties one to the other, and 0 is what an unset
     * instance reports.
     */
    private long id;
    private long userId;
    @d_2
    private String bankName = "";
    @d_2
    private String bankLogo = "";
    @d_2
    private String bankBackgroundImage = "";
    @d_2
    private String accountNo = "";
    @d_2
    private String accountPerson = "";

    @d_2
    private String openAccountLocation = "";

    @d_2
    public final String getBankName() {
        return bankName;
    }

    public final void setBankName(@d_2 String bankName) {
        l0_2.p(bankName, "<set-?>");
        this.bankName = bankName;
    }

    @d_2
    public final String getBankLogo() {
        return bankLogo;
    }

    public final void setBankLogo(@d_2 String bankLogo) {
        l0_2.p(bankLogo, "<set-?>");
        this.bankLogo = bankLogo;
    }

    public final int getBankType() {
        return bankType;
    }

    public final void setBankType(int bankType) {
        this.bankType = bankType;
    }

    @d_2
    public final String getBankBackgroundImage() {
        return bankBackgroundImage;
    }

    public final void setBankBackgroundImage(@d_2 String bankBackgroundImage) {
        l0_2.p(bankBackgroundImage, "<set-?>");
        this.bankBackgroundImage = bankBackgroundImage;
    }

    @d_2
    public final String getAccountNo() {
        return accountNo;
    }

    public final void setAccountNo(@d_2 String accountNo) {
        l0_2.p(accountNo, "<set-?>");
        this.accountNo = accountNo;
    }

    @d_2
    public final String getAccountPerson() {
        return accountPerson;
    }

    public final void setAccountPerson(@d_2 String accountPerson) {
        l0_2.p(accountPerson, "<set-?>");
        this.accountPerson = accountPerson;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    @d_2
    public final String getOpenAccountLocation() {
        return openAccountLocation;
    }

    public final void setOpenAccountLocation(@d_2 String openAccountLocation) {
        l0_2.p(openAccountLocation, "<set-?>");
        this.openAccountLocation = openAccountLocation;
    }
}
