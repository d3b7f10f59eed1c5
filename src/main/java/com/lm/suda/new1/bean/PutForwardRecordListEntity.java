/*
 * Carries one record row with a serial number, an amount and a creation time. All three are
 * strings, and it is Serializable so whole rows can be passed as one object.
 */
package com.lm.suda.new1.bean;

import java.io.Serializable;

public class PutForwardRecordListEntity implements Serializable {

    private String serial_nums;
    /**
     * Stored as text exactly as set, so callers must parse it before doing any arithmetic.
     */
    private String money;
    private String create_time;

    public void setSerial_nums(String serial_nums) {
        this.serial_nums = serial_nums;
    }

    public String getSerial_nums() {
        return serial_nums;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }
}
