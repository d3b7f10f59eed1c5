package com.lm.suda.base;

import com.lm.component_base.util.utilcode.util.SPUtils;

/**
 * App-wide state. The access token is kept in the settings so a restart stays logged in ("" when
 * logged out); the rest lives for the process: the push device token, the order being paid and
 * the page urls from the backend's config.
 */
public class AppModel {

    private static final String KEY_ACCESS_TOKEN = "access_token";

    private String deviceToken;
    private String orderSn;
    private String user_treaty;
    private String privacy_policy;
    private String customer_center;
    private String safe_note;
    private String recharge_note;

    public String getAccess_token() {
        return SPUtils.getInstance().getString(KEY_ACCESS_TOKEN, "");
    }

    /** null or "" logs out. */
    public void setAccess_token(String access_token) {
        SPUtils.getInstance().put(KEY_ACCESS_TOKEN, access_token == null ? "" : access_token);
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getUser_treaty() {
        return user_treaty;
    }

    public void setUser_treaty(String user_treaty) {
        this.user_treaty = user_treaty;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public String getCustomer_center() {
        return customer_center;
    }

    public void setCustomer_center(String customer_center) {
        this.customer_center = customer_center;
    }

    public String getSafe_note() {
        return safe_note;
    }

    public void setSafe_note(String safe_note) {
        this.safe_note = safe_note;
    }

    public String getRecharge_note() {
        return recharge_note;
    }

    public void setRecharge_note(String recharge_note) {
        this.recharge_note = recharge_note;
    }
}
