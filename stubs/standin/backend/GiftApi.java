/*
 * Stand-in for the app's backend server (part of standin.backend): gifts and coupons. Game gift
 * lists (free and recharge gifts), claims that reduce stock and hand out a code, "my gifts", the
 * weekly 648 gifts, game coupons, the coupon centre, newcomer coupons and "my coupons".
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class GiftApi {
    static final int FREE = 1;
    static final int RECHARGE = 2;
    static final int WEEKLY = 3;
    /** Error code of a newcomer claim by a user without a bound phone (NewcomerAwardObserver). */
    static final int NEED_PHONE = 10;

    private final BackendServer server;
    private final Store store;

    GiftApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/gift/list", this::gameGifts);
        server.route("/api/gift/list/user", this::gameGifts);
        server.route("/api/gift/receive", this::receiveGift);
        server.route("/api/gift/mine", this::myGifts);
        server.route("/api/activity/gift/list", this::weeklyGifts);
        server.route("/api/activity/gift/list/user", this::weeklyGifts);
        server.route("/api/activity/gift/receive", this::receiveWeeklyGift);
        server.route("/api/coupon/list", this::couponList);
        server.route("/api/coupon/mine", this::myCoupons);
        server.route("/api/coupon/receive", this::receiveCoupon);
        server.route("/api/coupon/newcomer/receive", this::receiveNewcomerCoupon);
        server.route("/api/newcomer/award", this::newcomerAwards);
        server.route("/api/newcomer/award/user", this::newcomerAwards);
        server.route("/api/newcomer/read_status", this::newcomerReadStatus);
        server.route("/api/home/newcomer_flag", this::newcomerFlag);
        server.route("/api/home/newcomer_flag/user", this::newcomerFlag);
    }

    // ---- gifts

    private static long weekStart() {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long t = c.getTimeInMillis() / 1000;
        return t > Store.now() ? t - 7 * 86400 : t;
    }

    private List<JsonObject> claimsOf(JsonObject gift) {
        long week = weekStart();
        return store.where("gift_claims", c -> Json.i(c, "gift_id") == Json.i(gift, "id")
                && (Json.i(gift, "kind") != WEEKLY || Json.l(c, "createtime") >= week));
    }

    private JsonObject claimOf(JsonObject gift, JsonObject user) {
        if (user == null) {
            return null;
        }
        for (JsonObject c : claimsOf(gift)) {
            if (Store.owns(user, c)) {
                return c;
            }
        }
        return null;
    }

    private int left(JsonObject gift) {
        int used = Json.i(gift, "kind") == WEEKLY ? claimsOf(gift).size()
                : store.where("gift_claims", c -> Json.i(c, "gift_id") == Json.i(gift, "id")).size();
        return Math.max(0, Json.i(gift, "total") - used);
    }

    private static String minutes(long t) {
        return Store.time(t).substring(0, 16);
    }

    /** A gift as GiftBean reads it; key is the user's code once claimed. */
    JsonObject giftJson(JsonObject g, JsonObject user) {
        JsonObject game = store.game(Json.i(g, "game_id"));
        JsonObject claim = claimOf(g, user);
        int total = Json.i(g, "total");
        int left = left(g);
        return Json.obj("id", Json.i(g, "id"), "gift_id", Json.i(g, "id"), "name", Json.s(g, "name"),
                "content", Json.s(g, "content"), "Instructions", Json.s(g, "instructions"),
                "num", left, "numgift", total, "status", total == 0 ? 10 : (total - left) * 10 / total,
                "starttime", minutes(Json.l(g, "starttime")), "endtime", minutes(Json.l(g, "endtime")),
                "game_id", Json.i(game, "id"), "gamename", Json.s(game, "name"), "app_name", Json.s(game, "name"),
                "intercept", Json.s(game, "intercept"), "icon", Json.s(game, "icon"), "type_name", GameApi.typeNames(game),
                "gift_status", claim == null ? 0 : 1, "key", claim == null ? "" : Json.s(claim, "key"),
                "gift_type", 0, "gift_bag", Json.s(g, "content"), "need_recharge", Json.i(g, "need_recharge"));
    }

    private List<JsonObject> giftsOfGame(int gameId, int kind) {
        return store.where("gifts", g -> Json.i(g, "game_id") == gameId && (kind == 0 ? Json.i(g, "kind") != WEEKLY : Json.i(g, "kind") == kind));
    }

    /** A game's gifts (by game_id, or the game of gift_id), in the shapes of the list and detail screens. */
    Object gameGifts(Req r) {
        JsonObject user = r.userOrNull();
        int gameId = r.params.containsKey("gift_id") && !r.params.containsKey("game_id")
                ? Json.i(store.need("gifts", r.needNum("gift_id"), "礼包不存在"), "game_id") : r.needNum("game_id");
        JsonObject game = store.game(gameId);
        List<JsonObject> free = new ArrayList<>();
        List<JsonObject> recharge = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : giftsOfGame(gameId, 0)) {
            JsonObject item = giftJson(g, user);
            all.add(item);
            (Json.i(g, "kind") == RECHARGE ? recharge : free).add(item);
        }
        JsonObject details = Json.obj("relevant_gift", Json.arr(all), "icon", Json.s(game, "icon"),
                "gift_bag", Json.s(game, "intercept"), "game_name", Json.s(game, "name"));
        return Json.ok(Json.obj("free_list", Json.arr(Json.page(free, r)), "recharge_list", Json.arr(Json.page(recharge, r)),
                "list", Json.arr(Json.page(all, r)),
                "total", all.size(), "gift_details", details));
    }

    private double rechargedIn(JsonObject user, int gameId) {
        double sum = 0;
        for (JsonObject o : store.where("spend_orders", o -> Store.owns(user, o)
                && Json.i(o, "game_id") == gameId && Json.i(o, "status") == 1)) {
            sum += Json.d(o, "orderamount");
        }
        return sum;
    }

    /** Claims a gift: one per user (per week for weekly gifts), while stock lasts; answers the code. */
    private String claim(JsonObject g, JsonObject user) {
        long now = Store.now();
        if (now < Json.l(g, "starttime") || now > Json.l(g, "endtime")) {
            throw new ApiError(ApiError.FAIL, "不在礼包领取时间内");
        }
        JsonObject had = claimOf(g, user);
        if (had != null) {
            throw new ApiError(ApiError.FAIL, "您已领取过该礼包：" + Json.s(had, "key"));
        }
        if (left(g) <= 0) {
            throw new ApiError(ApiError.FAIL, "没库存了~");
        }
        if (Json.i(g, "kind") == RECHARGE && rechargedIn(user, Json.i(g, "game_id")) < Json.i(g, "need_recharge")) {
            throw new ApiError(ApiError.FAIL, "累计充值满" + Json.i(g, "need_recharge") + "元才可领取");
        }
        String key = ("G" + Json.i(g, "id") + store.hex(5)).toUpperCase();
        store.insert("gift_claims", Json.obj("gift_id", Json.i(g, "id"), "username", Json.s(user, "username"),
                "key", key, "createtime", now));
        return key;
    }

    Object receiveGift(Req r) {
        JsonObject user = r.user();
        JsonObject g = store.need("gifts", r.needNum("gift_id"), "礼包不存在");
        return Json.ok(claim(g, user), "领取成功");
    }

    /** type 2: claimed gifts still valid; type 1: claimed gifts expired. */
    Object myGifts(Req r) {
        JsonObject user = r.user();
        boolean expired = r.num("type", 2) == 1;
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> claims = store.where("gift_claims", c -> Store.owns(user, c));
        claims.sort((a, b) -> Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        for (JsonObject c : claims) {
            JsonObject g = store.find("gifts", "id", Json.i(c, "gift_id"));
            if (g != null && (Json.l(g, "endtime") < Store.now()) == expired) {
                JsonObject item = giftJson(g, user);
                item.addProperty("key", Json.s(c, "key"));
                item.addProperty("gift_status", 1);
                out.add(item);
            }
        }
        return Json.ok(Json.obj("list", Json.arr(Json.page(out, r)), "total", out.size(), "page", r.page()));
    }

    /** The weekly gifts; gift_status is "0" or, once claimed this week, the code. */
    Object weeklyGifts(Req r) {
        JsonObject user = r.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.where("gifts", g -> Json.i(g, "kind") == WEEKLY)) {
            JsonObject item = giftJson(g, user);
            JsonObject claim = claimOf(g, user);
            item.addProperty("gift_status", claim == null ? "0" : Json.s(claim, "key"));
            out.add(item);
        }
        return Json.ok(Json.arr(Json.page(out, r)));
    }

    Object receiveWeeklyGift(Req r) {
        JsonObject user = r.user();
        int gameId = r.needNum("game_id");
        List<JsonObject> gifts = giftsOfGame(gameId, WEEKLY);
        if (gifts.isEmpty()) {
            throw new ApiError(ApiError.FAIL, "该游戏没有周礼包");
        }
        return Json.ok(claim(gifts.get(0), user), "领取成功，礼包码已发放");
    }

    // ---- coupons

    private JsonObject userCoupon(JsonObject coupon, JsonObject user) {
        if (user == null) {
            return null;
        }
        for (JsonObject uc : store.where("user_coupons", c -> Json.i(c, "coupon_id") == Json.i(coupon, "id"))) {
            if (Store.owns(user, uc)) {
                return uc;
            }
        }
        return null;
    }

    private int couponLeft(JsonObject coupon) {
        return Math.max(0, Json.i(coupon, "total") - store.where("user_coupons", c -> Json.i(c, "coupon_id") == Json.i(coupon, "id")).size());
    }

    JsonObject couponJson(JsonObject c, JsonObject user) {
        JsonObject game = store.find("games", "id", Json.i(c, "game_id"));
        JsonObject mine = userCoupon(c, user);
        long end = Json.l(c, "endtime");
        return Json.obj("id", Json.i(c, "id"), "coupon_id", Json.i(c, "id"), "name", Json.s(c, "name"),
                "amount", Json.i(c, "amount"), "threshold", Json.s(c, "threshold"), "startfee", Json.s(c, "threshold"),
                "begintime", Json.l(c, "starttime"), "starttime", Store.date(Json.l(c, "starttime")),
                "endtime", Store.date(end), "closetime", Store.date(end), "activity_end_time", Store.date(end),
                "total", Json.i(c, "total"), "stock", couponLeft(c), "range", Json.s(c, "range"),
                "condition", Json.s(c, "condition"), "reasons", "", "is_term", 0,
                "receive", mine == null ? 0 : 1, "is_get", mine == null ? 0 : 1,
                "status", mine == null ? 0 : Json.i(mine, "status"),
                "game_id", Json.i(c, "game_id"), "game_name", game == null ? "全平台通用" : Json.s(game, "name"));
    }

    /** With game_id: the game's coupons; otherwise the user's coupons of `type` (as coupon/mine). */
    Object couponList(Req r) {
        if (!r.params.containsKey("game_id")) {
            return myCoupons(r);
        }
        JsonObject user = r.userOrNull();
        int gameId = store.game(r.needNum("game_id")).get("id").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.where("coupons", c -> Json.i(c, "game_id") == gameId && Json.l(c, "endtime") > Store.now())) {
            out.add(couponJson(c, user));
        }
        return Json.ok(Json.arr(Json.page(out, r)));
    }

    /** type 1: unused and valid; 2: used; 3: expired unused. total sits beside data. */
    Object myCoupons(Req r) {
        JsonObject user = r.user();
        int type = r.num("type", 1);
        long now = Store.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject uc : store.where("user_coupons", c -> Store.owns(user, c))) {
            JsonObject c = store.find("coupons", "id", Json.i(uc, "coupon_id"));
            boolean used = Json.i(uc, "status") == 2;
            boolean expired = !used && Json.l(c, "endtime") < now;
            if ((type == 2 && used) || (type == 3 && expired) || (type == 1 && !used && !expired)) {
                out.add(couponJson(c, user));
            }
        }
        JsonObject answer = Json.ok(Json.arr(Json.page(out, r)));
        answer.addProperty("total", out.size());
        return answer;
    }

    private JsonObject claimCoupon(JsonObject c, JsonObject user) {
        long now = Store.now();
        if (now > Json.l(c, "endtime")) {
            throw new ApiError(ApiError.FAIL, "优惠券已过期");
        }
        if (userCoupon(c, user) != null) {
            throw new ApiError(ApiError.FAIL, "已经领取了~");
        }
        if (couponLeft(c) <= 0) {
            throw new ApiError(ApiError.FAIL, "优惠券已领完");
        }
        store.insert("user_coupons", Json.obj("coupon_id", Json.i(c, "id"), "username", Json.s(user, "username"),
                "status", 1, "createtime", now));
        return Json.ok(couponJson(c, user), "领取成功，可至我的卡券查看");
    }

    Object receiveCoupon(Req r) {
        JsonObject user = r.user();
        JsonObject c = store.need("coupons", r.needNum("coupon_id"), "优惠券不存在");
        if ("newcomer".equals(Json.s(c, "kind"))) {
            return receiveNewcomerCoupon(r);
        }
        return claimCoupon(c, user);
    }

    private boolean isNewcomer(JsonObject user) {
        return Json.l(user, "createtime") > Store.now() - Json.i(store.config, "newcomer_days") * 86400L;
    }

    Object receiveNewcomerCoupon(Req r) {
        JsonObject user = r.user();
        JsonObject c = store.need("coupons", r.needNum("coupon_id"), "优惠券不存在");
        if (!"newcomer".equals(Json.s(c, "kind"))) {
            throw new ApiError(ApiError.FAIL, "不是新人券");
        }
        if (Json.s(user, "mobile").isEmpty()) {
            throw new ApiError(NEED_PHONE, "请先绑定手机号");
        }
        if (!isNewcomer(user)) {
            throw new ApiError(ApiError.FAIL, "仅限注册" + Json.i(store.config, "newcomer_days") + "天内的新用户领取");
        }
        JsonObject out = claimCoupon(c, user);
        if (unclaimedNewcomer(user).isEmpty()) {
            user.addProperty("is_receive", 1);
        }
        out.addProperty("is_receive", Json.i(user, "is_receive"));
        return out;
    }

    private List<JsonObject> newcomerCoupons() {
        return store.where("coupons", c -> "newcomer".equals(Json.s(c, "kind")) && Json.l(c, "endtime") > Store.now());
    }

    private List<JsonObject> unclaimedNewcomer(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : newcomerCoupons()) {
            if (userCoupon(c, user) == null) {
                out.add(c);
            }
        }
        return out;
    }

    /** The newcomer coupons (read with Gson into app.data.Coupon). */
    Object newcomerAwards(Req r) {
        JsonObject user = r.userOrNull();
        JsonArray out = new JsonArray();
        for (JsonObject c : newcomerCoupons()) {
            out.add(Json.pick(couponJson(c, user), "id", "amount", "threshold", "range", "closetime", "is_get"));
        }
        return Json.ok(out);
    }

    /** is_read "1" once the user has claimed every newcomer coupon. */
    Object newcomerReadStatus(Req r) {
        JsonObject user = r.user();
        return Json.ok(Json.obj("is_read", unclaimedNewcomer(user).isEmpty() ? "1" : "0"));
    }

    /** if_show "1": the newcomer tab shows (guests, and new users with coupons left to claim). */
    Object newcomerFlag(Req r) {
        JsonObject user = r.userOrNull();
        boolean show = user == null || (isNewcomer(user) && !unclaimedNewcomer(user).isEmpty());
        return Json.ok(Json.obj("if_show", show ? "1" : "0"));
    }
}
