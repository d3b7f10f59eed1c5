package com.lm.suda.home.entity;

/**
 * The voucher chosen for a payment: its id, the amount it takes off and the money left to pay.
 */
public class VouchersChooseEntity {

    private String id;
    private String coupon_money;
    private String money;

    public String getId() {
        return id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getMoney() {
        return money;
    }
}
