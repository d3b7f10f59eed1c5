package com.lm.suda.order.mvp;

import com.lm.component_base.api.MyApi;
import com.lm.suda.base.App;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.order.entity.OrderEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

import org.json.JSONObject;

/**
 * Order records, cancellation, evaluation and the vouchers center (module "Order"). Like
 * MainModel, each call posts access_token plus its own fields; the callback's type decides what
 * the reply is parsed into.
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
        post("1001", callBack, "page", page, "page_size", pageSize);
    }

    /**
     * 订单详情
     */
    public void orderDetail(String orderId, SimpleCallBack<OrderEntity> callBack) {
        post("1002", callBack, "order_id", orderId);
    }

    /**
     * 取消订单: only an unpaid one
     */
    public void cancel(String orderId, String reason, SimpleCallBack<Object> callBack) {
        post("1003", callBack, "order_id", orderId, "reason", reason);
    }

    /**
     * 评价订单: score 1-5, only a paid order, once
     */
    public void evaluate(String orderId, int score, String comment, SimpleCallBack<Object> callBack) {
        post("1004", callBack, "order_id", orderId, "score", score, "comment", comment);
    }

    /**
     * 领券中心: the vouchers on offer, status 3 once taken
     */
    public void vouchers(SimpleCallBack<List<VouchersCenterEntity>> callBack) {
        post("1005", callBack);
    }

    /**
     * 领取优惠券
     */
    public void takeVoucher(String id, SimpleCallBack<Object> callBack) {
        post("1006", callBack, "id", id);
    }

    private void post(String code, SimpleCallBack<?> callBack, Object... pairs) {
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            for (int i = 0; i < pairs.length; i += 2) {
                jsonObject.put((String) pairs[i], pairs[i + 1]);
            }
            sign = MyApi.getInstance().generateMessage("Order", code, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }
}
