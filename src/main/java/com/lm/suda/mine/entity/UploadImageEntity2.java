package com.lm.suda.mine.entity;

/**
 * Reply to saving an avatar: the avatar url now stored.
 */
public class UploadImageEntity2 {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
