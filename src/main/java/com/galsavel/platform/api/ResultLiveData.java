/*
 * Turns request callbacks into ApiResult values on a LiveData: started, success with the parsed
 * payload, or error with an ApiException. LiveData's setValue must run on the main thread, so
 * these callbacks have to arrive there.
 */
package com.galsavel.platform.api;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.error.ApiException;
import app.http2.ApiResponse;
import app.http2.ApiResult;
import app.http2.ParsingResponseListener;

// Result states: 1 = started, 2 = success, 3 = error.
public class ResultLiveData<T> extends MutableLiveData<ApiResult<T>> implements ParsingResponseListener<T> {

    @Override
    public final void onStart() {
        super.setValue(new ApiResult<>(1, null));
    }

    @Override
    public Object parse(String responseText) {
        return null;
    }

    @Override
    public final void onSuccess(@NonNull ApiResponse<T> data) {
        // A response whose code is not 200 becomes an error state carrying the server's code and
        // message, even though the request itself succeeded.
        if (data.getCode() == 200) {
            super.setValue(new ApiResult<>(2, data.parsed));
        } else {
            ApiException apiException = ApiException.builder(data.getCode(), data.getMsg());

            super.setValue(new ApiResult<>(3, apiException));
        }
    }

    @Override
    public final void onError(ApiException e) {
        super.setValue(new ApiResult<>(3, e));
    }

}
