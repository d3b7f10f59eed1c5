package com.lm.suda.home.entity;

/**
 * The invitation poster: an image url.
 */
public class YaoQingHBMessBean {

    private String poster_img;

    public String getPoster_img() {
        return poster_img;
    }
}
