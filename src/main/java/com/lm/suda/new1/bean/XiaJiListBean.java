/*
 * Holds one invited user's nickname, avatar and creation time as strings, with getters only and no
 * setters.
 */
package com.lm.suda.new1.bean;

/**
 * One invited user (subordinate).
 */
public class XiaJiListBean {

    private String nick_name;
    private String avatar;
    private String create_time;

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }
}
