package com.alneza.huitun.bean;

/**
 * Transaction opened for an order; tranOrderId is what the pay calls take.
 */
public class PayResultBean {

    private String tranOrderId = "";

    public String getTranOrderId() {
        return tranOrderId;
    }

    public void setTranOrderId(String tranOrderId) {
        this.tranOrderId = tranOrderId;
    }
}
