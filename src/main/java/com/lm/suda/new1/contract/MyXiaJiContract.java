/*
 * Pairs one paged list request, which takes page and page size as strings, with the view callback
 * that receives the XiaJiListBean rows.
 */
package com.lm.suda.new1.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.new1.bean.XiaJiListBean;

import java.util.List;

public interface MyXiaJiContract {

    interface View extends BaseContract.BaseView{
        void myXiaJiList(List<XiaJiListBean> data);
    }

    interface presenter extends BaseContract.BasePresenter<View>{
        void myXiaJiList(String page,String pageSize);
    }

}
