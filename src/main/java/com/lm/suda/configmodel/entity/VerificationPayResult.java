package com.lm.suda.configmodel.entity;

/**
 * The backend's answer to a payment check: status 1 when the order is paid, 0 when not yet.
 */
public class VerificationPayResult {

    private String order_sn;
    private int status;

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "VerificationPayResult{order_sn='" + order_sn + "', status=" + status + "}";
    }
}
