/*
 * Declares a posting flow: option lists looked up by city or by type, images sent as a list, a
 * post submitted with every field as a string, a filtered paged listing, a detail lookup by id,
 * and payment by order number and pay type. setWXPayResult has an empty default body, so views
 * need not implement it.
 */
package com.lm.suda.new1.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.new1.bean.FaBuZhiPinBean;
import com.lm.suda.new1.bean.SXAddressListBean;
import com.lm.suda.new1.bean.ZhiPinDetailsBean;
import com.lm.suda.new1.bean.ZhiPinListBean;

import java.util.List;

public interface ZhiPinContract {

    interface View extends BaseContract.BaseView{
        void addressListSuccess(List<SXAddressListBean> data);
        /**
         * Receives the same SXAddressListBean type as addressListSuccess, so both option lists
         * share one row shape.
         */
        void gongZiListSuccess(List<SXAddressListBean> data);
        /**
         * Takes a single String, even though sendImgList takes a whole List<String>.
         */
        void uploadImg(String data);
        void sendZhiPinSuccess(FaBuZhiPinBean data);
        void zhiPinList(List<ZhiPinListBean> data);
        void zhiPinDetails(ZhiPinDetailsBean data);
        void zhiPinPaySuccess(String message);
        /**
         * 设置微信支付回调信息
         */
        default void setWXPayResult(int result) {
        }
    }

    interface presenter extends BaseContract.BasePresenter<View>{
        /**
         * The lookup is keyed only by a city string and has no paging.
         */
        void sxAddressList(String city);
        void sxMoneyList(String type);
        void sendImgList(List<String> list);
        /**
         * page and pageSize are strings, not numbers; the caller formats them.
         */
        void zhiPinList(String page,String pageSize,String city, String areaId,String wageId);
        void zhiPinDetails(String id);
        /**
         * Takes the pay type as a String, not a number, so callers must pass its text form.
         */
        void zhiPinPay(String orderSn,String payType);
        /**
         * Every argument, including both times and the image data, is a plain String, so any
         * formatting or joining must happen before this call.
         */
        void sendZhiPin(String title,//标题
                        String company,//公司
                        String pro,//省
                        String city,//市
                        String area,//区
                        String address,//地址
                        String tel,//电话
                        String wageId,//工资
                        String startTime,//开始时间
                        String endTime,//结束时间
                        String license,//营业执照
                        String content,//内容
                        String imgArr);//图片
    }

}
