/*
 * Holds one bank account record as a serializable bean: account holder, account number, bank name,
 * logo and background image, opening location, bank type, and the record and owning user ids.
 * Every field has a getter and a setter. The String fields start as empty strings and their
 * setters reject null, so a fresh instance, or one filled through the setters, never returns a
 * null String.
 */
package com.alneza.huitun.bean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written by Java object serialization. Every field
 * is a primitive or a String, so no other type has to be serializable for that to work.
 */
public final class BankInfo implements Serializable {
    /**
     * bankType, id and userId start at 0 and take any value. No range or sign is checked anywhere
     * in this class.
     */
    private int bankType;
    private long id;
    private long userId;
    @NotNull
    private String bankName = "";
    @NotNull
    private String bankLogo = "";
    @NotNull
    private String bankBackgroundImage = "";
    @NotNull
    private String accountNo = "";
    @NotNull
    private String accountPerson = "";

    @NotNull
    private String openAccountLocation = "";

    @NotNull
    public final String getBankName() {
        return bankName;
    }

    public final void setBankName(@NotNull String bankName) {
        // checkNotNullParameter throws at once when a Java caller passes null, which keeps the
        // non-null contract of the annotated fields. The same check guards each String setter in
        // this class.
        Intrinsics.checkNotNullParameter(bankName, "<set-?>");
        this.bankName = bankName;
    }

    @NotNull
    public final String getBankLogo() {
        return bankLogo;
    }

    public final void setBankLogo(@NotNull String bankLogo) {
        Intrinsics.checkNotNullParameter(bankLogo, "<set-?>");
        this.bankLogo = bankLogo;
    }

    public final int getBankType() {
        return bankType;
    }

    public final void setBankType(int bankType) {
        this.bankType = bankType;
    }

    @NotNull
    public final String getBankBackgroundImage() {
        return bankBackgroundImage;
    }

    public final void setBankBackgroundImage(@NotNull String bankBackgroundImage) {
        Intrinsics.checkNotNullParameter(bankBackgroundImage, "<set-?>");
        this.bankBackgroundImage = bankBackgroundImage;
    }

    @NotNull
    public final String getAccountNo() {
        return accountNo;
    }

    public final void setAccountNo(@NotNull String accountNo) {
        Intrinsics.checkNotNullParameter(accountNo, "<set-?>");
        this.accountNo = accountNo;
    }

    @NotNull
    public final String getAccountPerson() {
        return accountPerson;
    }

    public final void setAccountPerson(@NotNull String accountPerson) {
        Intrinsics.checkNotNullParameter(accountPerson, "<set-?>");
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

    @NotNull
    public final String getOpenAccountLocation() {
        return openAccountLocation;
    }

    public final void setOpenAccountLocation(@NotNull String openAccountLocation) {
        Intrinsics.checkNotNullParameter(openAccountLocation, "<set-?>");
        this.openAccountLocation = openAccountLocation;
    }
}
