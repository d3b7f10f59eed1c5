// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Member codes: login, profile, wallet (balance, recharge, records), bank cards, withdrawal and
 * the referral lists (subordinates, commission, invitation rewards). Users live in table "users"
 * (id, mobile, nick_name, avatar, sex, real_name, id_num, money, access_token, device_token,
 * parent_id, create_time); cards in "cards", withdrawals in "withdrawals", referral rows in
 * "commissions" and "invite_rewards" (user_id, nick_name, [order_money,] money, create_time).
 */
public final class MemberApi {
    private MemberApi() {
    }

    static void init() {
        Store.seed("member");
        Payments.onPaid("recharge", o -> Payments.change(Store.find("users", "id", Store.str(o, "user_id")),
                new BigDecimal(Store.str(o, "money")), "recharge", "1".equals(Store.str(o, "pay_type")) ? "微信充值" : "支付宝充值"));

        // login {mobile, code (Utils/1001 type 1)} -> {access_token}; the user is created on first login
        Api.registerOpen("Member", "1001", r -> {
            String mobile = UtilsApi.mobile(r.str("mobile"));
            UtilsApi.check(mobile, "1", r.need("code", "请输入验证码"));
            JsonObject user = Store.find("users", "mobile", mobile);
            if (user == null) {
                user = newUser(mobile, "", "");
            }
            user.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            return Store.pick(user, "access_token");
        });
        Api.register("Member", "1005", r -> Store.pick(r.user, "id", "mobile", "nick_name", "avatar", "sex", "real_name", "id_num", "money"));
        Api.register("Member", "1006", r -> {
            String avatar = r.need("avatar", "请上传头像");
            if (!avatar.startsWith("http")) {
                throw new ApiError("头像地址无效");
            }
            r.user.addProperty("avatar", avatar);
            return Store.pick(r.user, "avatar");
        });
        Api.register("Member", "1007", r -> {
            String name = r.need("nick_name", "请输入昵称");
            if (name.length() > 16) {
                throw new ApiError("昵称不能超过16个字");
            }
            r.user.addProperty("nick_name", name);
            return null;
        });
        Api.register("Member", "1008", r -> {
            String sex = r.str("sex");
            if (!sex.equals("男") && !sex.equals("女")) {
                throw new ApiError("请选择性别");
            }
            r.user.addProperty("sex", sex);
            return null;
        });
        Api.register("Member", "1009", r -> {
            String mobile = UtilsApi.mobile(r.str("mobile"));
            if (mobile.equals(Store.str(r.user, "mobile"))) {
                throw new ApiError("新手机号与当前手机号相同");
            }
            if (Store.find("users", "mobile", mobile) != null) {
                throw new ApiError("该手机号已被使用");
            }
            UtilsApi.check(mobile, "4", r.need("captcha", "请输入验证码"));
            r.user.addProperty("mobile", mobile);
            return null;
        });
        Api.register("Member", "1010", r -> {
            String name = r.need("real_name", "请输入真实姓名");
            String id = r.str("id_num").toUpperCase();
            if (!idNumberValid(id)) {
                throw new ApiError("请输入正确的身份证号");
            }
            r.user.addProperty("real_name", name);
            r.user.addProperty("id_num", id);
            return null;
        });
        Api.register("Member", "1012", r -> Store.pick(r.user, "money"));
        // recharge {money, pay_type 1|2} -> payment; the balance rises when the provider notifies
        Api.register("Member", "1013", r -> {
            BigDecimal money = Payments.amount(r.str("money"));
            if (!r.str("pay_type").matches("[12]")) {
                throw new ApiError("请选择微信或支付宝充值");
            }
            JsonObject order = Payments.order(r.user, "recharge", r.userId(), money, "余额充值");
            return Payments.pay(r.user, Store.str(order, "order_sn"), "recharge", r.str("pay_type"));
        });
        // records: type "1" every balance move (流水明细), "2" recharges only (充值明细)
        Api.register("Member", "1014", r -> {
            boolean rechargesOnly = "2".equals(r.str("type"));
            return r.page(newest(Store.where("money_log", l -> Store.str(l, "user_id").equals(r.userId())
                    && (!rechargesOnly || "recharge".equals(Store.str(l, "kind"))))), l -> Store.pick(l, "extra", "money", "create_time"));
        });
        Api.register("Member", "1024", r -> r.page(newest(Store.where("users", "parent_id", r.userId())),
                u -> Store.pick(u, "id", "nick_name", "avatar", "create_time")));
        Api.register("Member", "1025", r -> total("commissions", r));
        Api.register("Member", "1026", r -> r.page(newest(Store.where("commissions", "user_id", r.userId())),
                c -> Store.pick(c, "nick_name", "order_money", "money", "create_time")));
        Api.register("Member", "1027", r -> total("invite_rewards", r));
        Api.register("Member", "1028", r -> r.page(newest(Store.where("invite_rewards", "user_id", r.userId())),
                c -> Store.pick(c, "nick_name", "money", "create_time")));
        Api.register("Member", "1029", r -> r.page(newest(Store.where("withdrawals", "user_id", r.userId())),
                w -> Store.pick(w, "serial_nums", "money", "create_time")));
        Api.register("Member", "1030", r -> {
            JsonObject out = Store.pick(r.user, "money");
            out.add("bank_list", Store.array(cards(r, "id", "bank_name", "card_nums", "is_def")));
            return out;
        });
        Api.register("Member", "1031", r -> {
            JsonObject card = card(r, r.need("bank_id", "请选择银行卡"));
            BigDecimal money = Payments.amount(r.str("money"));
            String nums = Store.str(card, "card_nums");
            Payments.change(r.user, money.negate(), "withdraw",
                    "提现到" + Store.str(card, "bank_name") + "(" + nums.substring(nums.length() - 4) + ")");
            JsonObject w = new JsonObject();
            w.addProperty("user_id", r.userId());
            w.addProperty("serial_nums", Payments.serial());
            w.addProperty("money", Payments.fmt(money));
            w.addProperty("bank_id", Store.str(card, "id"));
            w.addProperty("create_time", Store.now());
            return Store.pick(Store.insert("withdrawals", w), "serial_nums");
        });
        Api.register("Member", "1032", r -> Store.array(cards(r, "id", "bank_user_name", "bank_name", "card_nums", "is_def")));
        Api.register("Member", "1033", r -> {
            JsonObject card = card(r, r.need("bank_id", "银行卡不存在"));
            fillCard(r, card);
            return null;
        });
        Api.register("Member", "1034", r -> {
            JsonObject card = new JsonObject();
            card.addProperty("user_id", r.userId());
            card.addProperty("is_def", Store.where("cards", "user_id", r.userId()).isEmpty() ? 1 : 0);
            fillCard(r, card);
            Store.insert("cards", card);
            return null;
        });
    }

    /**
     * Registers a user; parentId is the inviting user's id ("" for none).
     */
    static JsonObject newUser(String mobile, String nickName, String parentId) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("nick_name", nickName.isEmpty() ? "用户" + mobile.substring(mobile.length() - 4) : nickName);
        for (String k : new String[]{"avatar", "sex", "real_name", "id_num", "access_token", "device_token"}) {
            u.addProperty(k, "");
        }
        u.addProperty("money", "0.00");
        u.addProperty("parent_id", parentId);
        u.addProperty("create_time", Store.now());
        return Store.insert("users", u);
    }

    /**
     * Rows are stored oldest first; lists show the newest first.
     */
    static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static JsonObject total(String table, Req r) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : Store.where(table, "user_id", r.userId())) {
            sum = sum.add(new BigDecimal(Store.str(row, "money")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("money", Payments.fmt(sum));
        return out;
    }

    /**
     * The user's cards, the default one first.
     */
    private static List<JsonObject> cards(Req r, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.where("cards", "user_id", r.userId())) {
            out.add("1".equals(Store.str(c, "is_def")) ? 0 : out.size(), Store.pick(c, keys));
        }
        return out;
    }

    private static JsonObject card(Req r, String id) throws ApiError {
        JsonObject card = Store.find("cards", "id", id);
        if (card == null || !Store.str(card, "user_id").equals(r.userId())) {
            throw new ApiError("银行卡不存在");
        }
        return card;
    }

    private static void fillCard(Req r, JsonObject card) throws ApiError {
        String user = r.need("bank_user_name", "请输入姓名");
        String bank = r.need("bank_name", "请输入银行");
        String nums = r.str("card_nums").replace(" ", "");
        if (!nums.matches("\\d{12,19}")) {
            throw new ApiError("请输入正确的卡号");
        }
        for (JsonObject c : Store.where("cards", "user_id", r.userId())) {
            if (c != card && nums.equals(Store.str(c, "card_nums"))) {
                throw new ApiError("该银行卡已添加");
            }
        }
        card.addProperty("bank_user_name", user);
        card.addProperty("bank_name", bank);
        card.addProperty("card_nums", nums);
    }

    /**
     * 18 characters, the last one the ISO 7064 mod 11-2 check character of the first 17 digits.
     */
    static boolean idNumberValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
