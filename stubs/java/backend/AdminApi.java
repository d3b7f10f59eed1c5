// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The admin entry, for tests and runs only: POST /admin/&lt;action&gt; with a JSON object, or
 * {@link #call} from Java. "mobile" names the user an action is about. Other modules add actions
 * with {@link #register}.
 */
public final class AdminApi {
    private static final Map<String, Api.Handler> ACTIONS = new HashMap<>();

    private AdminApi() {
    }

    public static void register(String action, Api.Handler handler) {
        ACTIONS.put(action, handler);
    }

    /**
     * Runs an action on the live state and returns its data; refused actions throw ApiError.
     */
    public static JsonElement call(String action, JsonObject body) throws ApiError {
        Api.Handler handler = ACTIONS.get(action);
        if (handler == null) {
            throw new ApiError(ApiError.UNKNOWN_CODE, "未知操作 " + action);
        }
        synchronized (Store.LOCK) {
            return Api.toData(handler.handle(new Req(body, Store.find("users", "mobile", Store.str(body, "mobile")),
                    "http://127.0.0.1:" + BackendServer.port())));
        }
    }

    static void init() {
        ACTIONS.clear();
        // {mobile} -> {mobile, type, code}: the last verification code sent to it
        register("sms_code", r -> {
            JsonObject sms = UtilsApi.lastCode(r.str("mobile"));
            if (sms == null) {
                throw new ApiError("没有发给该手机号的验证码");
            }
            return Store.pick(sms, "mobile", "type", "code");
        });
        // {mobile} -> the user's row (token, balance...)
        register("user", r -> user(r));
        // {hire_id, name, mobile} -> the applicant row
        register("add_applicant", r -> HireApi.addApplicant(r.str("hire_id"), r.need("name", "缺少姓名"), r.str("mobile")));
        // {mobile? (absent: for everyone), title, content} -> the notice row (table "notices")
        register("add_notice", r -> {
            JsonObject n = new JsonObject();
            n.addProperty("user_id", r.str("mobile").isEmpty() ? "" : Store.str(user(r), "id"));
            n.addProperty("title", r.need("title", "缺少标题"));
            n.addProperty("content", r.str("content"));
            n.addProperty("create_time", Store.now());
            n.add("read_by", new JsonArray());
            return Store.insert("notices", n);
        });
        // {mobile, sub_mobile, nick_name?} -> the subordinate (registered now, or an existing user without inviter)
        register("add_subordinate", r -> {
            JsonObject parent = user(r);
            String mobile = UtilsApi.mobile(r.str("sub_mobile"));
            JsonObject sub = Store.find("users", "mobile", mobile);
            if (sub == null) {
                sub = MemberApi.newUser(mobile, r.str("nick_name"), Store.str(parent, "id"));
            } else if (Store.str(sub, "parent_id").isEmpty() && sub != parent) {
                sub.addProperty("parent_id", Store.str(parent, "id"));
            } else {
                throw new ApiError("该用户已有上级");
            }
            return Store.pick(sub, "id", "mobile", "nick_name", "parent_id", "create_time");
        });
        // {mobile, nick_name, order_money, money} -> the commission row
        register("add_commission", r -> referral(r, "commissions", true));
        // {mobile, nick_name, money} -> the invitation reward row
        register("add_invite_reward", r -> referral(r, "invite_rewards", false));
    }

    private static JsonObject user(Req r) throws ApiError {
        if (r.user == null) {
            throw new ApiError("用户不存在");
        }
        return r.user;
    }

    private static JsonObject referral(Req r, String table, boolean withOrder) throws ApiError {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", Store.str(user(r), "id"));
        row.addProperty("nick_name", r.need("nick_name", "缺少昵称"));
        if (withOrder) {
            row.addProperty("order_money", Payments.fmt(Payments.amount(r.str("order_money"))));
        }
        row.addProperty("money", Payments.fmt(Payments.amount(r.str("money"))));
        row.addProperty("create_time", Store.now());
        return Store.insert(table, row);
    }
}
