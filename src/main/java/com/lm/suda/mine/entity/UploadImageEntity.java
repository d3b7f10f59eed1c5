package com.lm.suda.mine.entity;

import java.util.List;

/**
 * Holds an upload response. MinePresenter reads only the first string in the list.
 */
public class UploadImageEntity {
    private List<String> upload_list;

    public void setString(List<String> upload_list) {
        this.upload_list = upload_list;
    }

    public List<String> getString() {
        return upload_list;
    }
}
