/*
 * Receives an HttpUrl post outcome: the response body on success, otherwise a failure.
 */
package com.galsavel.gameapp.uitls.shadow.http;

public interface HttpCallBackInterface {
    void onSuccess(String result);

    void onFailure(String error_msg);
}
