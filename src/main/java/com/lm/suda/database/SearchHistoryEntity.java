package com.lm.suda.database;

/**
 * A map search kept on the device: the text searched for and when (milliseconds); id is the
 * store's row id.
 */
public class SearchHistoryEntity {

    private long id;
    private String history;
    private long time;

    public SearchHistoryEntity(long id, String history, long time) {
        this.id = id;
        this.history = history;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getHistory() {
        return history;
    }

    public long getTime() {
        return time;
    }
}
