package com.lm.suda.new1.bean;

/**
 * One job post of the list: area and wage are display texts.
 */
public class ZhiPinListBean {

    private String id;
    private String title;
    private String wage;
    private String area;
    private String nick_name;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getWage() {
        return wage;
    }

    public String getArea() {
        return area;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
