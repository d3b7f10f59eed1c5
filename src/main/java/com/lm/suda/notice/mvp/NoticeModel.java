package com.lm.suda.notice.mvp;

import com.lm.component_base.api.MyApi;
import com.lm.suda.base.App;
import com.lm.suda.notice.entity.NoticeDetailEntity;
import com.lm.suda.notice.entity.NoticeEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

import org.json.JSONObject;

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
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post("1001", jsonObject, callBack);
    }

    /**
     * 通知详情; marks the notice read.
     */
    public void getNoticeDetail(String noticeId, SimpleCallBack<NoticeDetailEntity> callBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("notice_id", noticeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post("1002", jsonObject, callBack);
    }

    /**
     * 未读数量
     */
    public void getUnreadQuantity(SimpleCallBack<Integer> callBack) {
        post("1003", new JSONObject(), callBack);
    }

    private <T> void post(String code, JSONObject jsonObject, SimpleCallBack<T> callBack) {
        String sign = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            sign = MyApi.getInstance().generateMessage("Notice", code, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }
}
