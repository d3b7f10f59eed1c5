package com.lm.suda.order.mvp;

import com.lm.suda.base.ApiRequest;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.order.entity.OrderEntity;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

/**
 * Order records, cancellation, evaluation and the vouchers center (module "Order"), each posted
 * through ApiRequest with its own fields.
 */
public class OrderModel {

    private static OrderModel orderModel;

    public static OrderModel getInstance() {
        if (orderModel == null) {
            orderModel = new OrderModel();
        }
        return orderModel;
    }

    /**
     * 订单记录: the user's transport orders, newest first
     */
    public void orderList(int page, int pageSize, SimpleCallBack<List<OrderEntity>> callBack) {
        ApiRequest.post("Order", "1001", null, callBack, "page", page, "page_size", pageSize);
    }

    /**
     * 订单详情
     */
    public void orderDetail(String orderId, SimpleCallBack<OrderEntity> callBack) {
        ApiRequest.post("Order", "1002", null, callBack, "order_id", orderId);
    }

    /**
     * 取消订单: only an unpaid one
     */
    public void cancel(String orderId, String reason, SimpleCallBack<Object> callBack) {
        ApiRequest.post("Order", "1003", null, callBack, "order_id", orderId, "reason", reason);
    }

    /**
     * 评价订单: score 1-5, only a paid order, once
     */
    public void evaluate(String orderId, int score, String comment, SimpleCallBack<Object> callBack) {
        ApiRequest.post("Order", "1004", null, callBack, "order_id", orderId, "score", score, "comment", comment);
    }

    /**
     * 领券中心: the vouchers on offer, status 3 once taken
     */
    public void vouchers(SimpleCallBack<List<VouchersCenterEntity>> callBack) {
        ApiRequest.post("Order", "1005", null, callBack);
    }

    /**
     * 领取优惠券
     */
    public void takeVoucher(String id, SimpleCallBack<Object> callBack) {
        ApiRequest.post("Order", "1006", null, callBack, "id", id);
    }
}
