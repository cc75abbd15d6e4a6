/*
 * Stand-in for the app's backend server (part of standin.backend): everything else. Splash and
 * interstitial ads, app update, popups, welfare activities, attribution and analytics pings,
 * contacts, customer-service questions, the H5 page links (and small HTML pages for them), image
 * upload, and the files the app fetches: game APKs (a valid zip over 1 MB whose binary manifest
 * names the package, resumable), the app's update APK and PNG images, all generated in code.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class MiscApi {
    /** The downloader counts files under 1 MB as failed, so an APK is 1.2 MB. */
    static final int APK_SIZE = 1200 * 1024;
    static final String APK_SIZE_TEXT = "1.2M";

    private final BackendServer server;
    private final Store store;
    /** Generated files (deterministic, so shared by all servers in the JVM). */
    private static final Map<String, byte[]> GENERATED = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    MiscApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/ad/insert", r -> ad("insert"));
        server.route("/api/ad/splash", r -> ad("splash"));
        server.route("/api/app/update", this::update);
        server.route("/api/app/update/info", this::update);
        server.route("/api/app/version", r -> Json.ok(Json.obj("version", store.cfg("latest_version_name"))));
        server.route("/api/pop/new", this::newPop);
        server.route("/api/pop/new/user", this::newPop);
        server.route("/api/activity/data", this::activityData);
        server.route("/api/activity/data/user", this::activityData);
        server.route("/api/promote/uc/activate", r -> ping(r, "uc"));
        server.route("/api/promote/baidu/activate", r -> ping(r, "baidu"));
        server.route("/api/event/report", r -> ping(r, "event"));
        server.route("/api/event/report/user", r -> ping(r, "event"));
        server.route("/api/config/basic", this::basicConfig);
        server.route("/api/question/types", this::questionTypes);
        server.route("/api/question/list", this::questions);
        server.route("/api/question/content", this::question);
        server.route("/api/page/coupon_center", r -> page(r, "coupon-center"));
        server.route("/api/page/coupon_center/user", r -> page(r, "coupon-center"));
        server.route("/api/page/zero_play", r -> page(r, "zero-play"));
        server.route("/api/page/zero_play/user", r -> page(r, "zero-play"));
        server.route("/api/page/free_gm", r -> page(r, "free-gm"));
        server.route("/api/page/task_hall", r -> page(r, "task"));
        server.route("/api/page/task_hall/user", r -> page(r, "task"));
        server.route("/api/page/agreement", r -> Json.ok(Json.obj("hearf", store.url("/h5/agreement"))));
        server.route("/api/game/download_url", this::downloadUrl);
        server.route("/api/game/download/report", this::downloadReport);
        server.route("/api/upload/image", this::upload);
        server.route("/files/download", this::download);
        server.prefix("/files/apk/", this::download);
        server.prefix("/files/app/", this::download);
        server.prefix("/img/", this::image);
        server.prefix("/uploads/", this::uploaded);
        server.prefix("/h5/", this::html);
    }

    // ---- start

    /** The newest ad of a kind (splash / insert). */
    Object ad(String kind) {
        JsonObject best = null;
        for (JsonObject a : store.where("ads", a -> kind.equals(Json.s(a, "kind")))) {
            best = best == null || Json.l(a, "createtime") > Json.l(best, "createtime") ? a : best;
        }
        if (best == null) {
            return Json.ok(new JsonObject());
        }
        JsonObject out = Json.pick(best, "id", "type", "image", "jump_type", "url");
        out.addProperty("createtime", Store.time(Json.l(best, "createtime")));
        out.addProperty("updatetime", Store.time(Json.l(best, "createtime")));
        return Json.ok(out);
    }

    /**
     * An update when the app's version code is below the newest (isup 0), forced below the minimum
     * (isup 1); none: href "" and isup 2, which the settings page reads as "latest version".
     */
    Object update(Req r) {
        int version = r.num("version", Integer.MAX_VALUE);
        boolean newer = version < Json.i(store.config, "latest_version_code");
        JsonObject data = Json.obj("href", newer ? store.url("/files/app/latest.apk") : "",
                "contents", store.cfg("update_contents"), "version", store.cfg("latest_version_name"),
                "filesize", String.valueOf(APK_SIZE), "isup", !newer ? 2 : version < Json.i(store.config, "min_version_code") ? 1 : 0);
        return Json.ok(data, newer ? "发现新版本" : "已是最新版本");
    }

    Object newPop(Req r) {
        r.userOrNull();
        JsonObject pop = store.config.getAsJsonObject("new_pop");
        return Json.ok(Json.obj("is_show", Json.i(pop, "is_show"), "url", store.url(Json.s(pop, "url"))));
    }

    /**
     * The start-up activity popup {is_show, imageUrl, pageUrl}; the task tab asks with an empty
     * form and reads the welfare activity list instead.
     */
    Object activityData(Req r) {
        if (r.params.isEmpty()) {
            JsonArray out = new JsonArray();
            for (JsonObject a : store.where("welfare_activities", a -> Json.l(a, "endtime") > Store.now())) {
                out.add(Json.pick(a, "id", "name", "banner", "endtime", "type", "jump"));
            }
            return Json.ok(out);
        }
        r.userOrNull();
        JsonObject pop = store.config.getAsJsonObject("popup_activity");
        return Json.ok(Json.obj("is_show", Json.i(pop, "is_show"), "imageUrl", store.url(Json.s(pop, "imageUrl")),
                "pageUrl", store.url(Json.s(pop, "pageUrl"))));
    }

    /** Attribution and analytics pings: recorded. */
    Object ping(Req r, String kind) {
        JsonObject row = Json.obj("kind", kind, "createtime", Store.now());
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (!p.getKey().equals("token") && !p.getKey().equals("sign")) {
                // an event's "id" is kept as event_id: the row's own id is the table's
                row.addProperty(p.getKey().equals("id") ? "event_id" : p.getKey(), p.getValue());
            }
        }
        store.insert("pings", row);
        return Json.ok(new JsonObject());
    }

    Object basicConfig(Req r) {
        JsonObject qq = store.config.getAsJsonObject("qq");
        JsonObject wechat = store.config.getAsJsonObject("wechat");
        return Json.ok(Json.obj("sdkqq", qq, "sdkqq_icon", Json.obj("value", store.url("/img/qq.png")),
                "wechat", wechat, "wechat_icon", Json.obj("value", store.url("/img/wechat.png")),
                "website", Json.obj("title", "官网", "value", store.baseUrl)));
    }

    // ---- customer service

    Object questionTypes(Req r) {
        return Json.ok(Json.obj("typeList", Json.arr(store.table("question_types"))));
    }

    private JsonObject questionJson(JsonObject q) {
        JsonObject out = Json.pick(q, "id", "title", "description", "type_id");
        out.addProperty("type", Json.i(q, "type_id"));
        out.addProperty("createtime", Store.date(Json.l(q, "createtime")));
        out.addProperty("content", store.url("/h5/question/" + Json.i(q, "id")));
        out.addProperty("href", store.url("/h5/question/" + Json.i(q, "id")));
        return out;
    }

    Object questions(Req r) {
        int type = r.needNum("type_id");
        JsonArray out = new JsonArray();
        for (JsonObject q : Json.page(store.where("questions", q -> Json.i(q, "type_id") == type), r)) {
            out.add(questionJson(q));
        }
        return Json.ok(Json.obj("questionList", out));
    }

    Object question(Req r) {
        return Json.ok(Json.obj("question", questionJson(store.need("questions", r.needNum("question_id"), "问题不存在"))));
    }

    // ---- H5 pages

    /** data = the page URL; a logged-in user's page carries a ticket. */
    Object page(Req r, String name) {
        JsonObject u = r.userOrNull();
        return Json.ok(store.url("/h5/" + name + (u == null ? "" : "?ticket=" + store.issueToken(u))));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject byId(String table, String path) {
        try {
            return store.find(table, "id", Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Small HTML pages for the links the answers carry, written from the data. */
    Object html(Req r) {
        String p = r.path.substring("/h5/".length());
        String title;
        StringBuilder body = new StringBuilder();
        JsonObject row;
        if (p.startsWith("notice/") && (row = byId("notices", p)) != null) {
            title = Json.s(row, "title");
            body.append("<p>").append(esc(Json.s(row, "content"))).append("</p><p>").append(Store.time(Json.l(row, "createtime"))).append("</p>");
        } else if (p.startsWith("article/") && (row = byId("articles", p)) != null) {
            title = Json.s(row, "title");
            body.append("<p>").append(esc(Json.s(row, "content"))).append("</p>");
        } else if (p.startsWith("question/") && (row = byId("questions", p)) != null) {
            title = Json.s(row, "title");
            body.append("<p>").append(esc(Json.s(row, "content"))).append("</p>");
        } else if (p.startsWith("activity/") && (row = byId("activities", p)) != null) {
            title = Json.s(row, "title");
            body.append("<p>").append(esc(Json.s(row, "activity_description"))).append("</p><p>")
                    .append(Store.date(Json.l(row, "starttime"))).append(" 至 ").append(Store.date(Json.l(row, "endtime"))).append("</p>");
        } else if (p.startsWith("special/") && (row = byId("home_sections", p)) != null) {
            title = Json.s(row, "title");
            body.append("<p>").append(esc(Json.s(row, "content"))).append("</p>");
        } else if (p.startsWith("play/") && (row = byId("games", p.replace(".html", ""))) != null) {
            title = Json.s(row, "name");
            body.append("<canvas id='game' width='360' height='640'></canvas><p>").append(esc(Json.s(row, "introduction"))).append("</p>");
        } else if (p.equals("agreement")) {
            row = store.find("articles", "kind", "agreement");
            title = Json.s(row, "title");
            body.append("<p>").append(esc(Json.s(row, "content"))).append("</p>");
        } else if (p.equals("coupon-center")) {
            title = "领券中心";
            for (JsonObject c : store.where("coupons", c -> "center".equals(Json.s(c, "kind")) && Json.l(c, "endtime") > Store.now())) {
                body.append("<div class='coupon' onclick=\"youchen.receiveCoupon('").append(Json.i(c, "id")).append("')\">")
                        .append(esc(Json.s(c, "name"))).append(" ").append(esc(Json.s(c, "condition"))).append("</div>");
            }
        } else if (p.equals("zero-play") || p.equals("free-gm")) {
            title = p.equals("zero-play") ? "0元畅玩" : "GM大全";
            for (JsonObject g : store.where("games", g -> GameApi.strings(Json.a(g, "tag")).contains(p.equals("free-gm") ? "GM" : "BT"))) {
                body.append("<div class='game'>").append(esc(Json.s(g, "name"))).append(" ").append(esc(Json.s(g, "intercept"))).append("</div>");
            }
        } else if (p.equals("task") || p.equals("activity-hall") || p.equals("function-gather") || p.equals("invite")) {
            title = p.equals("invite") ? "邀请好友" : p.equals("task") ? "任务大厅" : "活动中心";
            for (JsonObject a : store.table("welfare_activities")) {
                body.append("<div class='task'>").append(esc(Json.s(a, "name"))).append("</div>");
            }
        } else if (p.matches("questionnaire/\\d+")) {
            // paper_type 2: the activity popup's, 4: the home banner's, 8: the mine page's; submit answers the app's bridge.
            title = "问卷调查";
            String type = p.substring("questionnaire/".length());
            body.append("<form onsubmit=\"window.android.finishActivity(JSON.stringify({code: 200, msg: '提交成功', paper_type: ").append(type)
                    .append("}));return false;\"><p>1. 您对本平台的游戏满意吗？</p><label><input type='radio' name='q1' value='1' checked>满意</label>")
                    .append("<label><input type='radio' name='q1' value='2'>一般</label><label><input type='radio' name='q1' value='3'>不满意</label>")
                    .append("<p>2. 您的建议</p><textarea name='q2'></textarea><p><button type='submit'>提交</button></p></form>");
        } else {
            return new BackendServer.Raw(404, "text/plain", ("no such page: " + r.path).getBytes(StandardCharsets.UTF_8));
        }
        return BackendServer.Raw.html("<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>");
    }

    // ---- files

    Object downloadUrl(Req r) {
        JsonObject g = store.game(r.needNum("game_id"));
        return Json.ok(Json.obj("fileurl", store.apkUrl(g)));
    }

    Object downloadReport(Req r) {
        JsonObject g = store.game(r.needNum("game_id"));
        g.addProperty("downum", Json.i(g, "downum") + 1);
        return Json.ok(new JsonObject());
    }

    /**
     * An APK: /files/apk/{id}.apk, /files/download?game_id={id}[&bytes=offset] (the URL the game
     * detail gives), or the app's /files/app/latest.apk. Resumes from a Range header or `bytes`.
     */
    Object download(Req r) {
        String name;
        if (r.path.startsWith("/files/app/")) {
            name = "app";
        } else {
            int id = r.path.startsWith("/files/apk/") ? Integer.parseInt(r.path.replaceAll("\\D", "")) : r.needNum("game_id");
            name = "game" + Json.i(store.game(id), "id");
        }
        byte[] apk = apk(name);
        long from = r.num("bytes", 0);
        String range = r.headers.get("range");
        if (range != null && range.startsWith("bytes=")) {
            from = Long.parseLong(range.substring(6).split("-")[0].trim());
        }
        if (from >= apk.length) {
            BackendServer.Raw raw = new BackendServer.Raw(416, "text/plain", new byte[0]);
            raw.headers.put("Content-Range", "bytes */" + apk.length);
            return raw;
        }
        byte[] body = java.util.Arrays.copyOfRange(apk, (int) from, apk.length);
        BackendServer.Raw raw = new BackendServer.Raw(from > 0 ? 206 : 200, "application/vnd.android.package-archive", body);
        raw.headers.put("Accept-Ranges", "bytes");
        raw.headers.put("Content-Disposition", "attachment; filename=\"" + name + ".apk\"");
        if (from > 0) {
            raw.headers.put("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
        }
        return raw;
    }

    /** A zip (an APK's container) holding a manifest text and incompressible data, over 1 MB. */
    static byte[] apk(String name) {
        byte[] cached = GENERATED.get(name);
        if (cached != null) {
            return cached;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(APK_SIZE + 4096);
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(binaryManifest("com.standin." + name));
            zip.closeEntry();
            byte[] data = new byte[APK_SIZE];
            new Random(name.hashCode()).nextBytes(data);
            ZipEntry entry = new ZipEntry("assets/data.bin");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(data.length);
            CRC32 crc = new CRC32();
            crc.update(data);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(data);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        GENERATED.put(name, out.toByteArray());
        return GENERATED.get(name);
    }

    /**
     * The manifest <manifest package="..."/> in Android's binary XML, as an APK holds it, so that
     * the package manager reads the package name from the downloaded file.
     */
    static byte[] binaryManifest(String pkg) {
        String[] strings = {"package", pkg, "manifest"};
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = text.size();
            byte[] chars = strings[i].getBytes(StandardCharsets.UTF_16LE);
            text.write(strings[i].length());
            text.write(0);
            text.write(chars, 0, chars.length);
            text.write(0);
            text.write(0);
        }
        while (text.size() % 4 != 0) {
            text.write(0);
        }
        int poolSize = 28 + 4 * strings.length + text.size();
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(8 + poolSize + 56 + 24).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0x0003).putShort((short) 8).putInt(b.capacity());
        // string pool (UTF-16)
        b.putShort((short) 0x0001).putShort((short) 28).putInt(poolSize).putInt(strings.length).putInt(0).putInt(0)
                .putInt(28 + 4 * strings.length).putInt(0);
        for (int offset : offsets) {
            b.putInt(offset);
        }
        b.put(text.toByteArray());
        // <manifest package="pkg">: one attribute, a string value
        b.putShort((short) 0x0102).putShort((short) 16).putInt(56).putInt(1).putInt(-1)
                .putInt(-1).putInt(2).putShort((short) 20).putShort((short) 20).putShort((short) 1)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
        b.putInt(-1).putInt(0).putInt(1).putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(1);
        // </manifest>
        b.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(2);
        return b.array();
    }

    /** A 64x64 PNG of one colour, picked from the file name. */
    Object image(Req r) throws IOException {
        byte[] png = GENERATED.get(r.path);
        if (png == null) {
            png = png(r.path.hashCode());
            GENERATED.put(r.path, png);
        }
        return new BackendServer.Raw(200, "image/png", png);
    }

    static byte[] png(int rgb) throws IOException {
        int size = 64;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = y * (size * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    // ---- upload

    /** UPLOAD_IMAGE: stores each `file` part; data lists their URLs in order. */
    Object upload(Req r) {
        r.user();
        List<Object[]> parts = r.files;
        if (parts.isEmpty()) {
            throw new ApiError(ApiError.FAIL, "请选择要上传的图片");
        }
        JsonArray urls = new JsonArray();
        for (Object[] part : parts) {
            String fileName = String.valueOf(part[1]);
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
            String path = "/uploads/" + store.hex(8) + ext.toLowerCase();
            uploads.put(path, (byte[]) part[2]);
            urls.add(store.url(path));
        }
        return Json.ok(urls, "上传成功");
    }

    Object uploaded(Req r) {
        byte[] data = uploads.get(r.path);
        if (data == null) {
            return new BackendServer.Raw(404, "text/plain", new byte[0]);
        }
        String type = r.path.endsWith(".png") ? "image/png" : r.path.endsWith(".gif") ? "image/gif" : "image/jpeg";
        return new BackendServer.Raw(200, type, data);
    }
}
