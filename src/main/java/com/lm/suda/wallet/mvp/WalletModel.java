/*
 * Builds and posts the app's wallet and hiring requests. Each method puts the current access token
 * and its own fields into a JSONObject, has MyApi.generateMessage wrap that object with a module
 * name (Member or Hire) and a code, and posts the result as a JSON body through EasyHttp. The
 * reply goes to the caller's SimpleCallBack, whose type parameter names the expected result. No
 * request data is kept between calls.
 */
package com.lm.suda.wallet.mvp;

import android.text.TextUtils;

import com.lm.component_base.api.MyApi;
import com.lm.suda.base.App;
import com.lm.suda.new1.bean.FaBuMessListBean;
import com.lm.suda.new1.bean.FaBuZhiPinBean;
import com.lm.suda.new1.bean.MyFaBuListBean;
import com.lm.suda.new1.bean.SXAddressListBean;
import com.lm.suda.new1.bean.ZhiPinDetailsBean;
import com.lm.suda.new1.bean.ZhiPinListBean;
import com.lm.suda.pay.PaymentEntity;
import com.lm.suda.wallet.entity.WalletEntity;
import com.lm.suda.wallet.entity.WalletRechargeRecordEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

import org.json.JSONObject;

public class WalletModel {

    /**
     * Created by getInstance on first use and returned on every later call. This is the class's
     * only field.
     */
    private static WalletModel walletModel ;

    public static WalletModel getInstance(){
        if(walletModel==null){
            walletModel = new WalletModel();
        }
        return walletModel;
    }

    /**
     * 获取余额
     * @param callBack
     */
    public void getMoney(SimpleCallBack<WalletEntity> callBack){
        // If building the JSON or generateMessage throws, the stack trace is printed and sign
        // keeps its initial value. The post below still goes out with it, and the same pattern
        // holds in every method.
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // The token is fetched at call time, so a request made after the token changes carries
            // the new one. Every method here does the same.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            sign = MyApi.getInstance().generateMessage("Member","1012",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is delivered to callBack, which expects a WalletEntity.
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * 充值
     * @param money
     * @param payType
     * @param callBack
     */
    public void recharge(String money,String payType,SimpleCallBack<PaymentEntity> callBack){
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // money and payType are put exactly as given, with no range or format check here.
            jsonObject.put("money", money);
            jsonObject.put("pay_type", payType);
            sign = MyApi.getInstance().generateMessage("Member","1013",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * 充值记录
     * @param type
     * @param page
     * @param pageSize
     * @param callBack
     */
    public void rechargeRecord(String type, int page, int pageSize, SimpleCallBack<List<WalletRechargeRecordEntity>> callBack){
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);
            // page and page_size go in as JSON numbers here, while the Hire list methods below put
            // them as strings.
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);

            sign = MyApi.getInstance().generateMessage("Member","1014",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * 招聘列表
     * @param page
     * @param pageSize
     * @param city
     * @param areaId
     * @param wageId
     * @param callBack
     */
    public void zhiPinList(String page, String pageSize, String city, String areaId, String wageId, SimpleCallBack<List<ZhiPinListBean>> callBack){
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            // city is put unconditionally. org.json drops a key whose value is null, so a null
            // city leaves the key out.
            jsonObject.put("city", city);
            // TextUtils.isEmpty is true for both null and zero-length input. In either case
            // area_id and wage_id are omitted, so an unset filter sends no key rather than an
            // empty value.
            if(!TextUtils.isEmpty(areaId)){
                jsonObject.put("area_id", areaId);
            }
            if(!TextUtils.isEmpty(wageId)){
                jsonObject.put("wage_id", wageId);
            }
            sign = MyApi.getInstance().generateMessage("Hire","1001",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * 招聘详情
     * @param hireId
     * @param callBack
     */
    public void zhiPinDetails(String hireId, SimpleCallBack<ZhiPinDetailsBean> callBack){
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("hire_id", hireId);
            sign = MyApi.getInstance().generateMessage("Hire","1002",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * 发布招聘信息
     * @param title
     * @param company
     * @param pro
     * @param city
     * @param area
     * @param address
     * @param tel
     * @param wageId
     * @param startTime
     * @param endTime
     * @param license
     * @param content
     * @param imgArr
     * @param callBack
     */
    public void sendZhiPin(String title,String company,String pro,String city,String area,String address,String tel,String wageId,String startTime,String endTime,String license,String content,String imgArr,SimpleCallBack<FaBuZhiPinBean> callBack){
        // All thirteen fields are put unconditionally, with no checks on format or presence.
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("title", title);
            jsonObject.put("company", company);
            jsonObject.put("pro", pro);
            jsonObject.put("city", city);
            jsonObject.put("area", area);
            jsonObject.put("address", address);
            jsonObject.put("tel", tel);
            jsonObject.put("wage_id", wageId);
            jsonObject.put("start_time", startTime);
            jsonObject.put("end_time", endTime);
            jsonObject.put("license", license);
            jsonObject.put("content", content);
            // img_arr is passed through as a single string; no list or array is built here.
            jsonObject.put("img_arr", imgArr);
            sign = MyApi.getInstance().generateMessage("Hire","1003",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * 商圈地址
     * @param city
     * @param callBack
     */
    public void sxAddressList(String city, SimpleCallBack<List<SXAddressListBean>> callBack){
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("city", city);
            sign = MyApi.getInstance().generateMessage("Hire","1008",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * 薪资待遇
     * @param type
     * @param callBack
     */
    public void sxXinZiList(String type, SimpleCallBack<List<SXAddressListBean>> callBack){
        // The reply is parsed into SXAddressListBean, the same element type sxAddressList uses,
        // even though this call sends type instead of city.
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);

            sign = MyApi.getInstance().generateMessage("Hire","1009",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }


    /**
     * 招聘支付
     * @param orderSn
     * @param payType
     * @param callBack
     */
    public void zhiPinPay(String orderSn,String payType,SimpleCallBack<PaymentEntity> callBack){
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // Sends the same two fields as lookPhonePay but under code 1004, and the reply is a
            // PaymentEntity, as in recharge.
            jsonObject.put("order_sn", orderSn);
            jsonObject.put("pay_type", payType);
            sign = MyApi.getInstance().generateMessage("Hire","1004",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * Sends the same module, code and fields as myFaBuZhiPinList. The two differ only in the
     * element type the reply is parsed into: MyFaBuListBean here, ZhiPinListBean there.
     */
    public void myFaBuList(String page, String pageSize, SimpleCallBack<List<MyFaBuListBean>> callBack){
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            sign = MyApi.getInstance().generateMessage("Hire","1005",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * Same request as myFaBuList, with the reply read as a list of ZhiPinListBean.
     */
    public void myFaBuZhiPinList(String page, String pageSize, SimpleCallBack<List<ZhiPinListBean>> callBack){
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            sign = MyApi.getInstance().generateMessage("Hire","1005",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * Adds hire_id to the string paging fields and uses code 1006.
     */
    public void myFaBuMessList(String hireId,String page, String pageSize, SimpleCallBack<List<FaBuMessListBean>> callBack){
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("hire_id", hireId);
            jsonObject.put("page_size", pageSize);
            sign = MyApi.getInstance().generateMessage("Hire","1006",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }

    /**
     * Builds the same order_sn and pay_type body as zhiPinPay, but under code 1007. The
     * PaymentEntity reply goes to the caller.
     */
    public void lookPhonePay(String orderSn,String payType,SimpleCallBack<PaymentEntity> callBack){
        String sign = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_sn",orderSn);
            jsonObject.put("pay_type",payType);
            sign = MyApi.getInstance().generateMessage("Hire","1007",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(sign)
                .execute(callBack);
    }
}
