package com.lm.suda.new1.bean;

/**
 * One of my job posts: apply_num applicants; status "1" waits for payment of money under
 * order_sn, "2" is paid.
 */
public class MyFaBuListBean {

    private String id;
    private String title;
    private int apply_num;
    private String create_time;
    private String status;
    private String order_sn;
    private String money;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getApply_num() {
        return apply_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getMoney() {
        return money;
    }
}
