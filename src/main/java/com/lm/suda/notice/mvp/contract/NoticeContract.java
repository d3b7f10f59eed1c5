package com.lm.suda.notice.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.notice.entity.NoticeEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface NoticeContract {

    interface NoticeView extends BaseContract.BaseView {
        void setData(List<NoticeEntity> data);
    }

    interface NoticePresenter extends BaseContract.BasePresenter<NoticeView> {
        /**
         * Loads one page; the refresh layout, when given, stops refreshing once the page arrives.
         */
        void getData(boolean isRefresh, SmartRefreshLayout refreshLayout, int page, int pageSize);
    }
}
