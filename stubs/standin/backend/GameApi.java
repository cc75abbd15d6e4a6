/*
 * Stand-in for the app's backend server (part of standin.backend): games. Home feed (banners,
 * daily pick, sections, categories), rankings, server openings, categories, search, new games,
 * game details with discounts, screenshots, activities, VIP table and server table, "guess you
 * like", trailer files, H5 play links and the user's purchased games.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GameApi {
    private final BackendServer server;
    private final Store store;

    GameApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/game/banner", this::banners);
        server.route("/api/game/push_day", this::pushDay);
        server.route("/api/home/config", this::homeConfig);
        server.route("/api/special/info", this::special);
        server.route("/api/game/custom", this::sectionGames);
        server.route("/api/game/ranking", this::ranking);
        server.route("/api/server/list", r -> servers(r, r.num("type_id", 1)));
        server.route("/api/game/label/list", this::labels);
        server.route("/api/game/label/games", this::labelGames);
        server.route("/api/search/hot", this::searchFind);
        server.route("/api/game/search", this::search);
        server.route("/api/game/new", this::newGames);
        server.route("/api/game/new/user", this::newGames);
        server.route("/api/game/detail", this::detail);
        server.route("/api/game/detail/user", this::detail);
        server.route("/api/game/may_like", this::mayLike);
        server.route("/api/game/activity", this::activities);
        server.route("/api/game/vip", this::vip);
        server.route("/api/game/server_table", this::serverTable);
        server.route("/api/game/h5_url", this::h5Url);
        server.route("/api/user/games/bought", this::boughtGames);
        server.prefix("/files/video/", this::trailer);
    }

    // ---- shapes

    static String typeNames(JsonObject g) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : Json.a(g, "type_name")) {
            names.add(e.getAsString());
        }
        return String.join(",", names);
    }

    String fileUrl(JsonObject g) {
        return Json.i(g, "game_type") == 2 ? gameUrl(g) : store.apkUrl(g);
    }

    String gameUrl(JsonObject g) {
        return Json.i(g, "game_type") == 2 ? store.url("/h5/play/" + Json.i(g, "id") + ".html") : "";
    }

    /** A game as the list parsers read it (type_name as one comma-separated string). */
    JsonObject row(JsonObject g) {
        int id = Json.i(g, "id");
        return Json.obj("id", id, "game_id", id, "name", Json.s(g, "name"), "game_name", Json.s(g, "name"),
                "gamename", Json.s(g, "name"), "icon", Json.s(g, "icon"), "intercept", Json.s(g, "intercept"),
                "features", Json.s(g, "features"), "introduction", Json.s(g, "introduction"),
                "background", Json.s(g, "background"), "bannerground", Json.s(g, "bannerground"),
                "type_name", typeNames(g), "discount", Json.s(g, "discount"), "server_time", serverText(id),
                "starttime", Json.l(g, "release"), "fileurl", fileUrl(g), "filesize", Json.i(g, "game_type") == 2 ? "" : MiscApi.APK_SIZE_TEXT,
                "game_url", gameUrl(g), "url", fileUrl(g), "coupon_count", couponCount(id),
                "tag", Json.a(g, "tag"), "key_tag", Json.a(g, "key_tag"), "sort", Json.i(g, "sort"),
                "downum", Json.i(g, "downum"), "game_type", Json.i(g, "game_type"));
    }

    List<JsonObject> rows(List<JsonObject> games) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : games) {
            out.add(row(g));
        }
        return out;
    }

    int couponCount(int gameId) {
        return store.where("coupons", c -> Json.i(c, "game_id") == gameId && Json.l(c, "endtime") > Store.now()).size();
    }

    List<JsonObject> serversOf(int gameId) {
        List<JsonObject> list = store.where("servers", s -> Json.i(s, "game_id") == gameId);
        list.sort(Comparator.comparingLong(s -> Json.l(s, "starttime")));
        return list;
    }

    /** The banner's opening date: the next (or today's) server opening in epoch seconds; "" when none. */
    String nextServerStart(int gameId) {
        for (JsonObject s : serversOf(gameId)) {
            if (Json.l(s, "starttime") >= Store.todayStart()) {
                return String.valueOf(Json.l(s, "starttime"));
            }
        }
        return "";
    }

    /** The next (or today's) server opening, e.g. "今日10:00 S3 龙腾"; "" when none is planned. */
    String serverText(int gameId) {
        long today = Store.todayStart();
        for (JsonObject s : serversOf(gameId)) {
            long t = Json.l(s, "starttime");
            if (t >= today) {
                String hm = Store.time(t).substring(11, 16);
                String day = t < today + 86400 ? "今日" : t < today + 2 * 86400 ? "明日" : Store.date(t).substring(5) + " ";
                return day + hm + " " + Json.s(s, "name");
            }
        }
        return "";
    }

    // ---- home

    Object banners(Req r) {
        int typeId = r.num("type_id", 9);
        JsonArray out = new JsonArray();
        for (JsonObject b : store.where("banners", b -> Json.i(b, "type_id") == typeId)) {
            JsonObject g = store.find("games", "id", Json.i(b, "game_id"));
            out.add(Json.obj("id", Json.i(b, "id"), "game_id", Json.i(b, "game_id"), "name", Json.s(g, "name"),
                    "icon", Json.s(g, "icon"), "type_name", g == null ? "" : typeNames(g),
                    "block_img", Json.s(b, "block_img"), "type", Json.i(b, "type"), "paper_id", Json.i(b, "paper_id"),
                    "server_time", g == null ? "" : nextServerStart(Json.i(g, "id"))));
        }
        return Json.ok(out);
    }

    /** The daily pick: one of the seed's picks, a different one each day. */
    Object pushDay(Req r) {
        JsonArray picks = store.config.getAsJsonArray("daily_picks");
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        JsonObject g = store.game(picks.get(day % picks.size()).getAsInt());
        return Json.ok(row(g));
    }

    /** HOME_CONFIG (read with Gson into models.HomeConfig: key_tag is a string there). */
    Object homeConfig(Req r) {
        JsonArray custom = new JsonArray();
        List<JsonObject> sections = new ArrayList<>(store.table("home_sections"));
        sections.sort(Comparator.comparingInt(s -> Json.i(s, "sort")));
        for (JsonObject s : sections) {
            JsonArray son = new JsonArray();
            for (JsonElement id : Json.a(s, "games")) {
                JsonObject g = store.game(id.getAsInt());
                JsonObject item = Json.pick(row(g), "id", "name", "icon", "intercept", "server_time", "discount",
                        "bannerground", "tag", "type_name");
                item.addProperty("key_tag", String.join(",", strings(Json.a(g, "key_tag"))));
                son.add(item);
            }
            custom.add(Json.obj("id", Json.i(s, "id"), "title", Json.s(s, "title"), "subtitle", Json.s(s, "subtitle"),
                    "style", Json.i(s, "style"), "is_larger", Json.i(s, "is_larger"), "image", Json.s(s, "image"),
                    "sort", Json.i(s, "sort"), "type", Json.i(s, "type"), "game_id", Json.s(s, "game_id"), "list_son", son));
        }
        JsonArray types = new JsonArray();
        for (JsonObject l : store.table("labels")) {
            types.add(Json.pick(l, "id", "name"));
        }
        return Json.ok(Json.obj("custom_list", custom, "type_list", types));
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** The games of a home section (its id), as rows. */
    List<JsonObject> sectionRows(JsonObject section) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement id : Json.a(section, "games")) {
            games.add(row(store.game(id.getAsInt())));
        }
        return games;
    }

    /** "More" of a home section (AllPlayActivity): its games, a page at a time. */
    Object sectionGames(Req r) {
        JsonObject s = store.need("home_sections", r.needNum("id"), "栏目不存在");
        return Json.ok(Json.arr(Json.page(sectionRows(s), r)));
    }

    /** A special topic (home section of style 5): its page and its games. */
    Object special(Req r) {
        JsonObject s = store.need("home_sections", r.needNum("id"), "专题不存在");
        List<JsonObject> games = sectionRows(s);
        JsonObject details = Json.obj("id", Json.i(s, "id"), "title", Json.s(s, "title"),
                "hearf", store.url("/h5/special/" + Json.i(s, "id")), "inside_img", Json.s(s, "image"));
        return Json.ok(Json.obj("details", details, "list", Json.arr(Json.page(games, r)), "total", games.size()));
    }

    // ---- find game

    /** type_id 1: by popularity; 2: by downloads. */
    Object ranking(Req r) {
        String key = r.num("type_id", 1) == 2 ? "downum" : "popularity";
        List<JsonObject> games = new ArrayList<>(store.table("games"));
        games.sort((a, b) -> Json.i(b, key) - Json.i(a, key));
        return Json.ok(Json.arr(Json.page(rows(games), r)));
    }

    /** type 1: servers opening today; 2: servers opening after today. One row per opening. */
    Object servers(Req r, int type) {
        long today = Store.todayStart();
        List<JsonObject> list = store.where("servers", s -> type == 1
                ? Json.l(s, "starttime") >= today && Json.l(s, "starttime") < today + 86400
                : Json.l(s, "starttime") >= today + 86400);
        list.sort(Comparator.comparingLong(s -> Json.l(s, "starttime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list) {
            JsonObject item = row(store.game(Json.i(s, "game_id")));
            String t = Store.time(Json.l(s, "starttime"));
            item.addProperty("server_time", (type == 1 ? t.substring(11, 16) : t.substring(5, 16)) + " " + Json.s(s, "name"));
            item.addProperty("server_name", Json.s(s, "name"));
            item.addProperty("server_id", Json.i(s, "id"));
            out.add(item);
        }
        return Json.ok(Json.arr(Json.page(out, r)));
    }

    Object labels(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject l : store.table("labels")) {
            out.add(Json.pick(l, "id", "name"));
        }
        return Json.ok(out);
    }

    Object labelGames(Req r) {
        int label = r.needNum("id");
        store.need("labels", label, "分类不存在");
        List<JsonObject> games = store.where("games", g -> strings(Json.a(g, "labels")).contains(String.valueOf(label)));
        return Json.ok(Json.arr(Json.page(rows(games), r)));
    }

    Object searchFind(Req r) {
        List<JsonObject> games = new ArrayList<>(store.table("games"));
        games.sort((a, b) -> Json.i(b, "popularity") - Json.i(a, "popularity"));
        JsonArray hot = new JsonArray();
        for (JsonObject g : games.subList(0, Math.min(6, games.size()))) {
            hot.add(Json.pick(g, "id", "name", "icon"));
        }
        JsonArray types = new JsonArray();
        for (JsonObject l : store.table("labels")) {
            types.add(Json.pick(l, "id", "name"));
        }
        return Json.ok(Json.obj("hot_data", hot, "hot_game_type", types, "official", "搜索游戏：" + Json.s(games.get(0), "name")));
    }

    /** Games whose name, type or tags contain the words. */
    Object search(Req r) {
        String words = r.str("game_name").trim().toLowerCase();
        List<JsonObject> games = store.where("games", g -> words.isEmpty()
                || (Json.s(g, "name") + typeNames(g) + Json.a(g, "tag") + Json.a(g, "key_tag")).toLowerCase().contains(words));
        return Json.ok(Json.arr(Json.page(rows(games), r)));
    }

    /** New games grouped by release day, newest day first; a page holds `limit` days. */
    Object newGames(Req r) {
        r.userOrNull();
        List<JsonObject> games = store.where("games", g -> Json.l(g, "release") > 0);
        games.sort((a, b) -> Long.compare(Json.l(b, "release"), Json.l(a, "release")));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject g : games) {
            days.computeIfAbsent(Store.date(Json.l(g, "release")), k -> new JsonArray()).add(row(g));
        }
        List<JsonObject> sections = new ArrayList<>();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            sections.add(Json.obj("time", d.getKey(), "list_son", d.getValue()));
        }
        return Json.ok(Json.paged(sections, r));
    }

    // ---- game details

    Object detail(Req r) {
        r.userOrNull();
        JsonObject g = store.game(r.needNum("game_id"));
        int id = Json.i(g, "id");
        JsonObject d = row(g);
        d.add("type_name", Json.a(g, "type_name").deepCopy());
        d.add("screenshot", Json.a(g, "screenshot").deepCopy());
        String next = serverText(id);
        d.addProperty("starttime", next.isEmpty() ? "动态开服" : next);
        d.addProperty("continue_discount", Json.s(g, "continue_discount"));
        boolean noDiscount = "10.0".equals(Json.s(g, "discount")) && "10.0".equals(Json.s(g, "continue_discount"));
        d.addProperty("is_first", noDiscount ? 2 : 1);
        d.addProperty("game_down_url", Json.i(g, "game_type") == 2 ? "" : store.url("/files/download?game_id=" + id));
        d.addProperty("int_filesize", Json.i(g, "game_type") == 2 ? 0 : MiscApi.apk("game" + id).length);
        d.addProperty("package_name", Json.s(g, "package_name"));
        d.addProperty("online_welfare", Json.s(g, "online_welfare"));
        d.addProperty("recharge_rebate", Json.s(g, "recharge_rebate"));
        d.addProperty("video_url", Json.s(g, "video_url"));
        d.addProperty("is_term_show", Json.i(g, "is_term_show"));
        d.addProperty("game_gift", store.where("gifts", x -> Json.i(x, "game_id") == id && Json.i(x, "kind") != GiftApi.WEEKLY).size());
        d.addProperty("game_server", serversOf(id).size());
        d.addProperty("game_activity", store.where("activities", x -> Json.i(x, "game_id") == id).size());
        d.addProperty("game_vip", Json.a(g, "vip").size() > 0 ? 1 : 0);
        d.addProperty("game_transaction", store.where("listings", x -> Json.i(x, "game_id") == id && Json.i(x, "status") == TradeApi.ON_SALE).size());
        int couponMoney = 0;
        for (JsonObject c : store.where("coupons", c -> Json.i(c, "game_id") == id && Json.l(c, "endtime") > Store.now())) {
            couponMoney += Json.i(c, "amount");
        }
        d.addProperty("game_coupon", couponMoney);
        d.addProperty("forum_count", store.where("comments", c -> Json.i(c, "game_id") == id && Json.i(c, "pid") == 0).size());
        return Json.ok(d);
    }

    /** Other games sharing a category with this one. */
    Object mayLike(Req r) {
        JsonObject g = store.game(r.needNum("game_id"));
        List<String> labels = strings(Json.a(g, "labels"));
        List<JsonObject> like = store.where("games", o -> o != g && !java.util.Collections.disjoint(labels, strings(Json.a(o, "labels"))));
        return Json.ok(Json.obj("list", Json.arr(rows(like.subList(0, Math.min(8, like.size()))))));
    }

    Object activities(Req r) {
        int id = store.game(r.needNum("game_id")).get("id").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        long now = Store.now();
        for (JsonObject a : store.where("activities", x -> Json.i(x, "game_id") == id)) {
            long start = Json.l(a, "starttime");
            long end = Json.l(a, "endtime");
            JsonObject item = Json.pick(a, "id", "title", "type_name", "bt_type_id", "introduce", "pid_type",
                    "activity_description", "reward_type_name", "activity_type");
            item.addProperty("starttime", start);
            item.addProperty("endtime", end);
            item.addProperty("hearf", store.url("/h5/activity/" + Json.i(a, "id")));
            item.addProperty("activity_time", Store.date(start) + " 至 " + Store.date(end));
            item.addProperty("time_state", now < start ? "未开始" : now > end ? "已结束" : "进行中");
            item.addProperty("updatetime", Store.time(start));
            out.add(item);
        }
        return Json.ok(Json.obj("list", Json.arr(out)));
    }

    Object vip(Req r) {
        JsonObject g = store.game(r.needNum("game_id"));
        JsonArray out = new JsonArray();
        int i = 1;
        for (JsonElement v : Json.a(g, "vip")) {
            JsonObject row = v.getAsJsonObject().deepCopy();
            row.addProperty("id", i++);
            out.add(row);
        }
        return Json.ok(out);
    }

    /** The server table: today's openings, past ones (latest first) and upcoming ones. */
    Object serverTable(Req r) {
        int id = store.game(r.needNum("game_id")).get("id").getAsInt();
        long today = Store.todayStart();
        JsonArray now = new JsonArray();
        JsonArray past = new JsonArray();
        JsonArray next = new JsonArray();
        for (JsonObject s : serversOf(id)) {
            long t = Json.l(s, "starttime");
            JsonObject item = Json.obj("id", Json.i(s, "id"), "starttime", t, "name", Json.s(s, "name"));
            if (t < today) {
                past.add(item);
            } else if (t < today + 86400) {
                now.add(item);
            } else {
                next.add(item);
            }
        }
        JsonArray pastDesc = new JsonArray();
        for (int i = past.size() - 1; i >= 0; i--) {
            pastDesc.add(past.get(i));
        }
        return Json.ok(Json.obj("game_meter_now", now, "game_meter_first", pastDesc, "game_meter_next", next));
    }

    /** A game's trailer (the seed's video_url): the head of an MP4 file (an "ftyp" box) stands in for the clip. */
    Object trailer(Req r) {
        for (JsonObject g : store.table("games")) {
            if (!Json.s(g, "video_url").isEmpty() && Json.s(g, "video_url").endsWith(r.path)) {
                byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
                return new BackendServer.Raw(200, "video/mp4", ftyp);
            }
        }
        return new BackendServer.Raw(404, "text/plain", new byte[0]);
    }

    /** The H5 game's play page, with a ticket for the logged-in user. */
    Object h5Url(Req r) {
        JsonObject u = r.user();
        JsonObject g = store.game(r.needNum("game_id"));
        if (Json.i(g, "game_type") != 2) {
            throw new ApiError(ApiError.FAIL, "该游戏不支持在线玩");
        }
        String ticket = store.issueToken(u);
        return Json.ok(Json.obj("ticket_url", gameUrl(g) + "?ticket=" + ticket, "game_id", Json.i(g, "id")));
    }

    /** Games the user has spent money in (spend orders). */
    Object boughtGames(Req r) {
        JsonObject u = r.user();
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject o : store.where("spend_orders", o -> Store.owns(u, o))) {
            JsonObject g = store.find("games", "id", Json.i(o, "game_id"));
            if (g != null && !games.contains(g)) {
                games.add(g);
            }
        }
        return Json.ok(Json.paged(rows(games), r));
    }
}
