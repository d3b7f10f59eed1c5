package com.lm.suda.home.entity;

/**
 * An extra need the user may add to an order; idCheck is the local checked state.
 */
public class OrderExtraNeedEntity {

    private String id;
    private String title;
    private String desc;
    private boolean idCheck;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isIdCheck() {
        return idCheck;
    }

    public void setIdCheck(boolean idCheck) {
        this.idCheck = idCheck;
    }
}
