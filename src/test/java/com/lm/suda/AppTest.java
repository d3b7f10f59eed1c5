package com.lm.suda;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lm.suda.base.App;
import com.lm.suda.home.entity.AddressItemEntity;
import com.lm.suda.home.entity.OrderRequest;
import com.lm.suda.home.entity.OrderResult;
import com.lm.suda.home.entity.VouchersCenterEntity;
import com.lm.suda.home.mvp.MainModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.callback.SimpleCallBack;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.AdminApi;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the app's tests: the backend replacement (started by TestApp) runs for the whole run and
 * goes back to its seed data before each test; the billing stand-ins are put back after each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final PayTask.Gateway UNPAID_ALIPAY = PayTask.gateway;
    private static final WXAPIFactory.Gateway UNPAID_WECHAT = WXAPIFactory.gateway;
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Before
    public void seedBackend() {
        BackendServer.reset();
        // ButterKnife's click debouncing is static: a test that ended mid-click must not block the next
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void unpaidBilling() {
        PayTask.gateway = UNPAID_ALIPAY;
        WXAPIFactory.gateway = UNPAID_WECHAT;
    }

    /**
     * Runs the main looper (where replies are delivered) until the condition holds, up to 10 s.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 10 s");
    }

    /**
     * Signs the user in as the login screen does (code sent, read from the SMS stand-in, login)
     * and keeps the token in the app's model; returns the token.
     */
    public static String login(String mobile) throws Exception {
        JsonObject send = new JsonObject();
        send.addProperty("mobile", mobile);
        send.addProperty("type", 1);
        post("Utils", "1001", send);
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.addProperty("code", admin("sms_code", "mobile", mobile).get("code").getAsString());
        String token = post("Member", "1001", login).getAsJsonObject().get("access_token").getAsString();
        App.getModel().setAccess_token(token);
        return token;
    }

    /**
     * Places a transport order for the signed-in user through the home tab's model (car 1, two
     * 重庆 addresses, the given distance in metres) and returns what the backend made.
     */
    public static OrderResult order(double distance) {
        OrderRequest request = new OrderRequest();
        request.setType_id("1");
        request.setIs_specified(true);
        request.setCar_id("1");
        request.setUse_type(1);
        request.setDistance(distance);
        request.setPoint(Arrays.asList(new AddressItemEntity("解放碑", "重庆市渝中区", 29.5577, 106.5770),
                new AddressItemEntity("观音桥", "重庆市江北区", 29.6100, 106.5100)));
        AtomicReference<OrderResult> made = new AtomicReference<>();
        MainModel.getInstance().useNow(request, new SimpleCallBack<OrderResult>() {
            @Override
            public void onSuccess(OrderResult result) {
                made.set(result);
            }
        });
        await(() -> made.get() != null);
        return made.get();
    }

    /**
     * The signed-in user's vouchers that the backend offers for the order.
     */
    public static List<VouchersCenterEntity> usable(String orderSn) {
        AtomicReference<List<VouchersCenterEntity>> list = new AtomicReference<>();
        MainModel.getInstance().getUsableVouchers(orderSn, new SimpleCallBack<List<VouchersCenterEntity>>() {
            @Override
            public void onSuccess(List<VouchersCenterEntity> data) {
                list.set(data);
            }
        });
        await(() -> list.get() != null);
        return list.get();
    }

    /**
     * Calls an admin action of the backend replacement with the given key/value pairs.
     */
    public static JsonObject admin(String action, String... pairs) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            body.addProperty(pairs[i], pairs[i + 1]);
        }
        return AdminApi.call(action, body).getAsJsonObject();
    }

    /**
     * Recharges the signed-in user's balance as a paid Alipay recharge: the recharge code, then
     * the provider's notification.
     */
    public static void recharge(String money) throws Exception {
        JsonObject params = new JsonObject();
        params.addProperty("access_token", App.getModel().getAccess_token());
        params.addProperty("money", money);
        params.addProperty("pay_type", "2");
        notifyPaid(post("Member", "1013", params).getAsJsonObject().get("order_sn").getAsString());
    }

    /**
     * Test-only paid billing: both payment SDK stand-ins pay, and the payment provider's
     * notification reaches the backend as it would from the provider.
     */
    public static void payingBilling() {
        PayTask.gateway = orderInfo -> {
            Matcher m = Pattern.compile("\"out_trade_no\":\"([^\"]+)\"").matcher(orderInfo);
            m.find();
            notifyPaid(m.group(1));
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
            return result;
        };
        WXAPIFactory.gateway = req -> {
            notifyPaid(((PayReq) req).prepayId.substring(2));
            return true;
        };
    }

    private static void notifyPaid(String orderSn) {
        JsonObject body = new JsonObject();
        body.addProperty("order_sn", orderSn);
        try {
            send("notify/pay", body.toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static com.google.gson.JsonElement post(String module, String code, JsonObject params) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("module", module);
        envelope.addProperty("code", code);
        envelope.add("params", params);
        JsonObject reply = JsonParser.parseString(send("api/", envelope.toString())).getAsJsonObject();
        if (reply.get("code").getAsInt() != 0) {
            throw new IllegalStateException(reply.get("msg").getAsString());
        }
        return reply.get("data");
    }

    private static String send(String path, String json) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + BackendServer.port() + "/" + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
