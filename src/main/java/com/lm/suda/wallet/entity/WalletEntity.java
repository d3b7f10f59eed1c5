package com.lm.suda.wallet.entity;

/**
 * The wallet balance as display text, e.g. "12.00".
 */
public class WalletEntity {

    private String money;

    public String getMoney() {
        return money;
    }
}
