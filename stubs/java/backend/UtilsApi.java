// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

/**
 * Utils codes. The SMS stand-in: a requested verification code is kept (table "sms") and logged,
 * never sent; it is valid for 5 minutes and for one use, for the type it was asked for
 * (1 login, 4 change of mobile).
 */
public final class UtilsApi {
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    private UtilsApi() {
    }

    static void init() {
        // Utils/1001 {mobile, type} -> {}: sends (logs) a 6-digit code
        Api.registerOpen("Utils", "1001", r -> {
            String mobile = mobile(r.str("mobile"));
            String type = r.need("type", "缺少验证码类型");
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("type", type);
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("sent_at", System.currentTimeMillis());
            sms.addProperty("used", false);
            Store.insert("sms", sms);
            System.out.println("[backend] SMS to " + mobile + " (type " + type + "): " + Store.str(sms, "code"));
            return null;
        });
    }

    /**
     * The mobile when it is 11 digits starting with 1, refused otherwise.
     */
    public static String mobile(String mobile) throws ApiError {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号");
        }
        return mobile;
    }

    /**
     * Uses up the latest code sent to mobile for type, refused unless it equals code and is fresh.
     */
    public static void check(String mobile, String type, String code) throws ApiError {
        List<JsonObject> sent = Store.where("sms", s -> mobile.equals(Store.str(s, "mobile")) && type.equals(Store.str(s, "type")));
        JsonObject last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
        if (last == null || last.get("used").getAsBoolean() || !Store.str(last, "code").equals(code)) {
            throw new ApiError("验证码错误");
        }
        if (System.currentTimeMillis() - last.get("sent_at").getAsLong() > CODE_LIFETIME_MS) {
            throw new ApiError("验证码已过期");
        }
        last.addProperty("used", true);
    }

    /**
     * The last code sent to the mobile (any type), or null.
     */
    static JsonObject lastCode(String mobile) {
        List<JsonObject> sent = Store.where("sms", "mobile", mobile);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }
}
