/*
 * Two-outcome callback that HttpClient's handler invokes with a response body or a failure.
 */
package app.http;

public interface HttpCallback {
    void onSuccess(String result);

    void onFailure();
}
