/*
 * Stand-in for the app's backend server (part of standin.backend): building the JSON answers.
 * Every answer has the shape the app's parsers read: {"code":200,"msg":...,"data":...}; 200 is
 * success, 1001 an expired token (app.util2.ErrorCodeHandler), any other code a refusal shown as msg.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class Json {
    static final int OK = 200;
    static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();

    private Json() {
    }

    static JsonObject ok(Object data) {
        return ok(data, "成功");
    }

    static JsonObject ok(Object data, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", OK);
        out.addProperty("msg", msg);
        out.add("data", tree(data));
        return out;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", new JsonArray());
        return out;
    }

    /** An object from key/value pairs: obj("id", 1, "name", "x"). */
    static JsonObject obj(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            out.add(String.valueOf(kv[i]), tree(kv[i + 1]));
        }
        return out;
    }

    static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray out = new JsonArray();
        for (Object item : items) {
            out.add(tree(item));
        }
        return out;
    }

    static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    static String toJson(JsonElement e) {
        return GSON.toJson(e);
    }

    /** Page n (from 1) of a list, PAGE_SIZE rows a page unless the request names a limit. */
    static <T> List<T> page(List<T> all, Req req) {
        int size = Math.max(1, req.num("limit", PAGE_SIZE));
        int from = (req.page() - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** {list: page rows, total, page, last_page}: the paged form that several parsers read. */
    static JsonObject paged(List<JsonObject> all, Req req) {
        int size = Math.max(1, req.num("limit", PAGE_SIZE));
        return obj("list", arr(page(all, req)), "total", all.size(), "page", req.page(),
                "last_page", Math.max(1, (all.size() + size - 1) / size));
    }

    /** A copy of the named keys; "to=from" copies from under another name. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            int eq = key.indexOf('=');
            String to = eq < 0 ? key : key.substring(0, eq);
            String from = eq < 0 ? key : key.substring(eq + 1);
            JsonElement v = src.get(from);
            out.add(to, v == null ? JsonNull.INSTANCE : v.deepCopy());
        }
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static long l(JsonObject o, String key) {
        return (long) d(o, key);
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray a(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    /** Money as the app shows it: 2 decimals. */
    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }
}
