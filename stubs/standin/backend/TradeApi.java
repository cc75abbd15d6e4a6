/*
 * Stand-in for the app's backend server (part of standin.backend): account trading. The market
 * (hot / new / low-price, search, per game), listing details, selling a sub-account (listings go to
 * review), editing, resubmitting and taking listings off the shelf, buying (an order holds the
 * listing for five minutes), paying (answers the WeChat / Alipay parameters only; unpaid until a
 * test calls BackendServer.markPaid), cancelling, and the buyer's and seller's lists by status.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class TradeApi {
    // listing status, as the seller's tabs ask for them
    static final int IN_REVIEW = 1;
    static final int ON_SALE = 2;
    static final int SOLD = 3;
    static final int IN_TRADE = 4;
    static final int REJECTED = 5;
    static final int OFF_SHELF = 6;
    // buy_status of an order, as the buyer's tabs ask for them
    static final int TO_PAY = 1;
    static final int DONE = 2;
    static final int CANCELLED = 3;
    static final int PAY_SECONDS = 5 * 60;
    static final double FEE_RATE = 0.05;

    private final BackendServer server;
    private final Store store;

    TradeApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/transaction/roll", this::roll);
        server.route("/api/transaction/list", this::list);
        server.route("/api/transaction/mine", this::mine);
        server.route("/api/transaction/game", this::gameListings);
        server.route("/api/transaction/detail", this::detail);
        server.route("/api/transaction/hot", this::hot);
        server.route("/api/transaction/buy", this::buy);
        server.route("/api/transaction/pay", this::pay);
        server.route("/api/transaction/pay/platform_coin", this::payWithCoins);
        server.route("/api/transaction/my_games", this::myGames);
        server.route("/api/transaction/my_games/search", this::myGames);
        server.route("/api/transaction/sub_accounts", this::subAccounts);
        server.route("/api/transaction/sub_account/recharge", this::subAccountRecharge);
        server.route("/api/transaction/sell", this::sell);
        server.route("/api/transaction/update", this::sell);
        server.route("/api/transaction/resubmit", this::sell);
        server.route("/api/transaction/off_shelf", this::offShelf);
        server.route("/api/transaction/order/cancel", this::cancelOrder);
        server.route("/api/transaction/order/list", this::orders);
        server.route("/api/transaction/notice", this::notice);
    }

    /** Orders left unpaid past their five minutes are closed and their listing goes back on sale. */
    private void expireOrders() {
        long now = Store.now();
        for (JsonObject o : store.where("trade_orders", o -> Json.i(o, "buy_status") == TO_PAY && Json.l(o, "expire_time") < now)) {
            o.addProperty("buy_status", CANCELLED);
            o.addProperty("seltime", "0");
            JsonObject listing = store.find("listings", "id", Json.i(o, "listing_id"));
            if (listing != null && Json.i(listing, "status") == IN_TRADE) {
                listing.addProperty("status", ON_SALE);
            }
        }
    }

    private static String timeOf(JsonObject o, String key) {
        long t = Json.l(o, key);
        return t == 0 ? "" : Store.time(t);
    }

    JsonObject listingJson(JsonObject l) {
        JsonObject game = store.find("games", "id", Json.i(l, "game_id"));
        JsonObject sub = store.find("sub_accounts", "id", Json.i(l, "sub_account_id"));
        JsonObject out = Json.pick(l, "id", "ordernumber", "game_id", "uid", "game_server", "role_name", "role_id",
                "payamount", "price", "servicecharge", "profit", "title", "describe", "status", "admin_remarks");
        out.addProperty("user_play_id", Json.i(l, "sub_account_id"));
        out.add("screenshot", Json.a(l, "screenshot").deepCopy());
        out.addProperty("game_name", Json.s(game, "name"));
        out.addProperty("intercept", Json.s(game, "intercept"));
        out.addProperty("features", Json.s(game, "features"));
        out.addProperty("icon", Json.s(game, "icon"));
        out.addProperty("nickname", Json.s(sub, "nickname"));
        out.addProperty("username", Json.s(l, "username"));
        out.addProperty("createtime", timeOf(l, "createtime"));
        out.addProperty("uptime", timeOf(l, "uptime"));
        out.addProperty("dealtime", timeOf(l, "dealtime"));
        out.addProperty("finishtime", timeOf(l, "dealtime"));
        out.addProperty("seltime", timeOf(l, "dealtime"));
        out.addProperty("downtime", timeOf(l, "downtime"));
        return out;
    }

    private List<JsonObject> listingsJson(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : rows) {
            out.add(listingJson(l));
        }
        return out;
    }

    /** Listings on sale; order_type 1: hot (highest recharge), 2: lowest price, 3 (or none): newest. */
    private List<JsonObject> market(Req r) {
        expireOrders();
        String words = r.str("game_name").trim().toLowerCase();
        int gameId = r.num("game_id", 0);
        List<JsonObject> rows = store.where("listings", l -> Json.i(l, "status") == ON_SALE
                && (gameId == 0 || Json.i(l, "game_id") == gameId)
                && (words.isEmpty() || (Json.s(store.find("games", "id", Json.i(l, "game_id")), "name") + Json.s(l, "title")).toLowerCase().contains(words)));
        int type = r.num("order_type", 3);
        if (type == 1) {
            rows.sort((a, b) -> Double.compare(Json.d(b, "payamount"), Json.d(a, "payamount")));
        } else if (type == 2) {
            rows.sort((a, b) -> Double.compare(Json.d(a, "price"), Json.d(b, "price")));
        } else {
            rows.sort((a, b) -> Long.compare(Json.l(b, "uptime"), Json.l(a, "uptime")));
        }
        return rows;
    }

    /** The latest sales for the marquee. */
    Object roll(Req r) {
        List<JsonObject> sold = store.where("listings", l -> Json.i(l, "status") == SOLD);
        sold.sort((a, b) -> Long.compare(Json.l(b, "dealtime"), Json.l(a, "dealtime")));
        JsonArray out = new JsonArray();
        for (JsonObject l : sold.subList(0, Math.min(10, sold.size()))) {
            out.add(Json.pick(listingJson(l), "game_name", "title", "price", "dealtime"));
        }
        return Json.ok(out);
    }

    /** The market; with a token (the seller's tabs) the user's own listings instead. */
    Object list(Req r) {
        if (!r.str("token").isEmpty()) {
            return mine(r);
        }
        return Json.ok(Json.paged(listingsJson(market(r)), r));
    }

    /** "Everyone plays": the hot listings other than the one shown (id). */
    Object hot(Req r) {
        List<JsonObject> rows = market(r);
        rows.removeIf(l -> Json.i(l, "id") == r.num("id", 0));
        return Json.ok(Json.paged(listingsJson(rows), r));
    }

    Object gameListings(Req r) {
        store.game(r.needNum("game_id"));
        return Json.ok(Json.paged(listingsJson(market(r)), r));
    }

    /** The user's listings, all or of one status. */
    Object mine(Req r) {
        JsonObject u = r.user();
        expireOrders();
        int status = r.num("status", 0);
        List<JsonObject> rows = store.where("listings", l -> Store.owns(u, l)
                && (status == 0 || Json.i(l, "status") == status));
        rows.sort((a, b) -> Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        return Json.ok(Json.paged(listingsJson(rows), r));
    }

    Object detail(Req r) {
        expireOrders();
        return Json.ok(listingJson(store.need("listings", r.needNum("id"), "商品不存在")));
    }

    // ---- buying

    private JsonObject orderJson(JsonObject o) {
        JsonObject l = store.find("listings", "id", Json.i(o, "listing_id"));
        JsonObject out = listingJson(l);
        boolean done = Json.i(o, "buy_status") == DONE;
        out.addProperty("id", Json.i(o, "id"));
        out.addProperty("trp_id", Json.i(o, "id"));
        out.addProperty("listing_id", Json.i(l, "id"));
        out.addProperty("ordernumberno", Json.s(o, "ordernumberno"));
        out.addProperty("buy_status", Json.i(o, "buy_status"));
        out.addProperty("paymoney", Json.s(o, "price"));
        out.addProperty("createtime", timeOf(o, "createtime"));
        out.addProperty("expire_time", Json.l(o, "expire_time"));
        out.addProperty("finishtime", timeOf(o, "finishtime"));
        out.addProperty("seltime", Json.i(o, "buy_status") == CANCELLED && Json.l(o, "closetime") > 0 ? timeOf(o, "closetime") : "0");
        out.addProperty("user_id", Json.i(store.userByName(Json.s(o, "username")), "id"));
        out.addProperty("username", Json.s(o, "username"));
        out.addProperty("account_id", done ? Json.s(l, "uid") : "");
        out.addProperty("account_password", done ? "使用本平台账号登录，小号已转入您的账号" : "");
        return out;
    }

    /** X: the buyer takes a listing on sale; it is held for five minutes awaiting payment. */
    Object buy(Req r) {
        JsonObject u = r.user();
        expireOrders();
        JsonObject l = store.find("listings", "ordernumber", r.need("ordernumber"));
        if (l == null) {
            throw new ApiError(ApiError.FAIL, "商品不存在");
        }
        if (Store.owns(u, l)) {
            throw new ApiError(ApiError.FAIL, "不能购买自己出售的账号");
        }
        if (Json.i(l, "status") != ON_SALE) {
            throw new ApiError(ApiError.FAIL, Json.i(l, "status") == IN_TRADE ? "该商品正在交易中" : "该商品已下架或已售出");
        }
        long now = Store.now();
        JsonObject o = store.insert("trade_orders", Json.obj("ordernumberno", store.orderNumber("TO"), "listing_id", Json.i(l, "id"),
                "username", Json.s(u, "username"), "price", Json.s(l, "price"), "buy_status", TO_PAY,
                "createtime", now, "expire_time", now + PAY_SECONDS, "ip", r.str("ip")));
        l.addProperty("status", IN_TRADE);
        return Json.ok(orderJson(o), "下单成功，请在5分钟内完成支付");
    }

    private JsonObject myOpenOrder(Req r, JsonObject u) {
        expireOrders();
        JsonObject o = store.find("trade_orders", "ordernumberno", r.str("ordernumberno"));
        if (o == null || !Store.owns(u, o)) {
            throw new ApiError(ApiError.FAIL, "订单不存在");
        }
        if (Json.i(o, "buy_status") != TO_PAY) {
            throw new ApiError(ApiError.FAIL, Json.i(o, "buy_status") == DONE ? "订单已支付" : "订单已关闭");
        }
        return o;
    }

    /** payUrl / PAY_ORDER: the parameters for WeChat or Alipay; the order stays unpaid. */
    Object pay(Req r) {
        JsonObject u = r.user();
        JsonObject o = myOpenOrder(r, u);
        JsonObject l = store.find("listings", "id", Json.i(o, "listing_id"));
        o.addProperty("paycode", r.need("paycode"));
        return Json.ok(server.wallet().payParams(r.need("paycode"), Json.s(o, "ordernumberno"),
                Json.d(o, "price"), Json.s(l, "title")), "请完成支付");
    }

    /** Platform-coin payment with the pay password: billing stands in as unpaid, so it is refused. */
    Object payWithCoins(Req r) {
        JsonObject u = r.user();
        if (Json.s(u, "pay_password").isEmpty()) {
            throw new ApiError(ApiError.FAIL, "请先设置支付密码");
        }
        if (!Json.s(u, "pay_password").equals(r.str("pay_password"))) {
            throw new ApiError(ApiError.FAIL, "支付密码错误");
        }
        JsonObject o = myOpenOrder(r, u);
        if (Json.d(u, "coin") < Json.d(o, "price")) {
            throw new ApiError(ApiError.FAIL, "平台币余额不足");
        }
        throw new ApiError(ApiError.FAIL, "平台币支付暂不可用，请使用微信或支付宝支付");
    }

    /** Called when a trade order is paid: the sub-account goes to the buyer, the profit to the seller. */
    boolean paid(String ordernumberno) {
        JsonObject o = store.find("trade_orders", "ordernumberno", ordernumberno);
        if (o == null || Json.i(o, "buy_status") != TO_PAY) {
            return false;
        }
        long now = Store.now();
        JsonObject l = store.find("listings", "id", Json.i(o, "listing_id"));
        o.addProperty("buy_status", DONE);
        o.addProperty("finishtime", now);
        l.addProperty("status", SOLD);
        l.addProperty("dealtime", now);
        JsonObject sub = store.find("sub_accounts", "id", Json.i(l, "sub_account_id"));
        if (sub != null) {
            sub.addProperty("username", Json.s(o, "username"));
        }
        JsonObject seller = store.userByName(Json.s(l, "username"));
        if (seller != null) {
            seller.addProperty("income", Json.d(seller, "income") + Json.d(l, "profit"));
        }
        server.messages().tell(Json.s(l, "username"), 1, "您出售的「" + Json.s(l, "title") + "」已售出，收益" + Json.s(l, "profit") + "元已到账");
        server.messages().tell(Json.s(o, "username"), 2, "您购买的「" + Json.s(l, "title") + "」已到账，小号已转入您的账号");
        return true;
    }

    Object cancelOrder(Req r) {
        JsonObject u = r.user();
        expireOrders();
        JsonObject o = store.need("trade_orders", r.needNum("id"), "订单不存在");
        if (!Store.owns(u, o)) {
            throw new ApiError(ApiError.FAIL, "订单不存在");
        }
        if (Json.i(o, "buy_status") != TO_PAY) {
            throw new ApiError(ApiError.FAIL, "该订单不能取消");
        }
        o.addProperty("buy_status", CANCELLED);
        o.addProperty("closetime", Store.now());
        JsonObject l = store.find("listings", "id", Json.i(o, "listing_id"));
        if (Json.i(l, "status") == IN_TRADE) {
            l.addProperty("status", ON_SALE);
        }
        return Json.ok(new JsonObject(), "订单已取消");
    }

    /** The buyer's orders, all or of one buy_status. */
    Object orders(Req r) {
        JsonObject u = r.user();
        expireOrders();
        int status = r.num("buy_status", 0);
        List<JsonObject> rows = store.where("trade_orders", o -> Store.owns(u, o)
                && (status == 0 || Json.i(o, "buy_status") == status));
        rows.sort((a, b) -> Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        JsonArray out = new JsonArray();
        for (JsonObject o : Json.page(rows, r)) {
            out.add(orderJson(o));
        }
        return Json.ok(out);
    }

    // ---- selling

    private boolean listed(JsonObject sub) {
        return !store.where("listings", l -> Json.i(l, "sub_account_id") == Json.i(sub, "id")
                && Json.i(l, "status") != OFF_SHELF && Json.i(l, "status") != SOLD).isEmpty();
    }

    private List<JsonObject> freeSubAccounts(JsonObject u, int gameId) {
        return store.where("sub_accounts", s -> Store.owns(u, s)
                && (gameId == 0 || Json.i(s, "game_id") == gameId) && !listed(s));
    }

    /** Games in which the user has a sub-account to sell (optionally filtered by game_name). */
    Object myGames(Req r) {
        JsonObject u = r.user();
        String words = r.str("game_name").trim();
        JsonArray out = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject s : freeSubAccounts(u, 0)) {
            JsonObject g = store.find("games", "id", Json.i(s, "game_id"));
            if (g != null && !seen.contains(Json.i(g, "id")) && Json.s(g, "name").contains(words)) {
                seen.add(Json.i(g, "id"));
                out.add(Json.obj("game_id", Json.i(g, "id"), "uid", Json.s(s, "uid"), "game_name", Json.s(g, "name"), "icon", Json.s(g, "icon")));
            }
        }
        return Json.ok(out);
    }

    Object subAccounts(Req r) {
        JsonObject u = r.user();
        JsonObject g = store.game(r.needNum("game_id"));
        JsonArray out = new JsonArray();
        for (JsonObject s : freeSubAccounts(u, Json.i(g, "id"))) {
            out.add(Json.obj("id", Json.i(s, "id"), "game_id", Json.i(g, "id"), "uid", Json.s(s, "uid"),
                    "nickname", Json.s(s, "nickname"), "game_name", Json.s(g, "name"), "icon", Json.s(g, "icon")));
        }
        return Json.ok(out);
    }

    double rechargeOf(JsonObject sub) {
        double sum = 0;
        for (JsonObject o : store.where("spend_orders", o -> Json.s(o, "uid").equals(Json.s(sub, "uid"))
                && Json.i(o, "game_id") == Json.i(sub, "game_id") && Json.i(o, "status") == 1)) {
            sum += Json.d(o, "orderamount");
        }
        return sum;
    }

    JsonObject ownSubAccount(JsonObject u, int id) {
        JsonObject sub = store.need("sub_accounts", id, "小号不存在");
        if (!Store.owns(u, sub)) {
            throw new ApiError(ApiError.FAIL, "小号不存在");
        }
        return sub;
    }

    /** Q: the cumulative recharge of a sub-account. */
    Object subAccountRecharge(Req r) {
        JsonObject sub = ownSubAccount(r.user(), r.needNum("play_id"));
        return Json.ok(Json.obj("orderamount", Json.money(rechargeOf(sub))));
    }

    /** R (code 1, new), UPDATE_TRANSACTION (code 2) and TRANSACTION_SUBMIT (code 3): the sell form; goes to review. */
    Object sell(Req r) {
        JsonObject u = r.user();
        boolean isNew = r.path.endsWith("/sell");
        JsonObject listing = null;
        if (!isNew) {
            listing = store.need("listings", r.needNum("id"), "商品不存在");
            int status = Json.i(listing, "status");
            if (!Store.owns(u, listing)
                    || (r.path.endsWith("/resubmit") ? status != REJECTED : status != IN_REVIEW && status != ON_SALE && status != REJECTED)) {
                throw new ApiError(ApiError.FAIL, "该商品当前不能修改");
            }
        }
        JsonObject sub = ownSubAccount(u, r.needNum("user_play_id"));
        if (isNew && listed(sub)) {
            throw new ApiError(ApiError.FAIL, "该小号已在出售中");
        }
        double price = r.money("price");
        if (price < 6) {
            throw new ApiError(ApiError.FAIL, "售价不能低于6元");
        }
        JsonArray shots = new JsonArray();
        for (String s : r.need("screenshot").split(",")) {
            if (!s.trim().isEmpty()) {
                shots.add(store.url(s.trim()));
            }
        }
        if (shots.size() < 3 || shots.size() > 10) {
            throw new ApiError(ApiError.FAIL, "请上传3-10张游戏截图");
        }
        double fee = Math.max(5, Math.round(price * FEE_RATE * 100) / 100.0);
        JsonObject row = Json.obj("username", Json.s(u, "username"), "game_id", Json.i(sub, "game_id"),
                "sub_account_id", Json.i(sub, "id"), "uid", Json.s(sub, "uid"), "game_server", r.need("game_server"),
                "role_name", r.need("role_name"), "role_id", r.str("role_id"), "payamount", Json.money(rechargeOf(sub)),
                "price", Json.money(price), "servicecharge", Json.money(fee), "profit", Json.money(price - fee),
                "title", r.need("title"), "describe", r.str("describe"), "screenshot", shots, "status", IN_REVIEW,
                "admin_remarks", "");
        if (isNew) {
            row.addProperty("ordernumber", store.orderNumber("TR"));
            row.addProperty("createtime", Store.now());
            listing = store.insert("listings", row);
        } else {
            for (String key : row.keySet()) {
                listing.add(key, row.get(key));
            }
        }
        return Json.ok(listingJson(listing), "提交成功，请等待审核");
    }

    /** SET_LOWER: the seller takes a listing in review, on sale or rejected off the shelf. */
    Object offShelf(Req r) {
        JsonObject u = r.user();
        JsonObject l = store.need("listings", r.needNum("id"), "商品不存在");
        int status = Json.i(l, "status");
        if (!Store.owns(u, l) || (status != IN_REVIEW && status != ON_SALE && status != REJECTED)) {
            throw new ApiError(ApiError.FAIL, "该商品当前不能下架");
        }
        l.addProperty("status", OFF_SHELF);
        l.addProperty("downtime", Store.now());
        return Json.ok(listingJson(l), "下架成功");
    }

    /** The review of a listing (an operator's job; called by tests through BackendServer). */
    boolean review(String ordernumber, boolean approve, String remark) {
        JsonObject l = store.find("listings", "ordernumber", ordernumber);
        if (l == null || Json.i(l, "status") != IN_REVIEW) {
            return false;
        }
        l.addProperty("status", approve ? ON_SALE : REJECTED);
        l.addProperty("admin_remarks", remark == null ? "" : remark);
        l.addProperty(approve ? "uptime" : "dealtime", Store.now());
        server.messages().tell(Json.s(l, "username"), approve ? 3 : 4,
                "您的商品「" + Json.s(l, "title") + "」" + (approve ? "已审核通过，正在出售" : "审核未通过：" + remark));
        return true;
    }

    /** Trade instructions (type 1): code 1 for buyers, 2 for sellers. */
    Object notice(Req r) {
        String kind = r.num("code", 1) == 2 ? "trade_seller" : "trade_buyer";
        JsonObject a = store.find("articles", "kind", kind);
        return Json.ok(Json.obj("title", Json.s(a, "title"), "hearf", store.url("/h5/article/" + Json.i(a, "id"))));
    }
}
