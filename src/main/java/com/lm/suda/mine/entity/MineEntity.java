package com.lm.suda.mine.entity;

/**
 * The user's profile. sex is the string sent by changeSex; real_name and id_num are the
 * identity sent by changeID.
 */
public class MineEntity {

    private String avatar;
    private String nick_name;
    private String mobile;
    private String sex;
    private String real_name;
    private String id_num;

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getId_num() {
        return id_num;
    }
}
