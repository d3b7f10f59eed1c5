// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonObject;

/**
 * Config codes: the web page urls, the push binding and the payment check. The pages (table
 * "pages": name, title, body) are served as /pages/&lt;name&gt;.html.
 */
public final class ConfigApi {
    private ConfigApi() {
    }

    static void init() {
        Store.seed("config");
        // config -> {user_treaty, privacy_policy, customer_center, safe_note, recharge_note: page urls}
        Api.registerOpen("Config", "1001", r -> {
            JsonObject out = new JsonObject();
            for (JsonObject page : Store.table("pages")) {
                out.addProperty(Store.str(page, "name"), r.origin + "/pages/" + Store.str(page, "name") + ".html");
            }
            return out;
        });
        // bind push {device_token}: stored with the user
        Api.register("Config", "1002", r -> {
            r.user.addProperty("device_token", r.need("device_token", "缺少设备标识"));
            return null;
        });
        // payment check {order_sn, pay_type} -> {order_sn, status 1 paid / 0 not yet}
        Api.register("Config", "1003", r -> Payments.verify(r.user, r.str("order_sn")));
    }

    /**
     * The page as HTML, or null when there is no page of that name.
     */
    static String page(String name) {
        JsonObject page = Store.find("pages", "name", name);
        if (page == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>")
                .append(escape(Store.str(page, "title"))).append("</title></head><body><h2>")
                .append(escape(Store.str(page, "title"))).append("</h2>");
        for (String para : Store.str(page, "body").split("\n")) {
            html.append("<p>").append(escape(para)).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
