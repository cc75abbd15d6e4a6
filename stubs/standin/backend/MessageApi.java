/*
 * Stand-in for the app's backend server (part of standin.backend): comments and messages. Game
 * comments with threaded replies and likes (stored and listed), "my comments" / "replies to me"
 * with read marks, official notices, trade messages, rebate notices and the unread badges.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MessageApi {
    private final BackendServer server;
    private final Store store;

    MessageApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/forum/list", this::forumList);
        server.route("/api/forum/list/user", this::forumList);
        server.route("/api/comment/list", this::forumList);
        server.route("/api/comment/list/user", this::forumList);
        server.route("/api/forum/add", this::forumAdd);
        server.route("/api/forum/reply", this::commentReply);
        server.route("/api/forum/sub_list/user", this::forumSubList);
        server.route("/api/forum/sub_list", this::forumSubList);
        server.route("/api/forum/support", this::support);
        server.route("/api/message/my_comments", this::myComments);
        server.route("/api/message/replies", this::repliesToMe);
        server.route("/api/message/forum/list", this::repliesToMe);
        server.route("/api/message/reply/read", this::replyRead);
        server.route("/api/message/notice/list", this::notices);
        server.route("/api/message/notice/read", this::noticeRead);
        server.route("/api/app/notice", this::popupNotice);
        server.route("/api/message/transaction/list", this::messages);
        server.route("/api/message/transaction/read", this::messageRead);
        server.route("/api/message/rebate/latest", this::latestRebateNotice);
        server.route("/api/message/rebate/list", this::rebateNotices);
        server.route("/api/message/rebate/read", this::rebateNoticeRead);
        server.route("/api/message/unread", this::unread);
    }

    // ---- comments

    private JsonObject commentJson(JsonObject c, JsonObject viewer) {
        JsonObject author = store.userByName(Json.s(c, "username"));
        JsonObject parent = Json.i(c, "pid") == 0 ? null : store.find("comments", "id", Json.i(c, "pid"));
        JsonObject parentAuthor = parent == null ? null : store.userByName(Json.s(parent, "username"));
        long t = Json.l(c, "createtime");
        int id = Json.i(c, "id");
        boolean liked = viewer != null && GameApi.strings(Json.a(c, "likes")).contains(Json.s(viewer, "username"));
        return Json.obj("id", id, "game_id", Json.i(c, "game_id"), "user_id", Json.i(author, "id"),
                "username", Json.s(c, "username"), "nickname", author == null ? "已注销用户" : Json.s(author, "nickname"),
                "portrait", Json.s(author, "portrait"), "content", Json.s(c, "content"),
                "reply_count", store.where("comments", x -> Json.i(x, "mid") == id && x != c).size(),
                "mid", Json.i(c, "mid"), "pid", Json.i(c, "pid"), "top", Json.i(c, "top"),
                "current_level", Json.i(c, "pid") == 0 || Json.i(c, "pid") == Json.i(c, "mid") ? 1 : 2, "createtime_unix", t, "createtime", Store.time(t),
                "updatetime", Store.time(t), "is_like", liked ? 1 : 0, "support", Json.a(c, "likes").size(),
                "rep_nickname", Json.s(parentAuthor, "nickname"), "parent_nickname", Json.s(parentAuthor, "nickname"),
                "parent_content", Json.s(parent, "content"), "state", Json.i(c, "state"), "overrule", Json.s(c, "overrule"),
                "is_read", Json.i(c, "is_read"));
    }

    private List<JsonObject> threads(int gameId) {
        List<JsonObject> list = store.where("comments", c -> Json.i(c, "game_id") == gameId && Json.i(c, "pid") == 0);
        list.sort((a, b) -> Json.i(b, "top") != Json.i(a, "top") ? Json.i(b, "top") - Json.i(a, "top")
                : Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        return list;
    }

    private List<JsonObject> replies(int mid) {
        List<JsonObject> list = store.where("comments", c -> Json.i(c, "mid") == mid && Json.i(c, "pid") != 0);
        list.sort((a, b) -> Long.compare(Json.l(a, "createtime"), Json.l(b, "createtime")));
        return list;
    }

    /** A game's comment threads, newest first, each with its first replies (list_son). */
    Object forumList(Req r) {
        JsonObject viewer = r.userOrNull();
        int gameId = store.game(r.needNum("game_id")).get("id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject c : Json.page(threads(gameId), r)) {
            JsonObject item = commentJson(c, viewer);
            JsonArray son = new JsonArray();
            List<JsonObject> rs = replies(Json.i(c, "id"));
            for (JsonObject reply : rs.subList(0, Math.min(3, rs.size()))) {
                son.add(commentJson(reply, viewer));
            }
            item.add("list_son", son);
            out.add(item);
        }
        return Json.ok(out);
    }

    private static String content(Req r) {
        String content = r.need("content");
        if (content.length() > 500) {
            throw new ApiError(ApiError.FAIL, "评论内容不能超过500字");
        }
        return content;
    }

    Object forumAdd(Req r) {
        JsonObject u = r.user();
        int gameId = store.game(r.needNum("game_id")).get("id").getAsInt();
        JsonObject c = store.insert("comments", Json.obj("game_id", gameId, "username", Json.s(u, "username"),
                "content", content(r), "pid", 0, "createtime", Store.now(), "likes", new JsonArray(), "top", 0, "state", 1, "is_read", 1));
        c.addProperty("mid", Json.i(c, "id"));
        return Json.ok(Json.obj("id", Json.i(c, "id")), "评论成功");
    }

    /** A reply to comment mid (the app sends the game's id as id), inside that comment's thread. */
    Object commentReply(Req r) {
        JsonObject u = r.user();
        JsonObject parent = store.need("comments", r.needNum("mid"), "评论不存在");
        int mid = Json.i(parent, "mid");
        JsonObject c = store.insert("comments", Json.obj("game_id", Json.i(parent, "game_id"), "username", Json.s(u, "username"),
                "content", content(r), "pid", Json.i(parent, "id"), "mid", mid, "createtime", Store.now(),
                "likes", new JsonArray(), "top", 0, "state", 1, "is_read", 0));
        return Json.ok(Json.obj("id", Json.i(c, "id")), "回复成功");
    }

    Object forumSubList(Req r) {
        JsonObject viewer = r.userOrNull();
        JsonObject subject = store.need("comments", r.needNum("id"), "评论不存在");
        JsonObject thread = store.need("comments", Json.i(subject, "mid"), "评论不存在");
        JsonArray list = new JsonArray();
        for (JsonObject c : Json.page(replies(Json.i(thread, "id")), r)) {
            list.add(commentJson(c, viewer));
        }
        return Json.ok(Json.obj("subject", commentJson(thread, viewer), "list", list));
    }

    Object support(Req r) {
        JsonObject u = r.user();
        JsonObject c = store.need("comments", r.needNum("id"), "评论不存在");
        JsonArray likes = Json.a(c, "likes");
        if (GameApi.strings(likes).contains(Json.s(u, "username"))) {
            throw new ApiError(ApiError.FAIL, "您已经点过赞了");
        }
        likes.add(Json.s(u, "username"));
        c.add("likes", likes);
        return Json.ok(Json.obj("data", likes.size()), "点赞成功");
    }

    private JsonObject listing(List<JsonObject> rows, JsonObject viewer, Req r) {
        JsonArray list = new JsonArray();
        boolean unread = false;
        for (JsonObject c : rows) {
            unread |= Json.i(c, "is_read") == 0;
        }
        for (JsonObject c : Json.page(rows, r)) {
            list.add(commentJson(c, viewer));
        }
        return Json.ok(Json.obj("list", list, "total", rows.size(), "page", r.page(), "is_read", unread ? 1 : 0));
    }

    Object myComments(Req r) {
        JsonObject u = r.user();
        List<JsonObject> rows = store.where("comments", c -> Store.owns(u, c));
        rows.sort((a, b) -> Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        JsonObject out = listing(rows, u, r);
        out.getAsJsonObject("data").addProperty("is_read", 0);
        return out;
    }

    private List<JsonObject> repliesTo(JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("comments")) {
            JsonObject parent = Json.i(c, "pid") == 0 ? null : store.find("comments", "id", Json.i(c, "pid"));
            if (parent != null && Store.owns(u, parent)
                    && !Store.owns(u, c)) {
                rows.add(c);
            }
        }
        rows.sort((a, b) -> Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        return rows;
    }

    Object repliesToMe(Req r) {
        JsonObject u = r.user();
        return listing(repliesTo(u), u, r);
    }

    Object replyRead(Req r) {
        JsonObject u = r.user();
        JsonObject c = store.need("comments", r.needNum("forum_id"), "消息不存在");
        if (!repliesTo(u).contains(c)) {
            throw new ApiError(ApiError.FAIL, "消息不存在");
        }
        c.addProperty("is_read", 1);
        return Json.ok(new JsonObject());
    }

    // ---- notices and messages

    private boolean noticeRead(JsonObject n, JsonObject u) {
        return GameApi.strings(Json.a(n, "readers")).contains(Json.s(u, "username"));
    }

    private List<JsonObject> noticesNewestFirst() {
        List<JsonObject> list = new ArrayList<>(store.table("notices"));
        list.sort((a, b) -> Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        return list;
    }

    Object notices(Req r) {
        JsonObject u = r.user();
        List<JsonObject> all = noticesNewestFirst();
        int unread = 0;
        for (JsonObject n : all) {
            unread += noticeRead(n, u) ? 0 : 1;
        }
        JsonArray list = new JsonArray();
        for (JsonObject n : Json.page(all, r)) {
            list.add(Json.obj("id", Json.i(n, "id"), "title", Json.s(n, "title"), "content", Json.s(n, "content"),
                    "hearf", store.url("/h5/notice/" + Json.i(n, "id")), "cover", Json.s(n, "cover"),
                    "createtime", Store.time(Json.l(n, "createtime")), "is_look", noticeRead(n, u) ? 1 : 0));
        }
        return Json.ok(Json.obj("list", list, "count", unread, "total", all.size()));
    }

    Object noticeRead(Req r) {
        JsonObject u = r.user();
        JsonObject n = store.need("notices", r.needNum("id"), "公告不存在");
        if (!noticeRead(n, u)) {
            JsonArray readers = Json.a(n, "readers");
            readers.add(Json.s(u, "username"));
            n.add("readers", readers);
        }
        return Json.ok(new JsonObject());
    }

    /** The newest notice marked popup, shown at start; code 0 when there is none. */
    Object popupNotice(Req r) {
        boolean closed = "1".equals(store.cfg("task_hall_closed"));
        for (JsonObject n : noticesNewestFirst()) {
            if (Json.i(n, "popup") == 1) {
                return Json.ok(Json.obj("id", Json.i(n, "id"), "title", Json.s(n, "title"),
                        "href", store.url("/h5/notice/" + Json.i(n, "id")), "if_fracture", closed));
            }
        }
        JsonObject out = Json.fail(0, "暂无公告");
        out.add("data", Json.obj("if_fracture", closed));
        return out;
    }

    private List<JsonObject> messagesOf(JsonObject u) {
        List<JsonObject> list = store.where("messages", m -> Store.owns(u, m));
        list.sort((a, b) -> Long.compare(Json.l(b, "createtime"), Json.l(a, "createtime")));
        return list;
    }

    Object messages(Req r) {
        JsonObject u = r.user();
        List<JsonObject> all = messagesOf(u);
        int unread = 0;
        for (JsonObject m : all) {
            unread += Json.i(m, "status") == 0 ? 1 : 0;
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : Json.page(all, r)) {
            list.add(Json.obj("id", Json.i(m, "id"), "createtime", Store.time(Json.l(m, "createtime")),
                    "type", Json.i(m, "type"), "status", Json.i(m, "status"), "user_id", Json.i(u, "id"),
                    "message", Json.s(m, "message")));
        }
        return Json.ok(Json.obj("list", list, "count", unread, "total", all.size()));
    }

    Object messageRead(Req r) {
        JsonObject u = r.user();
        JsonObject m = store.need("messages", r.needNum("id"), "消息不存在");
        if (!Store.owns(u, m)) {
            throw new ApiError(ApiError.FAIL, "消息不存在");
        }
        m.addProperty("status", 1);
        return Json.ok(new JsonObject());
    }

    /** Adds a trade message (type as NewsActivity reads it: 1 sold, 2 bought, 3 approved, 4 rejected...). */
    void tell(String username, int type, String text) {
        store.insert("messages", Json.obj("username", username, "type", type, "status", 0, "message", text,
                "createtime", Store.now()));
    }

    private List<JsonObject> rebateNoticesOf(JsonObject u) {
        List<JsonObject> list = store.where("rebate_notices", m -> Store.owns(u, m));
        list.sort((a, b) -> Long.compare(Json.l(b, "handle_time"), Json.l(a, "handle_time")));
        return list;
    }

    private static JsonObject rebateNoticeJson(JsonObject n) {
        return Json.pick(n, "id", "handle_time", "red_status", "str", "rebate_id");
    }

    Object latestRebateNotice(Req r) {
        List<JsonObject> list = rebateNoticesOf(r.user());
        return Json.ok(list.isEmpty() ? null : rebateNoticeJson(list.get(0)));
    }

    Object rebateNotices(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject n : Json.page(rebateNoticesOf(r.user()), r)) {
            out.add(rebateNoticeJson(n));
        }
        return Json.ok(out);
    }

    Object rebateNoticeRead(Req r) {
        JsonObject u = r.user();
        JsonObject n = store.need("rebate_notices", r.needNum("id"), "消息不存在");
        if (!Store.owns(u, n)) {
            throw new ApiError(ApiError.FAIL, "消息不存在");
        }
        n.addProperty("red_status", 1);
        return Json.ok(rebateNoticeJson(n));
    }

    /** Adds a rebate notice (red_status 2: unread), ending in the link text RebateNoticeAdapter colours. */
    void tellRebate(String username, int rebateId, String text) {
        store.insert("rebate_notices", Json.obj("username", username, "rebate_id", rebateId, "handle_time", Store.now(),
                "red_status", 2, "str", text + "，点击查看>>"));
    }

    /** is_read 1 when anything is unread: notices, trade messages, replies or rebate notices. */
    Object unread(Req r) {
        JsonObject u = r.user();
        boolean unread = false;
        for (JsonObject n : store.table("notices")) {
            unread |= !noticeRead(n, u);
        }
        for (JsonObject m : messagesOf(u)) {
            unread |= Json.i(m, "status") == 0;
        }
        for (JsonObject c : repliesTo(u)) {
            unread |= Json.i(c, "is_read") == 0;
        }
        for (JsonObject n : rebateNoticesOf(u)) {
            unread |= Json.i(n, "red_status") == 2;
        }
        JsonObject card = u.getAsJsonObject("card");
        boolean sign = card != null && Json.l(card, "endtime") > Store.now()
                && store.find("card_claims", "key", Json.s(u, "username") + "@" + Store.todayStart()) == null;
        return Json.ok(Json.obj("is_read", unread ? 1 : 0, "is_sign", sign ? 0 : 1));
    }
}
