package com.lm.suda.order.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.order.entity.OrderEntity;

import java.util.List;

/**
 * The order screens and the vouchers center; each screen takes the results it asks for.
 */
public interface OrderContract {

    interface View extends BaseContract.BaseView {
        default void setOrders(List<OrderEntity> list) {
        }

        default void setOrder(OrderEntity order) {
        }

        default void setVouchers(List<VouchersCenterEntity> list) {
        }

        /**
         * A cancel, evaluation or voucher taking went through; msg tells the user.
         */
        default void success(String msg) {
        }
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void orderList(int page, int pageSize);

        void orderDetail(String orderId);

        void cancel(String orderId, String reason);

        void evaluate(String orderId, int score, String comment);

        void vouchers();

        void takeVoucher(String id);
    }
}
