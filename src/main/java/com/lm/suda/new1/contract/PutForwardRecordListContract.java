/*
 * Requests one page of PutForwardRecordListEntity rows by integer page and page size, unlike the
 * string-paged contracts beside it, and returns the list through getListSuccess.
 */
package com.lm.suda.new1.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.new1.bean.PutForwardRecordListEntity;

import java.util.List;

public interface PutForwardRecordListContract {
    interface View extends BaseContract.BaseView {
        void getListSuccess(List<PutForwardRecordListEntity> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getList(int page, int pageSize);
    }
}
