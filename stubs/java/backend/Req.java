// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

/**
 * One call as a handler sees it: its params, the user its access_token names (null when none is
 * valid) and the origin ("http://host:port") the app reached the server on, for urls in replies.
 */
public final class Req {
    public final JsonObject params;
    public final JsonObject user;
    public final String origin;

    public Req(JsonObject params, JsonObject user, String origin) {
        this.params = params;
        this.user = user;
        this.origin = origin;
    }

    /**
     * The param as a trimmed string (numbers included); "" when absent.
     */
    public String str(String key) {
        return Store.str(params, key).trim();
    }

    /**
     * The param, refused with msg when empty.
     */
    public String need(String key, String msg) throws ApiError {
        String v = str(key);
        if (v.isEmpty()) {
            throw new ApiError(msg);
        }
        return v;
    }

    /**
     * An integer param sent as a number or a string; def when absent or unreadable.
     */
    public int num(String key, int def) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * The rows of the requested page (params page from 1, page_size 1..100, default 1 and 10;
     * a page below 1 counts as 1), each passed through view.
     */
    public JsonArray page(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        int page = Math.max(1, num("page", 1));
        int size = Math.min(100, Math.max(1, num("page_size", 10)));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            out.add(view.apply(rows.get(i)));
        }
        return out;
    }

    /**
     * The logged-in user's id (only for codes registered as login-required).
     */
    public String userId() {
        return Store.str(user, "id");
    }
}
