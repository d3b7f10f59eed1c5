/*
 * Each Presenter call forwards its arguments to the OrderModel singleton together with a Reply
 * callback, and nothing else happens until that callback fires. On success, the reply hands either
 * the model's data or a fixed message to the matching View hook. On error, Reply toasts the
 * exception message. Every delivery checks the inherited mView at the moment the reply arrives,
 * not when the request was made, so a reply that finds mView null is dropped.
 */
package com.lm.suda.order.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.order.entity.OrderEntity;
import com.lm.suda.order.mvp.OrderModel;
import com.lm.suda.order.mvp.contract.OrderContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * Hands each reply to the view while it is attached; a refusal is shown as a toast.
 */
public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * A reply whose refusal is toasted.
     */
    private abstract class Reply<T> extends SimpleCallBack<T> {
        @Override
        public void onError(ApiException e) {
            // Errors from every request in this class take this one path, so a refusal reaches the
            // user only as a toast and never through a View hook.
            if (mView != null) mView.showToast(e.getMessage());
        }
    }

    @Override
    public void orderList(int page, int pageSize) {
        // page and pageSize go through unchanged, and setOrders receives whatever list the reply
        // carries, an empty one included, without filtering.
        OrderModel.getInstance().orderList(page, pageSize, new Reply<List<OrderEntity>>() {
            @Override
            public void onSuccess(List<OrderEntity> data) {
                if (mView != null) mView.setOrders(data);
            }
        });
    }

    @Override
    public void orderDetail(String orderId) {
        OrderModel.getInstance().orderDetail(orderId, new Reply<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity data) {
                if (mView != null) mView.setOrder(data);
            }
        });
    }

    @Override
    public void cancel(String orderId, String reason) {
        // The reply body is ignored and only success matters. cancel, evaluate and takeVoucher all
        // end in the same success hook, so the view tells them apart only by the message text.
        OrderModel.getInstance().cancel(orderId, reason, new Reply<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) mView.success("订单已取消");
            }
        });
    }

    @Override
    public void evaluate(String orderId, int score, String comment) {
        // score is passed on with no range check here.
        OrderModel.getInstance().evaluate(orderId, score, comment, new Reply<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) mView.success("评价成功");
            }
        });
    }

    @Override
    public void vouchers() {
        OrderModel.getInstance().vouchers(new Reply<List<VouchersCenterEntity>>() {
            @Override
            public void onSuccess(List<VouchersCenterEntity> data) {
                if (mView != null) mView.setVouchers(data);
            }
        });
    }

    @Override
    public void takeVoucher(String id) {
        // The voucher list is not reloaded after taking one; a view that shows vouchers must call
        // vouchers() again to see the change.
        OrderModel.getInstance().takeVoucher(id, new Reply<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) mView.success("领取成功");
            }
        });
    }
}
