package com.alneza.huitun.bean;

/**
 * Wallet account; balanceAmount is shown with two decimals.
 */
public class BalanceInfo {

    private double balanceAmount;

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }
}
