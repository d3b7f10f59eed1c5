package com.lm.suda.notice.mvp;

import com.lm.suda.base.ApiRequest;
import com.lm.suda.notice.entity.NoticeDetailEntity;
import com.lm.suda.notice.entity.NoticeEntity;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

/**
 * The user's notices: a page of the list, one notice (which the backend then counts as read) and
 * the number not read yet.
 */
public class NoticeModel {

    private static NoticeModel noticeModel;

    /**
     * Created on the first call and reused afterwards.
     */
    public static NoticeModel getInstance() {
        if (noticeModel == null) {
            noticeModel = new NoticeModel();
        }
        return noticeModel;
    }

    /**
     * 通知列表, newest first.
     */
    public void list(int page, int pageSize, SimpleCallBack<List<NoticeEntity>> callBack) {
        ApiRequest.post("Notice", "1001", null, callBack, "page", page, "page_size", pageSize);
    }

    /**
     * 通知详情; marks the notice read.
     */
    public void getNoticeDetail(String noticeId, SimpleCallBack<NoticeDetailEntity> callBack) {
        ApiRequest.post("Notice", "1002", null, callBack, "notice_id", noticeId);
    }

    /**
     * 未读数量
     */
    public void getUnreadQuantity(SimpleCallBack<Integer> callBack) {
        ApiRequest.post("Notice", "1003", null, callBack);
    }
}
