package com.lm.suda.home.mvp;

import com.google.gson.Gson;
import com.lm.component_base.api.MyApi;
import com.lm.suda.base.App;
import com.lm.suda.home.entity.AppointCarTypeEntity;
import com.lm.suda.home.entity.MainEntity;
import com.lm.suda.home.entity.OrderExtraNeedEntity;
import com.lm.suda.home.entity.OrderRequest;
import com.lm.suda.home.entity.OrderResult;
import com.lm.suda.home.entity.PriceDetailEntity;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.home.entity.YaoQingHBMessBean;
import com.lm.suda.pay.PaymentEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The home tab's requests (module "Home"). Like WalletModel, each call builds a JSON body holding
 * access_token plus its own fields, signs it through MyApi and posts it; the callback's type
 * decides what the reply is parsed into.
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
        post("1001", null, callBack);
    }

    /**
     * 可选车型: the city's cars that take the goods (weight kg, sizes m; empty texts set no limit)
     */
    public void getAppointCarType(String city, String weight, String length, String width, String height,
                                  SimpleCallBack<List<AppointCarTypeEntity>> callBack) {
        post("1002", null, callBack, "city", city, "weight", weight, "length", length, "width", width, "height", height);
    }

    /**
     * 车型详情: the car type with its charges (child)
     */
    public void getCarDetail(String id, SimpleCallBack<AppointCarTypeEntity> callBack) {
        post("1003", null, callBack, "id", id);
    }

    /**
     * 下单: the request's fields are the params; the reply is the unpaid order
     */
    public void useNow(OrderRequest orderRequest, SimpleCallBack<OrderResult> callBack) {
        post("1004", orderRequest, callBack);
    }

    /**
     * 价格明细
     */
    public void getPriceDetail(String orderSn, SimpleCallBack<PriceDetailEntity> callBack) {
        post("1005", null, callBack, "order_sn", orderSn);
    }

    /**
     * 额外需求
     */
    public void getExtraNeeds(SimpleCallBack<List<OrderExtraNeedEntity>> callBack) {
        post("1006", null, callBack);
    }

    /**
     * 可用优惠券: the user's unused vouchers the order reaches
     */
    public void getUsableVouchers(String orderSn, SimpleCallBack<List<VouchersCenterEntity>> callBack) {
        post("1007", null, callBack, "order_sn", orderSn);
    }

    /**
     * 订单支付: payType 1 WeChat, 2 Alipay, 3 balance; couponId "" for none; extraIds the chosen
     * extra needs' ids joined by commas
     */
    public void orderPay(String orderSn, String payType, String couponId, String extraIds, SimpleCallBack<PaymentEntity> callBack) {
        post("1008", null, callBack, "order_sn", orderSn, "pay_type", payType, "coupon_id", couponId, "extra_ids", extraIds);
    }

    /**
     * 分享海报
     */
    public void getPoster(SimpleCallBack<YaoQingHBMessBean> callBack) {
        post("1009", null, callBack);
    }

    /**
     * 当前版本: version, content, download_url
     */
    public void getVersion(SimpleCallBack<Map<String, String>> callBack) {
        post("1010", null, callBack);
    }

    /**
     * Posts code with access_token, the fields of body (when given) and the key/value pairs.
     */
    private void post(String code, Object body, SimpleCallBack<?> callBack, Object... pairs) {
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject(body == null ? "{}" : new Gson().toJson(body));
            jsonObject.put("access_token", App.getModel().getAccess_token());
            for (int i = 0; i < pairs.length; i += 2) {
                jsonObject.put((String) pairs[i], pairs[i + 1]);
            }
            sign = MyApi.getInstance().generateMessage("Home", code, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }
}
