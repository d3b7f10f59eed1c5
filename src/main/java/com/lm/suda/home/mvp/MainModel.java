package com.lm.suda.home.mvp;

import com.lm.suda.base.ApiRequest;
import com.lm.suda.home.entity.AppointCarTypeEntity;
import com.lm.suda.home.entity.MainEntity;
import com.lm.suda.home.entity.OrderExtraNeedEntity;
import com.lm.suda.home.entity.OrderRequest;
import com.lm.suda.home.entity.OrderResult;
import com.lm.suda.home.entity.PriceDetailEntity;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.home.entity.YaoQingHBMessBean;
import com.lm.suda.pay.PaymentEntity;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;
import java.util.Map;

/**
 * The home tab's requests (module "Home"), each posted through ApiRequest with its own fields.
 */
public class MainModel {

    private static MainModel mainModel;

    /**
     * Created on the first call and reused afterwards.
     */
    public static MainModel getInstance() {
        if (mainModel == null) {
            mainModel = new MainModel();
        }
        return mainModel;
    }

    /**
     * 首页数据: banners, goods categories, safety options, receive_num_max
     */
    public void getData(SimpleCallBack<MainEntity> callBack) {
        ApiRequest.post("Home", "1001", null, callBack);
    }

    /**
     * 可选车型: the city's cars that take the goods (weight kg, sizes m; empty texts set no limit)
     */
    public void getAppointCarType(String city, String weight, String length, String width, String height,
                                  SimpleCallBack<List<AppointCarTypeEntity>> callBack) {
        ApiRequest.post("Home", "1002", null, callBack, "city", city, "weight", weight, "length", length, "width", width, "height", height);
    }

    /**
     * 车型详情: the car type with its charges (child)
     */
    public void getCarDetail(String id, SimpleCallBack<AppointCarTypeEntity> callBack) {
        ApiRequest.post("Home", "1003", null, callBack, "id", id);
    }

    /**
     * 下单: the request's fields are the params; the reply is the unpaid order
     */
    public void useNow(OrderRequest orderRequest, SimpleCallBack<OrderResult> callBack) {
        ApiRequest.post("Home", "1004", orderRequest, callBack);
    }

    /**
     * 价格明细
     */
    public void getPriceDetail(String orderSn, SimpleCallBack<PriceDetailEntity> callBack) {
        ApiRequest.post("Home", "1005", null, callBack, "order_sn", orderSn);
    }

    /**
     * 额外需求
     */
    public void getExtraNeeds(SimpleCallBack<List<OrderExtraNeedEntity>> callBack) {
        ApiRequest.post("Home", "1006", null, callBack);
    }

    /**
     * 可用优惠券: the user's unused vouchers the order reaches
     */
    public void getUsableVouchers(String orderSn, SimpleCallBack<List<VouchersCenterEntity>> callBack) {
        ApiRequest.post("Home", "1007", null, callBack, "order_sn", orderSn);
    }

    /**
     * 订单支付: payType 1 WeChat, 2 Alipay, 3 balance; couponId "" for none; extraIds the chosen
     * extra needs' ids joined by commas
     */
    public void orderPay(String orderSn, String payType, String couponId, String extraIds, SimpleCallBack<PaymentEntity> callBack) {
        ApiRequest.post("Home", "1008", null, callBack, "order_sn", orderSn, "pay_type", payType, "coupon_id", couponId, "extra_ids", extraIds);
    }

    /**
     * 分享海报
     */
    public void getPoster(SimpleCallBack<YaoQingHBMessBean> callBack) {
        ApiRequest.post("Home", "1009", null, callBack);
    }

    /**
     * 当前版本: version, content, download_url
     */
    public void getVersion(SimpleCallBack<Map<String, String>> callBack) {
        ApiRequest.post("Home", "1010", null, callBack);
    }
}
