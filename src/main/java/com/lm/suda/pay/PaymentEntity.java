package com.lm.suda.pay;

import com.google.gson.annotations.SerializedName;

/**
 * A payment created by the server for an order: pay_type "1" WeChat (params in wx), "2" Alipay
 * (order info string in alipay), "3" balance (nothing left to pay through an SDK).
 */
public class PaymentEntity {

    private String order_sn;
    private String pay_type;
    private String money;
    private WxBean wx;
    private String alipay;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getMoney() {
        return money;
    }

    public WxBean getWx() {
        return wx;
    }

    public String getAlipay() {
        return alipay;
    }

    /**
     * The signed parameters WeChat needs to open its pay screen.
     */
    public static class WxBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
