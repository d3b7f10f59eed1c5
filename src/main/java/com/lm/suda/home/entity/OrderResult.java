package com.lm.suda.home.entity;

import java.io.Serializable;

/**
 * The order the backend created from an OrderRequest; passed to the confirm screen as the
 * "data" extra.
 */
public class OrderResult implements Serializable {

    private String order_sn;
    private String money;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getMoney() {
        return money;
    }
}
