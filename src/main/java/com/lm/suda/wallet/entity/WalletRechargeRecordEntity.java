/*
 * Holds one recharge record as three strings with plain getters and setters.
 * WalletModel.rechargeRecord replies with lists of it, and WalletRechargeRecordAdapter shows
 * extra, create_time and money as the row's title, content and amount.
 */
package com.lm.suda.wallet.entity;

public class WalletRechargeRecordEntity {

    private String extra;
    private String create_time;
    private String money;

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
