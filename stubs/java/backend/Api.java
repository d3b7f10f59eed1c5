// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of request handlers, keyed "Module/code", and the dispatch of the app's envelope
 * {"module":..,"code":..,"params":{..}} to them. A module class registers its codes in its init():
 * <pre>
 *   Api.register("Member", "1012", r -> ...);      // needs a valid access_token
 *   Api.registerOpen("Hire", "1001", r -> ...);    // answers without one too
 * </pre>
 * A handler returns the reply's data (a JsonElement, or any object Gson can write; null gives {})
 * or throws ApiError to refuse.
 */
public final class Api {
    /**
     * Computes one reply's data from the call.
     */
    public interface Handler {
        Object handle(Req r) throws ApiError;
    }

    static final Gson GSON = new Gson();
    private static final Map<String, Handler> HANDLERS = new HashMap<>();
    private static final Map<String, Boolean> NEEDS_LOGIN = new HashMap<>();

    private Api() {
    }

    public static void register(String module, String code, Handler handler) {
        put(module + "/" + code, handler, true);
    }

    public static void registerOpen(String module, String code, Handler handler) {
        put(module + "/" + code, handler, false);
    }

    private static void put(String key, Handler handler, boolean login) {
        HANDLERS.put(key, handler);
        NEEDS_LOGIN.put(key, login);
    }

    static void clear() {
        HANDLERS.clear();
        NEEDS_LOGIN.clear();
    }

    /**
     * Answers one envelope with the reply JSON text.
     */
    static String dispatch(String body, String origin) {
        String key = "?";
        try {
            JsonObject envelope;
            try {
                envelope = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(ApiError.BAD_REQUEST, "请求格式错误");
            }
            key = Store.str(envelope, "module") + "/" + Store.str(envelope, "code");
            JsonElement p = envelope.get("params");
            JsonObject params = p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
            synchronized (Store.LOCK) {
                Handler handler = HANDLERS.get(key);
                if (handler == null) {
                    throw new ApiError(ApiError.UNKNOWN_CODE, "未知接口 " + key);
                }
                JsonObject user = userByToken(Store.str(params, "access_token"));
                if (user == null && NEEDS_LOGIN.get(key)) {
                    throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
                }
                return reply(0, "", toData(handler.handle(new Req(params, user, origin))));
            }
        } catch (ApiError e) {
            System.out.println("[backend] " + key + " refused: " + e.code + " " + e.getMessage());
            return reply(e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return reply(500, "服务器错误: " + e, JsonNull.INSTANCE);
        }
    }

    public static JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : Store.find("users", "access_token", token);
    }

    static JsonElement toData(Object result) {
        return result == null ? new JsonObject()
                : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
    }

    static String reply(int code, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", data);
        return out.toString();
    }
}
