/*
 * Stand-in for the app's backend server (part of standin.backend): the data, in memory, seeded
 * from stubs/standin/backend/seed.json and changed by requests. Tables are lists of JSON rows;
 * besides them it keeps tokens (token -> user, expiry) and the SMS codes it issued (last per phone).
 * Seed values "@<days> <HH:mm>" are times relative to today (stored as unix seconds); paths
 * "/img/..." and "/files/..." become URLs on this server.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    static final int TOKEN_SECONDS = 7 * 24 * 3600;
    static final int SMS_SECONDS = 10 * 60;

    final String baseUrl;
    final JsonObject config;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** token -> {username, expiry (unix s)} */
    private final Map<String, Object[]> tokens = new HashMap<>();
    /** phone -> {code, issued (unix s)} */
    private final Map<String, Object[]> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/standin/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            seed = Json.parse(new String(Req.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        seed = resolve(seed).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        for (String name : seed.keySet()) {
            if (seed.get(name).isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray(name)) {
                    rows.add(e.getAsJsonObject());
                }
                tables.put(name, rows);
            }
        }
    }

    /** Relative times and server paths of the seed made absolute. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), resolve(en.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(resolve(item));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.startsWith("@")) {
                return new JsonPrimitive(relativeTime(v.substring(1)));
            }
            if (v.startsWith("/img/") || v.startsWith("/files/") || v.startsWith("/h5/")) {
                return new JsonPrimitive(baseUrl + v);
            }
        }
        return e;
    }

    /** 00:00 of the day of a unix time. */
    static long dayStart(long unix) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(unix * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** "-2 10:30": today at 10:30 minus two days, in unix seconds. */
    static long relativeTime(String spec) {
        String[] parts = spec.trim().split(" ");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(now()) * 1000);
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[0].replace("+", "")));
        if (parts.length > 1) {
            String[] hm = parts[1].split(":");
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        }
        return c.getTimeInMillis() / 1000;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long unix) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(unix * 1000));
    }

    static String date(long unix) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(unix * 1000));
    }

    static long todayStart() {
        return relativeTime("0");
    }

    String url(String path) {
        return path.startsWith("http") ? path : baseUrl + path;
    }

    /** A game's APK link; an H5 game (game_type 2) has none. */
    String apkUrl(JsonObject game) {
        return Json.i(game, "game_type") == 2 ? "" : url("/files/apk/" + Json.i(game, "id") + ".apk");
    }

    String cfg(String key) {
        return Json.s(config, key);
    }

    // ---- tables

    List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(name)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    JsonObject find(String name, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonObject row : table(name)) {
            if (Json.s(row, key).equals(v)) {
                return row;
            }
        }
        return null;
    }

    /** The row with this id, or a refusal with msg. */
    JsonObject need(String name, Object id, String msg) {
        JsonObject row = find(name, "id", id);
        if (row == null) {
            throw new ApiError(ApiError.FAIL, msg);
        }
        return row;
    }

    /** Whether the row is the user's: rows name their owner by username. */
    static boolean owns(JsonObject user, JsonObject row) {
        return Json.s(row, "username").equals(Json.s(user, "username"));
    }

    JsonObject insert(String name, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(name)) {
            max = Math.max(max, Json.i(r, "id"));
        }
        row.addProperty("id", max + 1);
        table(name).add(row);
        return row;
    }

    JsonObject game(int id) {
        return need("games", id, "游戏不存在");
    }

    // ---- users, tokens, SMS codes

    JsonObject userByName(String username) {
        return find("users", "username", username);
    }

    JsonObject userByMobile(String mobile) {
        return mobile.isEmpty() ? null : find("users", "mobile", mobile);
    }

    JsonObject userByToken(String token) {
        Object[] t = token == null ? null : tokens.get(token);
        if (t == null || (Long) t[1] < now()) {
            return null;
        }
        return userByName((String) t[0]);
    }

    String issueToken(JsonObject user) {
        String token = hex(16);
        tokens.put(token, new Object[]{Json.s(user, "username"), now() + TOKEN_SECONDS});
        return token;
    }

    void dropTokens(String username) {
        tokens.values().removeIf(t -> t[0].equals(username));
    }

    void expireToken(String token) {
        Object[] t = tokens.get(token);
        if (t != null) {
            t[1] = 0L;
        }
    }

    String issueSmsCode(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(phone, new Object[]{code, now()});
        return code;
    }

    String lastSmsCode(String phone) {
        Object[] c = smsCodes.get(phone);
        return c == null ? null : (String) c[0];
    }

    /** A code this stand-in issued to the phone in the last ten minutes; refuses otherwise. */
    void checkSmsCode(String phone, String code) {
        Object[] c = smsCodes.get(phone);
        if (c == null || !c[0].equals(code) || (Long) c[1] + SMS_SECONDS < now()) {
            throw new ApiError(ApiError.FAIL, "验证码错误或已过期");
        }
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /** An order number: date and time plus random digits. */
    String orderNumber(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (100000 + random.nextInt(900000));
    }
}
