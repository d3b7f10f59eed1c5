/*
 * Holds one notice of the list: id, title, creation time and an int read flag.
 */
package com.lm.suda.notice.entity;

/**
 * One notice of the list; reader_status 1 means read, 0 unread.
 */
public class NoticeEntity {

    private String id;
    private String title;
    private String create_time;
    private int reader_status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getReader_status() {
        return reader_status;
    }

    /**
     * reader_status is the only field with a setter, so it alone can be changed on an entity that
     * is already loaded.
     */
    public void setReader_status(int reader_status) {
        this.reader_status = reader_status;
    }
}
