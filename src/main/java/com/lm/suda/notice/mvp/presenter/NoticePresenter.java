/*
 * Loads one page of notices from NoticeModel and hands it to the attached view, or shows the error
 * message as a toast. Both outcomes first stop the refresh indicator, so the spinner ends whether
 * the request succeeds or fails.
 */
package com.lm.suda.notice.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.notice.entity.NoticeEntity;
import com.lm.suda.notice.mvp.NoticeModel;
import com.lm.suda.notice.mvp.contract.NoticeContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class NoticePresenter extends BasePresenter<NoticeContract.NoticeView> implements NoticeContract.NoticePresenter {

    @Override
    public void getData(boolean isRefresh, SmartRefreshLayout refreshLayout, int page, int pageSize) {
        NoticeModel.getInstance().list(page, pageSize, new SimpleCallBack<List<NoticeEntity>>() {
            @Override
            public void onError(ApiException e) {
                stopRefresh(refreshLayout);
                // The view may be detached by the time the reply arrives, so it is checked for
                // null before use.
                if (mView != null) {
                    mView.showToast(e.getMessage());
                }
            }

            @Override
            public void onSuccess(List<NoticeEntity> data) {
                stopRefresh(refreshLayout);
                if (mView != null) {
                    mView.setData(data);
                }
            }
        });
    }

    private void stopRefresh(SmartRefreshLayout refreshLayout) {
        // Callers may pass null when no refresh layout is involved; then there is nothing to stop.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
