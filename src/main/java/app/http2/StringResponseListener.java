package app.http2;

import app.error.ApiException;

/**
 * Receives one request of HttpClient on the main thread: onStart before it is sent, then either
 * onSuccess with the answer (an ApiResponse) or onError.
 */
public interface StringResponseListener<R> {
    void onStart();

    void onSuccess(R response);

    void onError(ApiException e);
}
