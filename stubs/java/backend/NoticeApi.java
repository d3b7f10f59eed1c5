// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;

/**
 * Notice codes over table "notices" (id, user_id: "" for everyone, title, content, create_time,
 * read_by: the ids of the users who opened it). A user sees his own and everyone's notices.
 */
public final class NoticeApi {
    private NoticeApi() {
    }

    static void init() {
        Store.seed("notice");
        // list {page, page_size} -> [{id, title, create_time, reader_status 1 read / 0 unread}], newest first
        Api.register("Notice", "1001", r -> r.page(visible(r), n -> {
            JsonObject out = Store.pick(n, "id", "title", "create_time");
            out.addProperty("reader_status", read(n, r) ? 1 : 0);
            return out;
        }));
        // detail {notice_id} -> {title, create_time, detail}; the notice is read by the user from now on
        Api.register("Notice", "1002", r -> {
            String id = r.str("notice_id");
            JsonObject n = visible(r).stream().filter(v -> Store.str(v, "id").equals(id)).findFirst()
                    .orElseThrow(() -> new ApiError("通知不存在"));
            if (!read(n, r)) {
                n.getAsJsonArray("read_by").add(r.userId());
            }
            JsonObject out = Store.pick(n, "title", "create_time");
            out.addProperty("detail", Store.str(n, "content"));
            return out;
        });
        // unread count -> a number
        Api.register("Notice", "1003", r -> visible(r).stream().filter(n -> !read(n, r)).count());
    }

    private static List<JsonObject> visible(Req r) {
        List<JsonObject> rows = Store.where("notices", n -> Store.str(n, "user_id").isEmpty() || Store.str(n, "user_id").equals(r.userId()));
        rows.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "create_time"))
                .thenComparing(n -> Long.parseLong(Store.str(n, "id"))).reversed());
        return rows;
    }

    private static boolean read(JsonObject notice, Req r) {
        return notice.getAsJsonArray("read_by").contains(new JsonPrimitive(r.userId()));
    }
}
