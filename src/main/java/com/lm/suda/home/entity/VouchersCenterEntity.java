package com.lm.suda.home.entity;

/**
 * One voucher. coupon_money is the amount off, min_money the spending limit text, usable_days
 * the validity text and status_msg the label for status (3 = used; "\n" in the text is a line
 * break).
 */
public class VouchersCenterEntity {

    private String id;
    private String coupon_money;
    private String min_money;
    private String usable_days;
    private String status_msg;
    private int status;

    public String getId() {
        return id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getMin_money() {
        return min_money;
    }

    public String getUsable_days() {
        return usable_days;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public int getStatus() {
        return status;
    }
}
