// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Order codes: the user's transport orders (rows of "orders" with kind "transport", see HomeApi),
 * their cancellation (cancel_reason) and evaluation (score, comment), and the vouchers center.
 * Table "vouchers" (id, coupon_money, min_money, usable_days) holds the vouchers on offer; taking
 * one copies it into the user's "user_vouchers" (with voucher_id), once per user.
 */
public final class OrderApi {
    private OrderApi() {
    }

    static void init() {
        Store.seed("order");

        // order list {page, page_size} -> [order], newest first
        Api.register("Order", "1001", r -> {
            return r.page(MemberApi.newest(Store.where("orders", o -> "transport".equals(Store.str(o, "kind"))
                    && r.userId().equals(Store.str(o, "user_id")))), OrderApi::view);
        });
        // order detail {order_id} -> order
        Api.register("Order", "1002", r -> view(order(r)));
        // cancel {order_id, reason}: only while unpaid
        Api.register("Order", "1003", r -> {
            JsonObject o = order(r);
            String status = Store.str(o, "status");
            if (!"1".equals(status)) {
                throw new ApiError("3".equals(status) ? "订单已取消" : "订单已支付，不能取消");
            }
            o.addProperty("cancel_reason", r.need("reason", "请填写取消原因"));
            o.addProperty("status", "3");
            return null;
        });
        // evaluate {order_id, score 1-5, comment}: a paid order, once
        Api.register("Order", "1004", r -> {
            JsonObject o = order(r);
            if (!"2".equals(Store.str(o, "status"))) {
                throw new ApiError("订单未支付，不能评价");
            }
            if (!Store.str(o, "score").isEmpty()) {
                throw new ApiError("订单已评价");
            }
            int score = r.num("score", 0);
            if (score < 1 || score > 5) {
                throw new ApiError("请选择评分");
            }
            o.addProperty("score", String.valueOf(score));
            o.addProperty("comment", r.str("comment"));
            return null;
        });
        // vouchers on offer -> [{id, coupon_money, min_money (text), usable_days, status 1 | 3 taken, status_msg}]
        Api.registerOpen("Order", "1005", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : Store.table("vouchers")) {
                boolean taken = r.user != null && taken(r, Store.str(v, "id"));
                JsonObject item = Store.pick(v, "id", "coupon_money", "usable_days");
                item.addProperty("min_money", "满" + Store.str(v, "min_money") + "元可用");
                item.addProperty("status", taken ? 3 : 1);
                item.addProperty("status_msg", taken ? "已领取" : "立即领取");
                out.add(item);
            }
            return out;
        });
        // take a voucher {id}: becomes one of the user's usable vouchers
        Api.register("Order", "1006", r -> {
            JsonObject v = Store.find("vouchers", "id", r.str("id"));
            if (v == null) {
                throw new ApiError("优惠券不存在");
            }
            if (taken(r, Store.str(v, "id"))) {
                throw new ApiError("已领取过该优惠券");
            }
            JsonObject mine = Store.pick(v, "coupon_money", "min_money", "usable_days");
            mine.addProperty("user_id", r.userId());
            mine.addProperty("voucher_id", Store.str(v, "id"));
            mine.addProperty("status", "1");
            mine.addProperty("order_sn", "");
            return Store.pick(Store.insert("user_vouchers", mine), "id");
        });
    }

    /**
     * The user's transport order named by order_id, refused when there is none.
     */
    private static JsonObject order(Req r) throws ApiError {
        JsonObject o = Store.find("orders", "id", r.str("order_id"));
        if (o == null || !"transport".equals(Store.str(o, "kind")) || !r.userId().equals(Store.str(o, "user_id"))) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    private static JsonObject view(JsonObject o) {
        JsonObject out = Store.pick(o, "id", "order_sn", "status", "create_time", "money", "point", "car_title",
                "weight", "length", "width", "height", "score");
        String status = Store.str(o, "status");
        out.addProperty("status_msg", "1".equals(status) ? "待支付" : "2".equals(status) ? "已支付" : "已取消");
        return out;
    }

    private static boolean taken(Req r, String voucherId) {
        return !Store.where("user_vouchers", u -> r.userId().equals(Store.str(u, "user_id"))
                && voucherId.equals(Store.str(u, "voucher_id"))).isEmpty();
    }
}
