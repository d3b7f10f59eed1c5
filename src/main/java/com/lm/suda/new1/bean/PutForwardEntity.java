package com.lm.suda.new1.bean;

import java.util.List;

/**
 * Withdrawal info: the balance that may be taken and the user's bank cards.
 */
public class PutForwardEntity {

    private String money;
    private List<BankCardInfo> bank_list;

    public String getMoney() {
        return money;
    }

    public List<BankCardInfo> getBank_list() {
        return bank_list;
    }
}
