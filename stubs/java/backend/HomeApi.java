// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Home codes: home data, car types, transport orders and their payment, usable vouchers, the
 * share poster and the app version. Tables: "banners" (id, img, color), "goods_types",
 * "safe_options", "extra_needs" (id, title[, desc]), "cars" (id, city, title, load, spec, volume,
 * max_weight kg, length/width/height m, start_price, start_km, per_km), "user_vouchers" (id,
 * user_id, coupon_money, min_money, usable_days, status "1" usable / "3" used, order_sn),
 * "app_versions" (version, content, download_url; the last row is current). A transport order is
 * a payments order (kind "transport") in "orders" with status "1" unpaid, "2" paid, "3" cancelled
 * and point (the address list), car_id, car_title, distance (m), price (before voucher), detail,
 * type_id, goods_title, safe_id, is_safe, is_specified, use_type, use_time, weight, length, width,
 * height, coupon_id, extra (extra need ids, comma separated). Pictures are drawn once into /files/.
 */
public final class HomeApi {
    private HomeApi() {
    }

    static void init() {
        Store.seed("home");
        Payments.onPaid("transport", o -> {
            JsonObject v = Store.find("user_vouchers", "id", Store.str(o, "coupon_id"));
            if (v != null) {
                v.addProperty("status", "3");
                v.addProperty("order_sn", Store.str(o, "order_sn"));
            }
        });

        // home data -> {receive_num_max, swiper_list [urls], type_list [{id, title}], safe_list [{id, title}]}
        Api.registerOpen("Home", "1001", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("receive_num_max", Store.setting("receive_num_max"));
            JsonArray swiper = new JsonArray();
            for (JsonObject b : Store.table("banners")) {
                swiper.add(picture(r, Store.str(b, "img"), 750, 300, Store.str(b, "color")));
            }
            out.add("swiper_list", swiper);
            out.add("type_list", list("goods_types", "id", "title"));
            out.add("safe_list", list("safe_options", "id", "title"));
            return out;
        });
        // car types {city, weight kg, length, width, height m; empty = no limit} -> [car] that take the goods
        Api.registerOpen("Home", "1002", r -> {
            double[] goods = goods(r, false);
            String city = HireApi.city(r.str("city"));
            JsonArray out = new JsonArray();
            for (JsonObject car : Store.where("cars", c -> HireApi.city(Store.str(c, "city")).equals(city) && fits(c, goods))) {
                out.add(car(r, car));
            }
            return out;
        });
        // car detail {id} -> car {id, title, load, spec, volume, img_url, child [{title, money, unit}]}
        Api.registerOpen("Home", "1003", r -> {
            JsonObject car = Store.find("cars", "id", r.str("id"));
            if (car == null) {
                throw new ApiError("车型不存在");
            }
            return car(r, car);
        });
        // create order (OrderRequest's keys) -> {order_sn, money}
        Api.register("Home", "1004", HomeApi::createOrder);
        // price detail {order_sn} -> {money, detail [{title, money}]}
        Api.register("Home", "1005", r -> {
            JsonObject o = Payments.find(r.user, r.str("order_sn"), "transport");
            JsonObject out = new JsonObject();
            out.addProperty("money", Store.str(o, "price"));
            out.add("detail", o.get("detail").deepCopy());
            return out;
        });
        // extra needs -> [{id, title, desc}]
        Api.registerOpen("Home", "1006", r -> list("extra_needs", "id", "title", "desc"));
        // usable vouchers {order_sn} -> [{id, coupon_money, min_money (text), usable_days, status_msg, status}]
        Api.register("Home", "1007", r -> {
            JsonObject o = Payments.find(r.user, r.str("order_sn"), "transport");
            JsonArray out = new JsonArray();
            for (JsonObject v : usable(r, new BigDecimal(Store.str(o, "price")))) {
                JsonObject item = Store.pick(v, "id", "coupon_money", "usable_days");
                item.addProperty("min_money", "满" + Store.str(v, "min_money") + "元可用");
                item.addProperty("status_msg", "可使用");
                item.addProperty("status", 1);
                out.add(item);
            }
            return out;
        });
        // pay {order_sn, pay_type 1|2|3, coupon_id?, extra_ids? (comma separated)} -> payment
        Api.register("Home", "1008", r -> {
            JsonObject o = Payments.find(r.user, r.str("order_sn"), "transport");
            String status = Store.str(o, "status");
            if (!"1".equals(status)) {
                throw new ApiError("3".equals(status) ? "订单已取消" : "订单已支付");
            }
            BigDecimal money = new BigDecimal(Store.str(o, "price"));
            String couponId = r.str("coupon_id");
            if (!couponId.isEmpty()) {
                JsonObject v = usable(r, money).stream().filter(u -> couponId.equals(Store.str(u, "id"))).findFirst()
                        .orElseThrow(() -> new ApiError("优惠券不可用"));
                money = money.subtract(new BigDecimal(Store.str(v, "coupon_money"))).max(new BigDecimal("0.01"));
            }
            String extra = r.str("extra_ids");
            for (String id : extra.isEmpty() ? new String[0] : extra.split(",")) {
                if (Store.find("extra_needs", "id", id) == null) {
                    throw new ApiError("附加需求不存在");
                }
            }
            o.addProperty("money", Payments.fmt(money));
            o.addProperty("coupon_id", couponId);
            o.addProperty("extra", extra);
            return Payments.pay(r.user, Store.str(o, "order_sn"), "transport", r.str("pay_type"));
        });
        // share poster -> {poster_img}: the user's invitation poster, drawn for them
        Api.register("Home", "1009", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("poster_img", picture(r, "poster_" + r.userId() + ".png", 600, 900, "FF6317"));
            return out;
        });
        // current app version -> {version, content, download_url}
        Api.registerOpen("Home", "1010", r -> {
            List<JsonObject> versions = Store.table("app_versions");
            return Store.pick(versions.get(versions.size() - 1), "version", "content", "download_url");
        });

        // {order_sn} -> the transport order's row
        AdminApi.register("transport_order", r -> {
            JsonObject o = Store.find("orders", "order_sn", r.str("order_sn"));
            if (o == null || !"transport".equals(Store.str(o, "kind"))) {
                throw new ApiError("订单不存在");
            }
            return o;
        });
        // {version, content?} -> the new current version
        AdminApi.register("app_version", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("version", r.need("version", "缺少版本号"));
            v.addProperty("content", r.str("content"));
            v.addProperty("download_url", r.str("download_url"));
            return Store.insert("app_versions", v);
        });
    }

    /**
     * Creates the order, checked in the form's order; the price is the car's start price plus
     * per_km for each started kilometre beyond start_km.
     */
    private static Object createOrder(Req r) throws ApiError {
        if (Store.find("goods_types", "id", r.str("type_id")) == null) {
            throw new ApiError("请选择货物类型");
        }
        JsonElement p = r.params.get("point");
        if (p == null || !p.isJsonArray() || p.getAsJsonArray().size() < 2) {
            throw new ApiError("请选择收发货地址");
        }
        JsonArray points = new JsonArray();
        for (JsonElement e : p.getAsJsonArray()) {
            JsonObject pt = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            double lat = number(Store.str(pt, "latitude"));
            double lng = number(Store.str(pt, "longitude"));
            if (Store.str(pt, "address").isEmpty() || !(Math.abs(lat) <= 90 && Math.abs(lng) <= 180) || lat == 0 && lng == 0) {
                throw new ApiError("请选择收发货地址");
            }
            points.add(Store.pick(pt, "local", "address", "latitude", "longitude", "status"));
        }
        double distance = number(r.str("distance"));
        if (!(distance > 0)) {
            throw new ApiError("距离计算失败，请重新选择地址");
        }
        String useType = r.str("use_type");
        if (!useType.matches("[12]") || "2".equals(useType) && !r.str("use_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")) {
            throw new ApiError("请选择用车时间");
        }
        if (!r.str("safe_id").isEmpty() && Store.find("safe_options", "id", r.str("safe_id")) == null) {
            throw new ApiError("保障不存在");
        }
        JsonObject car = null;
        if ("true".equals(r.str("is_specified"))) {
            car = Store.find("cars", "id", r.str("car_id"));
            if (car == null) {
                throw new ApiError("请选择车型");
            }
        } else {
            double[] goods = goods(r, true);
            for (JsonObject c : Store.where("cars", c -> fits(c, goods))) {
                if (car == null || number(Store.str(c, "start_price")) < number(Store.str(car, "start_price"))) {
                    car = c;
                }
            }
            if (car == null) {
                throw new ApiError("暂无可承运该货物的车型");
            }
        }
        BigDecimal start = new BigDecimal(Store.str(car, "start_price"));
        BigDecimal perKm = new BigDecimal(Store.str(car, "per_km"));
        long over = (long) Math.ceil(Math.max(0, distance / 1000 - number(Store.str(car, "start_km"))));
        BigDecimal overMoney = perKm.multiply(BigDecimal.valueOf(over));
        JsonArray detail = new JsonArray();
        detail.add(line("起步价(" + Store.str(car, "start_km") + "公里内)", start));
        detail.add(line("超里程费(" + over + "公里)", overMoney));

        JsonObject o = Payments.order(r.user, "transport", "", start.add(overMoney), "货运订单");
        o.addProperty("ref", Store.str(o, "id"));
        o.addProperty("status", "1");
        o.add("point", points);
        o.addProperty("car_id", Store.str(car, "id"));
        o.addProperty("car_title", Store.str(car, "title"));
        o.addProperty("distance", String.valueOf(Math.round(distance)));
        o.addProperty("price", Store.str(o, "money"));
        o.add("detail", detail);
        for (String k : new String[]{"type_id", "goods_title", "safe_id", "is_safe", "is_specified", "use_type",
                "use_time", "weight", "length", "width", "height"}) {
            o.addProperty(k, r.str(k));
        }
        o.addProperty("coupon_id", "");
        o.addProperty("extra", "");
        return Store.pick(o, "order_sn", "money");
    }

    private static JsonObject line(String title, BigDecimal money) {
        JsonObject l = new JsonObject();
        l.addProperty("title", title);
        l.addProperty("money", Payments.fmt(money) + "元");
        return l;
    }

    /**
     * The goods' weight (kg) and length, width, height (m); an empty one is 0, refused when
     * required.
     */
    private static double[] goods(Req r, boolean required) throws ApiError {
        String[] keys = {"weight", "length", "width", "height"};
        String[] names = {"重量", "长度", "宽度", "高度"};
        double[] out = new double[4];
        for (int i = 0; i < 4; i++) {
            out[i] = r.str(keys[i]).isEmpty() && !required ? 0 : number(r.str(keys[i]));
            if (!(out[i] >= 0) || required && out[i] == 0) {
                throw new ApiError("请输入正确的货物" + names[i]);
            }
        }
        return out;
    }

    private static boolean fits(JsonObject car, double[] goods) {
        String[] keys = {"max_weight", "length", "width", "height"};
        for (int i = 0; i < 4; i++) {
            if (goods[i] > number(Store.str(car, keys[i]))) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject car(Req r, JsonObject car) {
        JsonObject out = Store.pick(car, "id", "title", "load", "spec", "volume");
        out.addProperty("img_url", picture(r, "car_" + Store.str(car, "id") + ".png", 400, 240, "38A3EB"));
        JsonArray child = new JsonArray();
        child.add(charge("起步价", Store.str(car, "start_price"), "元/" + Store.str(car, "start_km") + "公里"));
        child.add(charge("超里程费", Store.str(car, "per_km"), "元/公里"));
        out.add("child", child);
        return out;
    }

    private static JsonObject charge(String title, String money, String unit) {
        JsonObject c = new JsonObject();
        c.addProperty("title", title);
        c.addProperty("money", money);
        c.addProperty("unit", unit);
        return c;
    }

    /**
     * The user's unused vouchers whose spending limit the money reaches.
     */
    private static List<JsonObject> usable(Req r, BigDecimal money) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : Store.where("user_vouchers", "user_id", r.userId())) {
            if ("1".equals(Store.str(v, "status")) && money.compareTo(new BigDecimal(Store.str(v, "min_money"))) >= 0) {
                out.add(v);
            }
        }
        return out;
    }

    private static JsonArray list(String table, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject row : Store.table(table)) {
            out.add(Store.pick(row, keys));
        }
        return out;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * The url of a picture under /files/: a plain card of the color (hex RGB), made the first time
     * it is asked for.
     */
    private static String picture(Req r, String name, int width, int height, String color) {
        File file = new File(BackendServer.filesDir, name);
        if (BackendServer.filesDir != null && !file.isFile()) {
            BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(color, 16)));
            g.fillRect(0, 0, width, height);
            g.dispose();
            try {
                ImageIO.write(img, "png", file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return r.origin + "/files/" + name;
    }
}
