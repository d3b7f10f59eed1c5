/*
 * Carries one job post's details for display. The fields are title, content, wage, area, phone,
 * address and time, the poster's nickname and avatar, the licence image url and a list of scene
 * image urls. Only getters exist, so other code can read these fields but not change them.
 */
package com.lm.suda.new1.bean;

import java.util.List;

/**
 * A job post in full: license is the business licence image url, img the scene image urls.
 */
public class ZhiPinDetailsBean {

    private String title;
    private String content;
    private String nick_name;
    private String avatar;
    private String wage;
    private String area;
    private String tel;
    private String address;
    private String time;
    private String license;
    private List<String> img;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWage() {
        return wage;
    }

    public String getArea() {
        return area;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getLicense() {
        return license;
    }

    public List<String> getImg() {
        return img;
    }
}
