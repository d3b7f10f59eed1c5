/*
 * Declares two steps: getInfo loads a PutForwardEntity into getInfoSuccess, and putForward then
 * submits an amount and a bank-card id, answered by putForwardSuccess with no payload.
 */
package com.lm.suda.new1.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.new1.bean.PutForwardEntity;

public interface PutForwardContract {

    interface View extends BaseContract.BaseView {
        void getInfoSuccess(PutForwardEntity data);

        void putForwardSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getInfo();

        void putForward(String money, String bankCardId);
    }
}
