package com.alneza.huitun.bean;

import java.io.Serializable;

/**
 * Order created for a paid work: tradeNo is what payMallOrderInfo takes, payMoney the amount
 * shown in the pay dialog.
 */
public class OrderCreateInfo implements Serializable {

    private String tradeNo = "";
    private double payMoney;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }
}
