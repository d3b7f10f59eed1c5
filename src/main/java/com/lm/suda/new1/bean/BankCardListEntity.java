package com.lm.suda.new1.bean;

import java.io.Serializable;

/**
 * One of the user's bank cards: the holder's name, bank and card number.
 */
public class BankCardListEntity implements Serializable {

    private String id;
    private String bank_user_name;
    private String bank_name;
    private String card_nums;

    public String getId() {
        return id;
    }

    public String getBank_user_name() {
        return bank_user_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_nums() {
        return card_nums;
    }
}
