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
        void gongZiListSuccess(List<SXAddressListBean> data);
        void uploadImg(String data);
        void sendZhiPinSuccess(FaBuZhiPinBean data);
        void zhiPinList(List<ZhiPinListBean> data);
        void zhiPinDetails(ZhiPinDetailsBean data);
        void zhiPinPaySuccess(String login_token);
        /**
         * 设置微信支付回调信息
         */
        default void setWXPayResult(int pErrCode) {
        }
    }

    interface presenter extends BaseContract.BasePresenter<View>{
        void sxAddressList(String pid);
        void sxMoneyList(String type);
        void sendImgList(List<String> list);
        /**
         * offset and limit are strings, not numbers; the caller formats them.
         */
        void zhiPinList(String type,String title,String offset, String limit,String areaId);
        void zhiPinDetails(String id);
        void zhiPinPay(String id,String type);
        /**
         * Every argument is a String, so the compiler cannot catch two swapped arguments; keep
         * each call in the order of this list.
         */
        void sendZhiPin(String type,//类型
                        String title,//标题
                        String content,//内容
                        String address,//地址
                        String money,//工资
                        String num,//人数
                        String sex,//性别要求
                        String experience_id,//经验要求
                        String education_id,//学历要求
                        String concat,//联系人
                        String mobile,//电话
                        String imgs,//图片
                        String remark);//备注
    }

}
