package com.lm.suda.new1.bean;

/**
 * One applicant of a job post. status "1": the phone is hidden (mobile_show) until money is paid
 * under order_sn; otherwise mobile is shown.
 */
public class FaBuMessListBean {

    private String name;
    private String create_time;
    private String status;
    private String mobile;
    private String mobile_show;
    private String money;
    private String order_sn;

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_show() {
        return mobile_show;
    }

    public String getMoney() {
        return money;
    }

    public String getOrder_sn() {
        return order_sn;
    }
}
