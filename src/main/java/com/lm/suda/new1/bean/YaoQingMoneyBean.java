package com.lm.suda.new1.bean;

/**
 * A total of rewards or commissions, as display text.
 */
public class YaoQingMoneyBean {

    private String money;

    public String getMoney() {
        return money;
    }
}
