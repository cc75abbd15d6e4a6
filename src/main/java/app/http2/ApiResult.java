package app.http2;

import app.error.ApiException;

/**
 * State of a request as live data holds it: code 1 = started, 2 = success (data), 3 = error.
 */
public final class ApiResult<T> {

    public enum Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    public final int code;
    public final Status status;
    public final T data;
    public final ApiException error;

    @SuppressWarnings("unchecked")
    public ApiResult(int code, Object value) {
        this.code = code;
        this.status = code == 2 ? Status.SUCCESS : (code == 3 ? Status.ERROR : Status.LOADING);
        this.data = code == 2 ? (T) value : null;
        this.error = code == 3 ? (ApiException) value : null;
    }
}
