package com.lm.suda.new1.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.new1.bean.PutForwardRecordListEntity;
import com.lm.suda.new1.contract.PutForwardRecordListContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class PutForwardRecordPresenter extends BasePresenter<PutForwardRecordListContract.View> implements PutForwardRecordListContract.Presenter {
    @Override
    public void getList(int page, int pageSize) {
        // page and pageSize pass through unchanged. The view is called without a null check on
        // success, and shows an error as a toast.
        MineModel.getInstance().putforwardRecord(page, pageSize, new SimpleCallBack<List<PutForwardRecordListEntity>>() {
            @Override
            public void onSuccess(List<PutForwardRecordListEntity> data) {
                mView.getListSuccess(data);
            }

            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }
        });
    }
}
