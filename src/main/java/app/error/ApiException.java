/*
 * Checked I/O exception that carries a numeric error code alongside its message, so network
 * callers can catch it as an IOException and still read the code.
 */
package app.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class ApiException extends IOException {
    /**
     * Error code describing the failure.
     **/
    private final int code;

    public ApiException(int code, @Nullable String errorMsg) {
        super(errorMsg);
        this.code = code;
    }

    @NonNull
    public static ApiException builder(int code) {
        // Passes an empty message, so getMessage returns "" rather than null.
        return builder(code, "");
    }

    @NonNull
    public static ApiException builder(int code, @Nullable String errorMsg) {
        return new ApiException(code, errorMsg);
    }

    public int getCode() {
        return code;
    }

}
