// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The payments core. Every fee is an order (table "orders": order_sn, user_id, kind, ref, money,
 * subject, status "0" unpaid / "1" waiting for the provider / "2" paid, pay_type). Paying it:
 * pay_type "3" takes the money from the balance at once (refused when it doesn't cover it);
 * "1" (WeChat) and "2" (Alipay) leave it waiting until the provider's notification
 * ({@link #notifyPaid}, POST /notify/pay). Once paid, the action registered for its kind runs.
 * The balance ("money" of the user) changes only through {@link #change}, which also writes the
 * money_log row (kind, extra, signed money) the record lists show.
 */
public final class Payments {
    /**
     * What paying an order of one kind does.
     */
    public interface OnPaid {
        void paid(JsonObject order) throws ApiError;
    }

    private static final Map<String, OnPaid> ACTIONS = new HashMap<>();
    private static int serial;

    private Payments() {
    }

    public static void onPaid(String kind, OnPaid action) {
        ACTIONS.put(kind, action);
    }

    /**
     * Creates an unpaid order of the user for ref (the id of what it pays for).
     */
    public static JsonObject order(JsonObject user, String kind, String ref, BigDecimal money, String subject) {
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", serial());
        o.addProperty("user_id", Store.str(user, "id"));
        o.addProperty("kind", kind);
        o.addProperty("ref", ref);
        o.addProperty("money", fmt(money));
        o.addProperty("subject", subject);
        o.addProperty("status", "0");
        o.addProperty("pay_type", "");
        o.addProperty("create_time", Store.now());
        return Store.insert("orders", o);
    }

    /**
     * The user's order of that kind, refused when there is none.
     */
    public static JsonObject find(JsonObject user, String orderSn, String kind) throws ApiError {
        JsonObject o = Store.find("orders", "order_sn", orderSn);
        if (o == null || !Store.str(o, "user_id").equals(Store.str(user, "id"))
                || kind != null && !kind.equals(Store.str(o, "kind"))) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    /**
     * Pays the user's order (of that kind, when given) with pay_type and replies the payment JSON
     * {order_sn, pay_type, money, wx | alipay}.
     */
    public static JsonObject pay(JsonObject user, String orderSn, String kind, String payType) throws ApiError {
        JsonObject o = find(user, orderSn, kind);
        if ("2".equals(Store.str(o, "status"))) {
            throw new ApiError("订单已支付");
        }
        BigDecimal money = new BigDecimal(Store.str(o, "money"));
        JsonObject reply = new JsonObject();
        reply.addProperty("order_sn", orderSn);
        reply.addProperty("pay_type", payType);
        reply.addProperty("money", fmt(money));
        switch (payType) {
            case "3":
                if ("recharge".equals(Store.str(o, "kind"))) {
                    throw new ApiError("充值不能使用余额支付");
                }
                change(user, money.negate(), "pay", Store.str(o, "subject"));
                o.addProperty("pay_type", payType);
                paid(o);
                break;
            case "1":
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", Store.setting("wx_appid"));
                wx.addProperty("partnerid", Store.setting("wx_partnerid"));
                wx.addProperty("prepayid", "wx" + orderSn);
                wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package", "Sign=WXPay");
                StringBuilder signed = new StringBuilder();
                for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
                    signed.append(k).append('=').append(Store.str(wx, k)).append('&');
                }
                wx.addProperty("sign", md5(signed.append("key=").append(Store.setting("wx_key")).toString()));
                reply.add("wx", wx);
                waiting(o, payType);
                break;
            case "2":
                reply.addProperty("alipay", "app_id=" + Store.setting("alipay_app_id")
                        + "&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + Store.now()
                        + "&biz_content={\"out_trade_no\":\"" + orderSn + "\",\"total_amount\":\"" + fmt(money)
                        + "\",\"subject\":\"" + Store.str(o, "subject") + "\"}");
                waiting(o, payType);
                break;
            default:
                throw new ApiError("不支持的支付方式");
        }
        return reply;
    }

    private static void waiting(JsonObject o, String payType) {
        o.addProperty("status", "1");
        o.addProperty("pay_type", payType);
    }

    /**
     * The provider's notification: the order waiting for it becomes paid (a repeated notice is
     * accepted and changes nothing).
     */
    public static void notifyPaid(String orderSn) throws ApiError {
        JsonObject o = Store.find("orders", "order_sn", orderSn);
        if (o == null) {
            throw new ApiError("订单不存在");
        }
        String status = Store.str(o, "status");
        if ("0".equals(status)) {
            throw new ApiError("订单未发起支付");
        }
        if ("1".equals(status)) {
            paid(o);
        }
    }

    private static void paid(JsonObject o) throws ApiError {
        o.addProperty("status", "2");
        o.addProperty("pay_time", Store.now());
        OnPaid action = ACTIONS.get(Store.str(o, "kind"));
        if (action != null) {
            action.paid(o);
        }
    }

    /**
     * {order_sn, status}: status 1 once the user's order is paid, else 0.
     */
    public static JsonObject verify(JsonObject user, String orderSn) throws ApiError {
        JsonObject o = find(user, orderSn, null);
        JsonObject out = new JsonObject();
        out.addProperty("order_sn", orderSn);
        out.addProperty("status", "2".equals(Store.str(o, "status")) ? 1 : 0);
        return out;
    }

    /**
     * Moves the user's balance by delta (refused when it would go below zero) and logs the move.
     */
    public static void change(JsonObject user, BigDecimal delta, String kind, String extra) throws ApiError {
        BigDecimal after = balance(user).add(delta);
        if (after.signum() < 0) {
            throw new ApiError("余额不足");
        }
        user.addProperty("money", fmt(after));
        JsonObject log = new JsonObject();
        log.addProperty("user_id", Store.str(user, "id"));
        log.addProperty("kind", kind);
        log.addProperty("extra", extra);
        log.addProperty("money", (delta.signum() < 0 ? "" : "+") + fmt(delta));
        log.addProperty("create_time", Store.now());
        Store.insert("money_log", log);
    }

    public static BigDecimal balance(JsonObject user) {
        String m = Store.str(user, "money");
        return m.isEmpty() ? BigDecimal.ZERO : new BigDecimal(m);
    }

    /**
     * A positive amount of at most two decimals and at most 1000000, refused otherwise.
     */
    public static BigDecimal amount(String text) throws ApiError {
        try {
            BigDecimal m = new BigDecimal(text.trim());
            if (m.signum() > 0 && m.scale() <= 2 && m.compareTo(BigDecimal.valueOf(1000000)) <= 0) {
                return m;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError("请输入正确的金额");
    }

    public static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A new serial number: time to the second plus a counter.
     */
    public static synchronized String serial() {
        serial = (serial + 1) % 10000;
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", serial);
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
