/*
 * Holds one bank card as plain mutable fields: an id, a bank name, the card number as text and an
 * integer default flag. Values are stored exactly as set, with no validation.
 */
package com.lm.suda.new1.bean;

public class BankCardInfo {

    private String id;
    private String bank_name;
    private String card_nums;
    private int is_def;
    private boolean checked;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setCard_nums(String card_nums) {
        this.card_nums = card_nums;
    }

    public String getCard_nums() {
        return card_nums;
    }

    /**
     * The result comes from is_def alone: 1 gives true, and 0 or any other number gives false.
     */
    public boolean isChecked() {
        return is_def == 1;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIs_def() {
        return is_def;
    }

    public void setIs_def(int is_def) {
        this.is_def = is_def;
    }
}
