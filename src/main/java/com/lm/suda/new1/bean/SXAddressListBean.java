package com.lm.suda.new1.bean;

/**
 * A filter option of the job list (an area of the city or a wage range).
 */
public class SXAddressListBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
