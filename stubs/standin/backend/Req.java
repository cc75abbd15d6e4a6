/*
 * Stand-in for the app's backend server (part of standin.backend): one request as the app sends it.
 * Parameters come from the query string and from the body, either URL-encoded (xUtils and
 * app.http.HttpClient form posts, signed by network.RequestSigner; the sign is not verified) or
 * multipart/form-data (uploads). Missing or bad parameters and a missing/expired token raise ApiError.
 */
package standin.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

final class Req {
    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    /** Uploaded files of a multipart body, in body order: {field name, file name, bytes}. */
    final List<Object[]> files = new ArrayList<>();
    final Map<String, String> headers = new HashMap<>();
    private final Store store;

    Req(Store store, String method, String path, String query, String contentType, byte[] body) {
        this.store = store;
        this.method = method;
        this.path = path;
        parseForm(query);
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            parseMultipart(contentType, body);
        } else if (body.length > 0 && (contentType == null || !contentType.contains("json"))) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            JsonObject json = Json.parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String key : json.keySet()) {
                params.put(key, json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : json.get(key).toString());
            }
        }
    }

    static Req of(Store store, HttpExchange ex) throws IOException {
        Req req = new Req(store, ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
        for (String name : ex.getRequestHeaders().keySet()) {
            req.headers.put(name.toLowerCase(), ex.getRequestHeaders().getFirst(name));
        }
        return req;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** a=1&b=2; app.http.HttpClient sends its values unencoded, so a value that fails to decode is kept as sent. */
    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!key.isEmpty()) {
                params.put(decode(key), decode(value));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String partHeaders = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(partHeaders, "name");
            String fileName = headerValue(partHeaders, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.add(new Object[]{name, fileName, data});
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String attr) {
        String key = " " + attr + "=\"";
        int i = headers.indexOf(key);
        if (i < 0) {
            key = ";" + attr + "=\"";
            i = headers.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = headers.indexOf('"', i + key.length());
        return end < 0 ? null : headers.substring(i + key.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    String str(String name) {
        return str(name, "");
    }

    String str(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A parameter the endpoint cannot do without. */
    String need(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(ApiError.FAIL, "参数错误：缺少" + name);
        }
        return v.trim();
    }

    int num(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    int needNum(String name) {
        try {
            return Integer.parseInt(need(name));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.FAIL, "参数错误：" + name);
        }
    }

    double money(String name) {
        try {
            return Double.parseDouble(need(name));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.FAIL, "参数错误：" + name);
        }
    }

    int page() {
        return Math.max(1, num("page", 1));
    }

    /** The logged-in user; a missing, unknown or expired token answers 1001. */
    JsonObject user() {
        JsonObject user = store.userByToken(str("token"));
        if (user == null) {
            throw new ApiError(ApiError.TOKEN_EXPIRED, str("token").isEmpty() ? "请先登录" : "登录已过期，请重新登录");
        }
        return user;
    }

    /** The user when a token is sent (an expired one still answers 1001), null for a guest. */
    JsonObject userOrNull() {
        return str("token").isEmpty() ? null : user();
    }
}
