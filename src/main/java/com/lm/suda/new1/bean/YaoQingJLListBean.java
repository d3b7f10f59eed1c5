package com.lm.suda.new1.bean;

/**
 * One reward or commission row: the invited user's nick_name, the order money it came from
 * (commission only), the money earned and when.
 */
public class YaoQingJLListBean {

    private String nick_name;
    private String order_money;
    private String money;
    private String create_time;

    public String getNick_name() {
        return nick_name;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
