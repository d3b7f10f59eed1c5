// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Hire codes: the jobs board. Posts (table "posts": id, user_id, title, company, pro, city, area,
 * address, tel, wage_id, start_time, end_time, license, content, img [urls], status "1" unpaid /
 * "2" published, order_sn, money, create_time) cost the setting hire_fee; an applicant's phone
 * (table "applicants": id, hire_id, name, mobile, status "1" hidden / "2" shown, order_sn, money,
 * create_time) costs look_phone_fee to see. Filters: "areas" (id, city, title; a post in a new
 * district adds one) and "wages" (id, title).
 */
public final class HireApi {
    private HireApi() {
    }

    static void init() {
        Store.seed("hire");
        Payments.onPaid("hire", o -> Store.find("posts", "id", Store.str(o, "ref")).addProperty("status", "2"));
        Payments.onPaid("look_phone", o -> Store.find("applicants", "id", Store.str(o, "ref")).addProperty("status", "2"));

        // list {page, page_size, city, area_id?, wage_id?}: published posts, newest first
        Api.registerOpen("Hire", "1001", r -> {
            String city = city(r.str("city"));
            JsonObject area = Store.find("areas", "id", r.str("area_id"));
            if (area == null && !r.str("area_id").isEmpty()) {
                return new JsonArray();
            }
            String wage = r.str("wage_id");
            return r.page(MemberApi.newest(Store.where("posts", p -> "2".equals(Store.str(p, "status"))
                    && city.equals(city(Store.str(p, "city")))
                    && (area == null || Store.str(area, "title").equals(Store.str(p, "area")))
                    && (wage.isEmpty() || wage.equals(Store.str(p, "wage_id"))))), HireApi::listItem);
        });
        // details {hire_id}: a published post, or one of the caller's own
        Api.registerOpen("Hire", "1002", r -> {
            JsonObject p = Store.find("posts", "id", r.str("hire_id"));
            if (p == null || !"2".equals(Store.str(p, "status")) && (r.user == null || !r.userId().equals(Store.str(p, "user_id")))) {
                throw new ApiError("招聘信息不存在");
            }
            JsonObject out = listItem(p);
            for (String k : new String[]{"content", "tel", "address", "company", "license", "img"}) {
                out.add(k, Store.pick(p, k).get(k));
            }
            out.addProperty("area", Store.str(p, "city") + Store.str(p, "area"));
            out.addProperty("time", Store.str(p, "start_time") + "-" + Store.str(p, "end_time"));
            return out;
        });
        // publish -> {status, order_sn, money}: "1" with the fee's order, or "2" when there is no fee
        Api.register("Hire", "1003", r -> {
            JsonObject p = new JsonObject();
            p.addProperty("user_id", r.userId());
            p.addProperty("title", r.need("title", "请输入标题"));
            p.addProperty("company", r.need("company", "请输入公司名称"));
            p.addProperty("pro", r.str("pro"));
            p.addProperty("city", r.need("city", "请选择地址"));
            p.addProperty("area", r.str("area"));
            p.addProperty("address", r.need("address", "请输入配送范围"));
            String tel = r.need("tel", "请输入联系方式");
            if (!tel.matches("[\\d-]{7,20}")) {
                throw new ApiError("请输入正确的联系方式");
            }
            p.addProperty("tel", tel);
            if (Store.find("wages", "id", r.str("wage_id")) == null) {
                throw new ApiError("请选择工资范围");
            }
            p.addProperty("wage_id", r.str("wage_id"));
            String start = r.str("start_time");
            String end = r.str("end_time");
            if (!start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d")) {
                throw new ApiError("请选择配送时间");
            }
            p.addProperty("start_time", start);
            p.addProperty("end_time", end);
            String content = r.need("content", "请输入职位详情");
            if (content.length() > 300) {
                throw new ApiError("职位详情不能超过300字");
            }
            p.addProperty("content", content);
            p.addProperty("license", r.need("license", "请上传营业执照图片"));
            JsonArray img = new JsonArray();
            for (String url : r.str("img_arr").split(",")) {
                if (!url.trim().isEmpty()) {
                    img.add(url.trim());
                }
            }
            if (img.size() < 3 || img.size() > 5) {
                throw new ApiError("请上传3到5张工作场景");
            }
            p.add("img", img);
            p.addProperty("create_time", Store.now());
            Store.insert("posts", p);
            if (!p.get("area").getAsString().isEmpty() && Store.where("areas", a -> city(Store.str(a, "city"))
                    .equals(city(Store.str(p, "city"))) && Store.str(a, "title").equals(Store.str(p, "area"))).isEmpty()) {
                JsonObject a = new JsonObject();
                a.addProperty("city", Store.str(p, "city"));
                a.addProperty("title", Store.str(p, "area"));
                Store.insert("areas", a);
            }
            BigDecimal fee = new BigDecimal(Store.setting("hire_fee"));
            String orderSn = fee.signum() > 0
                    ? Store.str(Payments.order(r.user, "hire", Store.str(p, "id"), fee, "发布招聘信息"), "order_sn") : "";
            p.addProperty("status", orderSn.isEmpty() ? "2" : "1");
            p.addProperty("order_sn", orderSn);
            p.addProperty("money", Payments.fmt(fee));
            return Store.pick(p, "status", "order_sn", "money");
        });
        Api.register("Hire", "1004", r -> Payments.pay(r.user, r.str("order_sn"), "hire", r.str("pay_type")));
        // my posts, newest first
        Api.register("Hire", "1005", r -> r.page(MemberApi.newest(Store.where("posts", "user_id", r.userId())), p -> {
            JsonObject out = Store.pick(p, "id", "title", "create_time", "status", "order_sn", "money");
            out.addProperty("apply_num", Store.where("applicants", "hire_id", Store.str(p, "id")).size());
            return out;
        }));
        // applicants of one of my posts {hire_id}; the phone stays masked until its fee is paid
        Api.register("Hire", "1006", r -> {
            JsonObject post = Store.find("posts", "id", r.str("hire_id"));
            if (post == null || !r.userId().equals(Store.str(post, "user_id"))) {
                throw new ApiError("招聘信息不存在");
            }
            return r.page(MemberApi.newest(Store.where("applicants", "hire_id", Store.str(post, "id"))), a -> {
                JsonObject out = Store.pick(a, "id", "name", "create_time", "status", "order_sn", "money");
                String mobile = Store.str(a, "mobile");
                String shown = "2".equals(Store.str(a, "status")) ? mobile
                        : mobile.length() > 7 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : "****";
                out.addProperty("mobile", shown);
                out.addProperty("mobile_show", shown);
                return out;
            });
        });
        Api.register("Hire", "1007", r -> Payments.pay(r.user, r.str("order_sn"), "look_phone", r.str("pay_type")));
        // areas of a city {city}: "不限" (id "") then the districts
        Api.registerOpen("Hire", "1008", r -> {
            String city = city(r.str("city"));
            JsonArray out = new JsonArray();
            out.add(choice("", "不限"));
            for (JsonObject a : Store.where("areas", a -> city.equals(city(Store.str(a, "city"))))) {
                out.add(choice(Store.str(a, "id"), Store.str(a, "title")));
            }
            return out;
        });
        // wages {type}: "2" the choices for publishing, any other type the filter ("不限" first)
        Api.registerOpen("Hire", "1009", r -> {
            JsonArray out = new JsonArray();
            if (!"2".equals(r.str("type"))) {
                out.add(choice("", "不限"));
            }
            for (JsonObject w : Store.table("wages")) {
                out.add(choice(Store.str(w, "id"), Store.str(w, "title")));
            }
            return out;
        });
    }

    /**
     * Adds an applicant to a post, with the order that pays for seeing the phone (the admin entry).
     */
    static JsonObject addApplicant(String hireId, String name, String mobile) throws ApiError {
        JsonObject post = Store.find("posts", "id", hireId);
        if (post == null || !"2".equals(Store.str(post, "status"))) {
            throw new ApiError("招聘信息不存在或未发布");
        }
        JsonObject a = new JsonObject();
        a.addProperty("hire_id", hireId);
        a.addProperty("name", name);
        a.addProperty("mobile", UtilsApi.mobile(mobile));
        a.addProperty("create_time", Store.now());
        Store.insert("applicants", a);
        BigDecimal fee = new BigDecimal(Store.setting("look_phone_fee"));
        JsonObject owner = Store.find("users", "id", Store.str(post, "user_id"));
        a.addProperty("status", fee.signum() > 0 ? "1" : "2");
        a.addProperty("order_sn", fee.signum() > 0
                ? Store.str(Payments.order(owner, "look_phone", Store.str(a, "id"), fee, "查看求职者电话"), "order_sn") : "");
        a.addProperty("money", Payments.fmt(fee));
        return a;
    }

    private static JsonObject listItem(JsonObject p) {
        JsonObject out = Store.pick(p, "id", "title", "area", "create_time");
        JsonObject owner = Store.find("users", "id", Store.str(p, "user_id"));
        out.addProperty("nick_name", owner == null ? "" : Store.str(owner, "nick_name"));
        out.addProperty("avatar", owner == null ? "" : Store.str(owner, "avatar"));
        JsonObject wage = Store.find("wages", "id", Store.str(p, "wage_id"));
        out.addProperty("wage", wage == null ? "" : Store.str(wage, "title"));
        return out;
    }

    private static JsonObject choice(String id, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        return o;
    }

    /**
     * City names compare without a trailing "市" ("广州" = "广州市").
     */
    static String city(String name) {
        String c = name.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }
}
