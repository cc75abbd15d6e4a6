/*
 * Handles the server reply to the want-sell form posted by WantSellUploadCallback. Either way, the
 * loading dialog is dismissed if it is showing. On a reply, the server message is shown and the
 * screen closes only for code 200. On an error, a fixed failure toast is shown.
 */
package app.transaction.ui;

import android.util.Log;

import app.error.ApiException;
import app.http2.ApiResponse;
import app.http2.StringResponseListener;
import app.util2.CommonUtils;
import com.android.basis.helper.JSONHelper;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellActivity;

import java.util.Objects;

public final class WantSellSubmitCallback implements StringResponseListener {
    public final TransactionWantSellActivity activity;

    public WantSellSubmitCallback(TransactionWantSellActivity activity) { this.activity = activity; }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess(Object data) {
        ApiResponse apiResponse = (ApiResponse)data;
        // A null reply throws NullPointerException here, before the dialog is dismissed.
        Objects.requireNonNull(apiResponse);
        Log.d("提交信息", JSONHelper.toJson2(apiResponse));
        // The null check covers a screen whose dialog was never created.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()){
            activity.loadingDialog.dismiss();
        }
        CommonUtils.showToast(apiResponse.getMsg());
        // Any other code leaves the form open with the server's message shown.
        if (apiResponse.getCode() == 200) {
            activity.finish();
        }
    }

    @Override
    public void onError(ApiException e) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()){
            activity.loadingDialog.dismiss();
        }
        Log.d("提交信息", e.getMessage());
        CommonUtils.showToast("提交失败!");
    }
}
