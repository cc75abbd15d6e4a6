/*
 * Stand-in for the app's backend server (part of standin.backend): wallet and orders. Platform
 * and welfare coins with their records, recharge (an unpaid order whose pay request answers the
 * WeChat / Alipay parameters), the money card (bought the same way; only a paid order or the
 * test-only grant gives one) and its daily claims, pay password, Alipay binding, cash-out, rebate
 * applications, in-game spend orders, and share / invite earnings with withdrawal.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class WalletApi {
    // rebate application status, as the records show them (0 in review); the review tab asks for 4
    static final int REBATE_PENDING = 0;
    static final int REBATE_PASSED = 1;
    static final int REBATE_REJECTED = 2;
    static final int REBATE_ISSUED = 3;
    static final int REBATE_IN_REVIEW = 4;

    private final BackendServer server;
    private final Store store;

    WalletApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/wallet/info", this::walletInfo);
        server.route("/api/wallet/recharge/info", this::walletInfo);
        server.route("/api/user/total", this::totals);
        server.route("/api/wallet/platform/records", r -> records(r, "coin"));
        server.route("/api/wallet/welfare/records", r -> records(r, "welfare"));
        server.route("/api/wallet/platform/detail", this::platformDetail);
        server.route("/api/wallet/recharge/config", this::rechargeConfig);
        server.route("/api/pay/config", this::rechargeConfig);
        server.route("/api/wallet/recharge", this::recharge);
        server.route("/api/wallet/cash", this::cash);
        server.route("/api/wallet/bind_alipay", this::bindAlipay);
        server.route("/api/wallet/pay_password/verify", this::verifyForPayPassword);
        server.route("/api/wallet/pay_password", this::setPayPassword);
        server.route("/api/card/list", this::cardList);
        server.route("/api/card/pay", this::cardPay);
        server.route("/api/card/info", this::cardInfo);
        server.route("/api/card/sign_records", this::signRecords);
        server.route("/api/card/sign_status", this::signStatus);
        server.route("/api/card/receive", this::cardReceive);
        server.route("/api/rebate/help", r -> articles("rebate_help", "rebate_faq"));
        server.route("/api/rebate/problems", r -> articles("rebate_faq"));
        server.route("/api/rebate/tutorial", this::tutorial);
        server.route("/api/user/sub_accounts", this::subAccounts);
        server.route("/api/rebate/recharge_amount", this::rebateAmount);
        server.route("/api/rebate/apply", this::rebateApply);
        server.route("/api/rebate/list", this::rebateList);
        server.route("/api/order/spend/list", this::spendOrders);
        server.route("/api/order/spend/detail", this::spendOrderDetail);
        server.route("/api/share/info", this::shareInfo);
        server.route("/api/share/daily", this::dailyShare);
        server.route("/api/share/invitees", this::invitees);
        server.route("/api/share/earnings", this::earnings);
        server.route("/api/share/bind_status", this::bindStatus);
        server.route("/api/share/withdraw", this::withdraw);
    }

    private static String mine(JsonObject u) {
        return Json.s(u, "username");
    }

    void addRecord(JsonObject u, String currency, double amount, String title, String typeName) {
        store.insert("wallet_records", Json.obj("username", mine(u), "currency", currency,
                "amount", currency.equals("coin") ? Json.money(Math.abs(amount)) : String.valueOf((int) Math.abs(amount)),
                "direction", amount >= 0 ? 1 : 2, "title", title, "type_name", typeName,
                "type_cate", amount >= 0 ? "收入" : "支出", "createtime", Store.now()));
        u.addProperty(currency, Json.d(u, currency) + amount);
    }

    // ---- wallet

    private double given(JsonObject u) {
        double sum = 0;
        for (JsonObject o : store.where("orders", o -> mine(o).equals(mine(u)) && Json.i(o, "status") == 1)) {
            sum += Json.d(o, "give");
        }
        return sum;
    }

    /** USER_INFO_WALLET / WALLET_INFO (read with Gson into app.data.Wallet). */
    Object walletInfo(Req r) {
        JsonObject u = r.user();
        JsonObject data = UserApi.profile(u);
        data.addProperty("welfare", String.valueOf(Json.i(u, "welfare")));
        data.addProperty("give_money", Json.money(given(u)));
        data.addProperty("is_activity", 0);
        data.addProperty("type", 1);
        return Json.ok(data);
    }

    /** The "mine" page counters: coins, coupons, gifts, welfare coins. */
    Object totals(Req r) {
        JsonObject u = r.user();
        int coupons = 0;
        for (JsonObject uc : store.where("user_coupons", c -> mine(c).equals(mine(u)) && Json.i(c, "status") == 1)) {
            JsonObject c = store.find("coupons", "id", Json.i(uc, "coupon_id"));
            coupons += c != null && Json.l(c, "endtime") > Store.now() ? 1 : 0;
        }
        return Json.ok(Json.obj("money", Json.money(Json.d(u, "coin")), "cardtotal", coupons,
                "gifttotal", store.where("gift_claims", c -> mine(c).equals(mine(u))).size(), "welfare", Json.i(u, "welfare")));
    }

    /** type 0: all, 1: income, 2: expense. */
    Object records(Req r, String currency) {
        JsonObject u = r.user();
        int type = r.num("type", 0);
        List<JsonObject> rows = store.where("wallet_records", w -> mine(w).equals(mine(u)) && Json.s(w, "currency").equals(currency)
                && (type == 0 || Json.i(w, "direction") == type));
        rows.sort((a, b) -> Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        JsonArray out = new JsonArray();
        for (JsonObject w : Json.page(rows, r)) {
            out.add(Json.obj("id", Json.i(w, "id"), "amount", Json.s(w, "amount"), "user_id", Json.i(u, "id"),
                    "type", String.valueOf(Json.i(w, "direction")), "transaction_money_records_type", Json.s(w, "type_name"),
                    "transaction_money_records_id", Json.i(w, "id"), "createtime", Store.time(Json.l(w, "createtime")),
                    "title", Json.s(w, "title"), "money_type", currency.equals("coin") ? 1 : 2,
                    "type_cate", Json.s(w, "type_cate"), "type_name", Json.s(w, "type_name"), "direction", Json.i(w, "direction")));
        }
        return Json.ok(Json.obj("list", out, "total", rows.size(), "page", r.page()));
    }

    /** Per-game breakdown of the platform coins spent and the rebates. */
    Object platformDetail(Req r) {
        JsonObject u = r.user();
        JsonArray list = new JsonArray();
        double rebates = 0;
        for (JsonObject g : store.table("games")) {
            double spent = 0;
            for (JsonObject w : store.where("wallet_records", w -> mine(w).equals(mine(u)) && Json.i(w, "game_id") == Json.i(g, "id"))) {
                spent += Json.d(w, "amount");
            }
            double rebate = 0;
            for (JsonObject b : store.where("rebates", b -> mine(b).equals(mine(u)) && Json.i(b, "game_id") == Json.i(g, "id")
                    && Json.i(b, "status") == REBATE_ISSUED)) {
                rebate += Json.d(b, "recharge_money") * 0.1;
            }
            rebates += rebate;
            if (spent > 0 || rebate > 0) {
                list.add(Json.obj("game_name", Json.s(g, "name"), "transfer_total", Json.money(spent), "usable_total", Json.money(rebate)));
            }
        }
        return Json.ok(Json.obj("money", Json.money(Json.d(u, "coin")), "giveMoney", Json.money(given(u)),
                "promoteMoney", Json.money(rebates), "listData", list));
    }

    /** The quick recharge options (also PAY_CONFIG): configDataArr and notActivity. */
    Object rechargeConfig(Req r) {
        r.userOrNull();
        JsonArray all = Json.arr(store.table("recharge_options"));
        return Json.ok(Json.obj("configDataArr", all, "notActivity", all));
    }

    // ---- payments

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the app hands to the pay SDK for an order: the WeChat PayReq fields, or an Alipay order
     * string. Nothing is paid here.
     */
    JsonObject payParams(String paycode, String orderNumber, double amount, String subject) {
        long now = Store.now();
        Map<String, String> p = new TreeMap<>();
        if ("wxpay".equals(paycode)) {
            p.put("appid", store.cfg("wechat_app_id"));
            p.put("partnerid", "1600000000");
            // The prepay id is made up here from the current day and time plus random hex. With
            // WeChat Pay, the prepay id comes back from WeChat's unified order API for a real
            // merchant order, so WeChat knows nothing of this one.
            p.put("prepayid", "wx" + new SimpleDateFormat("ddHHmmss").format(new java.util.Date()) + store.hex(12));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", store.hex(16));
            p.put("timestamp", String.valueOf(now));
            // The sign here is the uppercase MD5 of the TreeMap's printed form, such as
            // {appid=..., noncestr=...}, with no merchant API key in it. WeChat's APP pay sign is
            // the MD5 of the sorted key=value pairs joined by '&', with "&key=" and the merchant
            // key appended, so WeChat would not accept this sign.
            p.put("sign", md5(p.toString()).toUpperCase());
            JsonObject result = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                result.addProperty(e.getKey(), e.getValue());
            }
            return Json.obj("is_third_party", false, "name", "wxpay", "result", result, "ordernumber", orderNumber);
        }
        if (!"alipay".equals(paycode)) {
            throw new ApiError(ApiError.FAIL, "不支持的支付方式");
        }
        p.put("app_id", store.cfg("alipay_app_id"));
        p.put("method", "alipay.trade.app.pay");
        p.put("charset", "utf-8");
        p.put("sign_type", "RSA2");
        p.put("version", "1.0");
        p.put("timestamp", Store.time(now));
        p.put("notify_url", store.url("/api/pay/notify"));
        p.put("biz_content", Json.toJson(Json.obj("out_trade_no", orderNumber, "total_amount", Json.money(amount),
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY")));
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            order.append(e.getKey()).append('=').append(enc(e.getValue())).append('&');
        }
        // The order string declares sign_type RSA2, but this stub appends an MD5 of the map's
        // printed form. Alipay's RSA2 sign is a SHA256withRSA signature made with the app's
        // private key over the sorted key=value string, so Alipay would reject this order.
        order.append("sign=").append(enc(md5(p.toString())));
        return Json.obj("is_third_party", false, "name", "alipay", "result", order.toString(), "ordernumber", orderNumber);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject newOrder(JsonObject u, String kind, double amount, Object... extra) {
        JsonObject o = Json.obj(extra);
        o.addProperty("ordernumber", store.orderNumber(kind.equals("card") ? "MC" : "RC"));
        o.addProperty("username", mine(u));
        o.addProperty("kind", kind);
        o.addProperty("amount", Json.money(amount));
        o.addProperty("status", 0);
        o.addProperty("createtime", Store.now());
        return store.insert("orders", o);
    }

    /** A platform-coin recharge: an unpaid order and its pay parameters. */
    Object recharge(Req r) {
        JsonObject u = r.user();
        double amount = r.money("amount");
        if (amount < 1 || amount > 10000) {
            throw new ApiError(ApiError.FAIL, "充值额度单笔最小 1 元，单笔最高 10000 元");
        }
        double today = 0;
        for (JsonObject o : store.where("orders", o -> mine(o).equals(mine(u)) && Json.l(o, "createtime") >= Store.todayStart())) {
            today += Json.d(o, "amount");
        }
        if (today + amount > 50000) {
            throw new ApiError(ApiError.FAIL, "当日累计充值上限 50000 元");
        }
        JsonObject option = store.find("recharge_options", "id", r.num("recharge_id", 0));
        double give = option != null && Json.d(option, "recharge") == amount ? Json.d(option, "give") : 0;
        String paycode = r.need("paycode");
        JsonObject o = newOrder(u, "recharge", amount, "give", give, "paycode", paycode);
        return Json.ok(payParams(paycode, Json.s(o, "ordernumber"), amount, "平台币充值"), "请完成支付");
    }

    /** A payment notification: recharges add coins, card orders grant the card, trade orders complete. */
    boolean markPaid(String orderNumber) {
        JsonObject o = store.find("orders", "ordernumber", orderNumber);
        if (o == null) {
            return server.trade().paid(orderNumber);
        }
        if (Json.i(o, "status") != 0) {
            return false;
        }
        o.addProperty("status", 1);
        o.addProperty("paytime", Store.now());
        JsonObject u = store.userByName(mine(o));
        if ("card".equals(Json.s(o, "kind"))) {
            grantCard(u, Json.i(o, "card_type"));
        } else {
            addRecord(u, "coin", Json.d(o, "amount") + Json.d(o, "give"), "平台币充值", "充值");
        }
        return true;
    }

    // ---- money card

    Object cardList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.table("card_types")) {
            out.add(Json.pick(c, "id", "name", "title", "describe", "amount"));
        }
        return Json.ok(out);
    }

    Object cardPay(Req r) {
        JsonObject u = r.user();
        JsonObject type = store.need("card_types", r.needNum("card_type"), "卡种不存在");
        String paycode = r.need("paycode");
        JsonObject o = newOrder(u, "card", Json.d(type, "amount"), "card_type", Json.i(type, "id"), "paycode", paycode);
        return Json.ok(payParams(paycode, Json.s(o, "ordernumber"), Json.d(type, "amount"), Json.s(type, "name")), "请完成支付");
    }

    /** Gives (or extends) a card: its instant coins now, a daily claim until it ends. */
    void grantCard(JsonObject u, int cardType) {
        JsonObject type = store.need("card_types", cardType, "卡种不存在");
        JsonObject card = u.getAsJsonObject("card");
        long start = card != null && Json.l(card, "endtime") > Store.now() ? Json.l(card, "starttime") : Store.todayStart();
        long from = card != null && Json.l(card, "endtime") > Store.now() ? Json.l(card, "endtime") + 1 : Store.todayStart();
        u.add("card", Json.obj("type", cardType, "starttime", start, "endtime", from + Json.i(type, "days") * 86400L - 1,
                "daily", Json.i(type, "daily")));
        addRecord(u, "coin", Json.d(type, "instant"), Json.s(type, "name") + " 开通赠送", "省钱卡");
    }

    private JsonObject cardOf(JsonObject u) {
        return u.getAsJsonObject("card");
    }

    private boolean claimed(JsonObject u, long day) {
        return store.find("card_claims", "key", mine(u) + "@" + day) != null;
    }

    private int dayIndex(JsonObject card, long day) {
        return (int) ((day - Json.l(card, "starttime")) / 86400);
    }

    /** cardInfo / cardInfoUrl: data null without a card; is_overdue 2 while valid, 1 once expired. */
    Object cardInfo(Req r) {
        JsonObject u = r.user();
        JsonObject card = cardOf(u);
        if (card == null) {
            return Json.ok(null, "您还没有省钱卡");
        }
        double got = claimedTotal(u);
        boolean valid = Json.l(card, "endtime") > Store.now();
        int todayPage = Math.max(1, dayIndex(card, Store.todayStart()) / 7 + 1);
        return Json.ok(Json.obj("user_id", Json.i(u, "id"), "receive_card", Json.money(got),
                "endtime", Store.date(Json.l(card, "endtime")), "taday_page", todayPage, "is_overdue", valid ? 2 : 1));
    }

    /** The coins a user has claimed with the card so far (the receive page's balance). */
    private double claimedTotal(JsonObject u) {
        double got = 0;
        for (JsonObject c : store.where("card_claims", c -> mine(c).equals(mine(u)))) {
            got += Json.d(c, "amount");
        }
        return got;
    }

    /** A week of daily slots: is_sign 1 claimed, 2 claimable (today), 3 missed, 4 not yet. */
    Object signRecords(Req r) {
        JsonObject u = r.user();
        JsonObject card = cardOf(u);
        if (card == null) {
            throw new ApiError(ApiError.FAIL, "您还没有省钱卡");
        }
        int days = dayIndex(card, Json.l(card, "endtime")) + 1;
        int pages = (days + 6) / 7;
        int page = Math.min(Math.max(1, r.page()), pages);
        long today = Store.todayStart();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 7; i < Math.min(days, page * 7); i++) {
            long day = Json.l(card, "starttime") + i * 86400L;
            int state = claimed(u, day) ? 1 : day == today ? 2 : day < today ? 3 : 4;
            list.add(Json.obj("sigin_date", Store.date(day).substring(5), "terrace", Json.i(card, "daily"), "is_sign", state));
        }
        return Json.ok(Json.obj("page", page, "home_page", 1, "end_page", pages,
                "today_page", Math.max(1, dayIndex(card, today) / 7 + 1), "list", list));
    }

    /** is_sign 0 when a valid card's coins of today are still to claim. */
    Object signStatus(Req r) {
        JsonObject u = r.user();
        JsonObject card = cardOf(u);
        boolean open = card != null && Json.l(card, "endtime") > Store.now() && !claimed(u, Store.todayStart());
        return Json.ok(Json.obj("is_sign", open ? 0 : 1));
    }

    Object cardReceive(Req r) {
        JsonObject u = r.user();
        JsonObject card = cardOf(u);
        if (card == null || Json.l(card, "endtime") < Store.now()) {
            throw new ApiError(ApiError.FAIL, "省钱卡未开通或已过期");
        }
        long today = Store.todayStart();
        if (claimed(u, today)) {
            throw new ApiError(ApiError.FAIL, "已领取，不可重复领取~");
        }
        int amount = Json.i(card, "daily");
        store.insert("card_claims", Json.obj("key", mine(u) + "@" + today, "username", mine(u), "amount", amount, "createtime", Store.now()));
        addRecord(u, "coin", amount, "省钱卡每日领取", "省钱卡");
        return Json.ok(Json.obj("sign_status", 1, "money", (int) claimedTotal(u)), "领取成功");
    }

    // ---- pay password, Alipay, cash-out

    Object bindAlipay(Req r) {
        JsonObject u = r.user();
        u.addProperty("userali", r.need("userali"));
        u.addProperty("useraliname", r.need("useraliname"));
        return Json.ok(UserApi.profile(u), "绑定成功");
    }

    /** MOD_PAY_CODE: the SMS code of the bound phone; answers the token for setting the pay password. */
    Object verifyForPayPassword(Req r) {
        JsonObject u = r.user();
        String mobile = r.need("mobile");
        if (!mobile.equals(Json.s(u, "mobile"))) {
            throw new ApiError(ApiError.FAIL, "手机号与绑定的手机号不一致");
        }
        store.checkSmsCode(mobile, r.need("sms_code"));
        String payToken = store.hex(12);
        u.addProperty("pay_token", payToken);
        return Json.ok(Json.obj("token", payToken), "验证成功");
    }

    Object setPayPassword(Req r) {
        JsonObject u = r.user();
        if (Json.s(u, "pay_token").isEmpty() || !Json.s(u, "pay_token").equals(r.str("tokens"))) {
            throw new ApiError(ApiError.FAIL, "请先验证手机号");
        }
        String password = r.need("pay_password");
        if (!password.matches("\\d{6}")) {
            throw new ApiError(ApiError.FAIL, "支付密码须为6位数字");
        }
        u.addProperty("pay_password", password);
        u.remove("pay_token");
        return Json.ok(new JsonObject(), "设置成功");
    }

    private void checkWithdrawable(JsonObject u, double amount) {
        if (Json.s(u, "mobile").isEmpty()) {
            throw new ApiError(ApiError.FAIL, "请先绑定手机号");
        }
        if (Json.s(u, "idcard").isEmpty()) {
            throw new ApiError(ApiError.FAIL, "请先完成实名认证");
        }
        if (amount < Json.d(store.config, "withdraw_min")) {
            throw new ApiError(ApiError.FAIL, "单次提现不能少于" + Json.i(store.config, "withdraw_min") + "元");
        }
        if (amount > Json.d(u, "income")) {
            throw new ApiError(ApiError.FAIL, "可提现余额不足");
        }
    }

    private JsonObject advance(JsonObject u, double amount, String name, String account) {
        double fee = Math.round(amount * Json.d(store.config, "withdraw_fee_percent")) / 100.0;
        u.addProperty("income", Json.d(u, "income") - amount);
        return store.insert("advances", Json.obj("username", mine(u), "advance_type", "支付宝", "advance_name", name,
                "advance_account", account, "advance_money", Json.money(amount), "service_charge", Json.money(fee),
                "status", 0, "updatetime", Store.now()));
    }

    /** CASH_ORDER: the wallet balance to the bound Alipay account, with the pay password. */
    Object cash(Req r) {
        JsonObject u = r.user();
        if (Json.s(u, "userali").isEmpty()) {
            throw new ApiError(ApiError.FAIL, "请先绑定支付宝");
        }
        if (Json.s(u, "pay_password").isEmpty() || !Json.s(u, "pay_password").equals(r.str("pay_password"))) {
            throw new ApiError(ApiError.FAIL, "支付密码错误");
        }
        double amount = r.money("money");
        checkWithdrawable(u, amount);
        JsonObject a = advance(u, amount, Json.s(u, "useraliname"), Json.s(u, "userali"));
        return Json.ok(Json.obj("ordernumber", "AD" + Json.i(a, "id"), "money", Json.s(a, "advance_money")), "提现申请已提交");
    }

    // ---- rebates

    private JsonArray articleList(String... kinds) {
        JsonArray out = new JsonArray();
        for (JsonObject a : store.table("articles")) {
            if (java.util.Arrays.asList(kinds).contains(Json.s(a, "kind"))) {
                out.add(Json.obj("id", Json.i(a, "id"), "title", Json.s(a, "title"), "description", Json.s(a, "description"),
                        "content", Json.s(a, "content"), "hearf", store.url("/h5/article/" + Json.i(a, "id"))));
            }
        }
        return out;
    }

    Object articles(String... kinds) {
        return Json.ok(Json.obj("list", articleList(kinds)));
    }

    Object tutorial(Req r) {
        return Json.ok(Json.obj("list", articleList("rebate_guide").get(0)));
    }

    /** SUB_LIST: the user's sub-accounts in a game. */
    Object subAccounts(Req r) {
        JsonObject u = r.user();
        int gameId = store.game(r.needNum("game_id")).get("id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject s : store.where("sub_accounts", s -> mine(s).equals(mine(u)) && Json.i(s, "game_id") == gameId)) {
            out.add(Json.obj("id", Json.i(s, "id"), "game_id", gameId, "nickname", Json.s(s, "nickname"), "uid", Json.s(s, "uid"),
                    "status", Json.i(s, "status"), "createtime", Store.time(Json.l(s, "createtime"))));
        }
        return Json.ok(out);
    }

    /** A day given as yyyy-MM-dd or unix seconds, as its 00:00. */
    private static long day(String s) {
        try {
            if (s.matches("\\d+")) {
                long t = Long.parseLong(s);
                return Store.dayStart(t > 100000000000L ? t / 1000 : t);
            }
            return new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime() / 1000;
        } catch (Exception e) {
            throw new ApiError(ApiError.FAIL, "日期格式不正确");
        }
    }

    private double rechargeOn(JsonObject u, int gameId, String uid, long day) {
        double sum = 0;
        for (JsonObject o : store.where("spend_orders", o -> mine(o).equals(mine(u)) && Json.i(o, "game_id") == gameId
                && Json.s(o, "uid").equals(uid) && Json.i(o, "status") == 1
                && Json.l(o, "createtime") >= day && Json.l(o, "createtime") < day + 86400)) {
            sum += Json.d(o, "orderamount");
        }
        return sum;
    }

    /** The recharge of a sub-account on a day, which a rebate can be applied for. */
    Object rebateAmount(Req r) {
        JsonObject u = r.user();
        return Json.ok(Json.obj("money", rechargeOn(u, r.needNum("game_id"), r.need("uid"), day(r.need("starttime")))));
    }

    /** bt_status 1: a new application; 2: resubmitting a rejected one (btordernumber). Success msg is "上传成功". */
    Object rebateApply(Req r) {
        JsonObject u = r.user();
        int gameId = store.game(r.needNum("game_id")).get("id").getAsInt();
        String uid = r.need("uid");
        if (store.where("sub_accounts", s -> mine(s).equals(mine(u)) && Json.s(s, "uid").equals(uid)).isEmpty()) {
            throw new ApiError(ApiError.FAIL, "小号不存在");
        }
        long day = day(r.need("starttime"));
        double money = r.money("recharge_money");
        if (money <= 0 || money > rechargeOn(u, gameId, uid, day)) {
            throw new ApiError(ApiError.FAIL, "申请金额超过该小号当日充值金额");
        }
        JsonObject row = Json.obj("username", mine(u), "game_id", gameId, "uid", uid, "game_server", r.need("game_server"),
                "role_id", r.str("role_id"), "role_name", r.need("role_name"), "recharge_money", Json.money(money),
                "recharge_time", day, "apply_prop", r.str("apply_prop"), "remarks", r.str("remarks"),
                "bt_id", r.num("bt_id", 0), "status", REBATE_PENDING, "admin_remarks", "", "updatetime", Store.now());
        if (r.num("bt_status", 1) == 2) {
            JsonObject old = store.find("rebates", "btordernumber", r.need("btordernumber"));
            if (old == null || !mine(old).equals(mine(u)) || Json.i(old, "status") != REBATE_REJECTED) {
                throw new ApiError(ApiError.FAIL, "该申请不能重新提交");
            }
            for (String key : row.keySet()) {
                old.add(key, row.get(key));
            }
        } else {
            row.addProperty("btordernumber", store.orderNumber("BT"));
            row.addProperty("createtime", Store.now());
            store.insert("rebates", row);
        }
        return Json.ok(new JsonObject(), "上传成功");
    }

    Object rebateList(Req r) {
        JsonObject u = r.user();
        int status = r.num("status", 0);
        int wanted = status == REBATE_IN_REVIEW ? REBATE_PENDING : status;
        List<JsonObject> rows = store.where("rebates", b -> mine(b).equals(mine(u)) && (status == 0 || Json.i(b, "status") == wanted));
        rows.sort((a, b) -> Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows) {
            JsonObject g = store.find("games", "id", Json.i(b, "game_id"));
            JsonObject a = store.find("activities", "id", Json.i(b, "bt_id"));
            JsonObject item = Json.pick(b, "id", "uid", "game_id", "game_server", "role_id", "role_name", "recharge_money",
                    "recharge_time", "apply_prop", "remarks", "status", "admin_remarks", "btordernumber", "bt_id");
            item.addProperty("user_id", Json.i(u, "id"));
            item.addProperty("createtime", Store.time(Json.l(b, "createtime")));
            item.addProperty("updatetime", Store.time(Json.l(b, "updatetime")));
            item.addProperty("starttime", String.valueOf(Json.l(b, "recharge_time")));
            item.addProperty("endtime", String.valueOf(Json.l(b, "recharge_time") + 86399));
            item.addProperty("game_name", Json.s(g, "name"));
            item.addProperty("intercept", Json.s(g, "intercept"));
            item.addProperty("icon", Json.s(g, "icon"));
            item.addProperty("title", a == null ? "充值返利" : Json.s(a, "title"));
            item.addProperty("nickname", subAccountName(b));
            item.addProperty("type_id", String.valueOf(Json.i(a, "bt_type_id")));
            item.addProperty("btspendordernumber", Json.s(b, "btordernumber"));
            out.add(item);
        }
        return Json.ok(Json.obj("list", Json.arr(Json.page(out, r)), "total", out.size()));
    }

    /** The review of a rebate application (an operator's job; called by tests through BackendServer). */
    boolean reviewRebate(String btordernumber, int status, String remark) {
        JsonObject b = store.find("rebates", "btordernumber", btordernumber);
        if (b == null || status < REBATE_PASSED || status > REBATE_ISSUED) {
            return false;
        }
        b.addProperty("status", status);
        b.addProperty("admin_remarks", remark == null ? "" : remark);
        b.addProperty("updatetime", Store.now());
        String[] words = {"", "已审核通过", "被驳回：" + remark, "已发放"};
        server.messages().tellRebate(mine(b), Json.i(b, "id"), "您的返利申请" + Json.s(b, "btordernumber") + words[status]);
        return true;
    }

    /** The nickname of the sub-account (by uid) that a rebate or spend order is for. */
    private String subAccountName(JsonObject row) {
        return Json.s(store.find("sub_accounts", "uid", Json.s(row, "uid")), "nickname");
    }

    // ---- spend orders

    private JsonObject spendJson(JsonObject o, JsonObject u) {
        JsonObject g = store.find("games", "id", Json.i(o, "game_id"));
        JsonObject out = Json.pick(o, "ordernumber", "game_id", "orderamount", "payamount", "status", "uid");
        out.addProperty("createtime", Store.time(Json.l(o, "createtime")));
        out.addProperty("game_name", Json.s(g, "name"));
        out.addProperty("icon", Json.s(g, "icon"));
        out.addProperty("intercept", Json.s(g, "intercept"));
        out.addProperty("cp_id", Json.i(g, "id"));
        out.addProperty("nickname", subAccountName(o));
        out.addProperty("username", Json.s(u, "username"));
        out.add("order_goods", Json.a(o, "goods").deepCopy());
        return out;
    }

    Object spendOrders(Req r) {
        JsonObject u = r.user();
        List<JsonObject> rows = store.where("spend_orders", o -> mine(o).equals(mine(u)));
        rows.sort((a, b) -> Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.page(rows, r)) {
            out.add(spendJson(o, u));
        }
        return Json.ok(Json.obj("orderList", out, "total", rows.size()));
    }

    Object spendOrderDetail(Req r) {
        JsonObject u = r.user();
        JsonObject o = store.find("spend_orders", "ordernumber", r.need("ordernumber"));
        if (o == null || !mine(o).equals(mine(u))) {
            throw new ApiError(ApiError.FAIL, "订单不存在");
        }
        JsonObject info = spendJson(o, u);
        JsonArray logs = new JsonArray();
        logs.add(Json.obj("paycodename", "wxpay".equals(Json.s(o, "paycode")) ? "微信支付" : "支付宝", "amount", Json.s(o, "payamount"),
                "paynumber", "P" + Json.s(o, "ordernumber"), "status", Json.i(o, "status"), "createtime", Store.time(Json.l(o, "createtime"))));
        info.add("order_pay_logs", logs);
        return Json.ok(Json.obj("orderInfo", info));
    }

    // ---- share, invites, earnings

    private List<JsonObject> inviteesOf(JsonObject u) {
        return store.where("users", x -> Json.s(x, "inviter").equals(mine(u)));
    }

    private double earned(JsonObject u, String from) {
        double sum = 0;
        for (JsonObject e : store.where("earnings", e -> mine(e).equals(mine(u)) && (from == null || Json.s(e, "from").equals(from)))) {
            sum += Json.d(e, "amount");
        }
        return sum;
    }

    Object shareInfo(Req r) {
        JsonObject u = r.user();
        JsonObject share = Json.obj("title", "一起来玩游戏吧", "content", Json.s(u, "nickname") + "邀请你加入，注册即送新人礼包",
                "images", store.url("/img/share.png"), "shareUrl", store.url("/h5/invite?code=" + mine(u)));
        JsonObject spread = Json.obj("totalIncome", Json.money(earned(u, null)), "number", inviteesOf(u).size(),
                "rebate", Json.i(store.config, "share_rebate_percent"));
        return Json.ok(Json.obj("shareData", share, "spreadData", spread));
    }

    /** After a successful share: welfare coins once a day. */
    Object dailyShare(Req r) {
        JsonObject u = r.user();
        String today = Store.date(Store.now());
        if (today.equals(Json.s(u, "shared_on"))) {
            return Json.ok(Json.obj("reward", 0), "今日已分享");
        }
        u.addProperty("shared_on", today);
        int reward = Json.i(store.config, "daily_share_welfare");
        addRecord(u, "welfare", reward, "每日分享", "任务");
        return Json.ok(Json.obj("reward", reward), "分享成功，获得" + reward + "福利币");
    }

    Object invitees(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject x : Json.page(inviteesOf(u), r)) {
            out.add(Json.obj("nickname", Json.s(x, "nickname"), "username", Json.s(x, "username"),
                    "createtime", Store.time(Json.l(x, "createtime")), "divide_amount", Json.money(earned(u, mine(x)))));
        }
        return Json.ok(out);
    }

    Object earnings(Req r) {
        JsonObject u = r.user();
        double advanced = 0;
        List<JsonObject> advances = store.where("advances", a -> mine(a).equals(mine(u)));
        advances.sort((a, b) -> Long.compare(Json.l(b, "updatetime"), Json.l(a, "updatetime")));
        JsonArray list = new JsonArray();
        for (JsonObject a : advances) {
            advanced += Json.d(a, "advance_money");
        }
        for (JsonObject a : Json.page(advances, r)) {
            list.add(Json.obj("id", Json.i(a, "id"), "advance_type", Json.s(a, "advance_type"), "advance_account", Json.s(a, "advance_account"),
                    "advance_money", Json.s(a, "advance_money"), "updatetime", Store.time(Json.l(a, "updatetime"))));
        }
        JsonObject income = Json.obj("gainIncome", Json.money(earned(u, null)), "advanceIncome", Json.money(advanced),
                "canAdvance", Json.money(Json.d(u, "income")), "status", Json.d(u, "income") > 0 ? 1 : 0);
        return Json.ok(Json.obj("incomeData", income, "advanceDetailed", list));
    }

    /** isBind 1: no phone bound; 2: no real name; 0: ready, with the amount that can be withdrawn. */
    Object bindStatus(Req r) {
        JsonObject u = r.user();
        int state = Json.s(u, "mobile").isEmpty() ? 1 : Json.s(u, "idcard").isEmpty() ? 2 : 0;
        return Json.ok(Json.obj("isBind", state, "canAdvance", Json.money(Json.d(u, "income")),
                "cashBrokerage", Json.i(store.config, "withdraw_fee_percent")));
    }

    Object withdraw(Req r) {
        JsonObject u = r.user();
        store.checkSmsCode(Json.s(u, "mobile"), r.need("sms_code"));
        double amount = r.money("advance_money");
        checkWithdrawable(u, amount);
        JsonObject a = advance(u, amount, r.need("name"), r.need("advance_account"));
        return Json.ok(Json.obj("advanceMoney", Json.s(a, "advance_money"), "serviceCharge", Json.s(a, "service_charge"),
                "advanceTime", Json.l(a, "updatetime"), "advanceType", Json.s(a, "advance_type"),
                "advanceName", Json.s(a, "advance_name"), "advanceAccount", Json.s(a, "advance_account")), "提现申请已提交");
    }
}
