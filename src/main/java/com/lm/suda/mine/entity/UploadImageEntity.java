package com.lm.suda.mine.entity;

import java.util.List;

/**
 * Holds an upload response. MinePresenter and ZhiPinPresenter read only the first string in the list.
 */
public class UploadImageEntity {
    private List<String> upload_list;

    public void setUpload_list(List<String> upload_list) {
        this.upload_list = upload_list;
    }

    public List<String> getUpload_list() {
        return upload_list;
    }
}
