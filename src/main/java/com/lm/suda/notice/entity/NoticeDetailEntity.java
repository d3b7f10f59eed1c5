/*
 * Holds one notice's title, creation time and detail text as strings, exposed by getters only.
 */
package com.lm.suda.notice.entity;

/**
 * A notice with its full text.
 */
public class NoticeDetailEntity {

    private String title;
    private String create_time;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDetail() {
        return detail;
    }
}
