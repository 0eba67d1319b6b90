package com.alneza.huitun.bean;

/**
 * Membership order; orderNumber is what payMemberOrderForTran takes.
 */
public class VipOrderInfo {

    private String orderNumber = "";

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
