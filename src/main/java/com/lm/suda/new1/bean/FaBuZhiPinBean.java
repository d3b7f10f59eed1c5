package com.lm.suda.new1.bean;

/**
 * Reply to posting a job: status "2" means published; otherwise the post waits for payment of
 * money under order_sn.
 */
public class FaBuZhiPinBean {

    private String status;
    private String order_sn;
    private String money;

    public String getStatus() {
        return status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getMoney() {
        return money;
    }
}
