package com.lm.suda.home.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.home.entity.OrderExtraNeedEntity;
import com.lm.suda.home.entity.PriceDetailEntity;
import com.lm.suda.home.entity.VouchersCenterEntity;

import java.util.List;

/**
 * Confirming an order: its price, extra needs, usable vouchers, the balance, and the payment.
 */
public interface OrderConfirmContract {

    interface View extends BaseContract.BaseView {
        void setPriceDetail(PriceDetailEntity data);

        void setExtraNeeds(List<OrderExtraNeedEntity> data);

        void setVouchers(List<VouchersCenterEntity> data);

        void setBalance(String balance);

        /**
         * 1 once WeChat has been asked to pay; the screen checks the order when it resumes.
         */
        void setWXPayResult(int result);

        /**
         * The payment's outcome as the backend reports it.
         */
        void payResult(boolean paid);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData(String orderSn);

        /**
         * payType 1 WeChat, 2 Alipay, 3 balance.
         */
        void pay(String orderSn, String payType, String couponId, String extraIds);

        void verifyPay(String orderSn, String payType);
    }
}
