package app.http2;

/**
 * One answer of the backend: its code and msg, the text of its data, and what the listener's
 * parse made of that data.
 */
public final class ApiResponse<T> {
    private final int code;
    private final String msg;
    public final String data;
    public final T parsed;

    public ApiResponse(int code, String msg, String data, T parsed) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.parsed = parsed;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
