/*
 * Handles the reply to the want-sell screenshot upload. parse turns the reply into a list of image
 * strings. On code 200 it posts the whole want-sell form with them to the sell endpoint. The form
 * values come from fields the activity filled earlier, such as the picked sub-account and the
 * pricing. The reply to that post goes to WantSellSubmitCallback, which dismisses the loading
 * dialog; here the dialog is dismissed only on a non-200 code or an upload error.
 */
package app.transaction.ui;

import android.util.Log;

import app.error.ApiException;
import app.http2.ApiResponse;
import app.http2.HttpClient;
import app.http2.ParsingResponseListener;
import app.util2.CommonUtils;
import com.android.basis.helper.JSONHelper;
import com.android.basis.helper.StringUtils;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellActivity;
import model.UserInfo;
import network.ApiUrls;

import java.util.HashMap;
import java.util.List;

public final class WantSellUploadCallback implements ParsingResponseListener {
    public final TransactionWantSellActivity activity;
    /**
     * Captured at construction; only its token is used, in the sell request.
     */
    public final UserInfo user;

    public WantSellUploadCallback(TransactionWantSellActivity activity, UserInfo user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onStart() {}

    @Override
    public Object parse(String json) {
        // The raw reply is logged before parsing, so it can be seen even when the list conversion
        // fails.
        Log.d("上传交易游戏截图", json);
        return JSONHelper.toList(json, String.class);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse<List<String>> apiResponse = (ApiResponse<List<String>>) data;
        if (apiResponse.getCode() == 200) {
            Log.d("交易截图上传完成", JSONHelper.toJson2(apiResponse));
            // submit the sell form together with the uploaded screenshots
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            // gameId, unusedCount and serviceCharge are concatenated with an empty string to get
            // their text form.
            map.put("game_id", activity.gameId + "");
            // unusedText and unusedCount hold the uid and id chosen in WantSellSelectListener.
            map.put("uid", activity.unusedText);
            map.put("user_play_id", activity.unusedCount + "");
            map.put("game_server", activity.serverName);
            map.put("role_name", activity.roleName);
            map.put("role_id", activity.roleId);
            map.put("payamount", activity.cumulativeRecharge);
            map.put("price", activity.sellingPrice);
            map.put("servicecharge", activity.serviceCharge + "");
            map.put("profit", activity.finalRevenue);
            map.put("title", activity.productTitle);
            map.put("describe", activity.productDescription);
            // The uploaded image strings are joined into one form field by StringUtils.joinList.
            map.put("screenshot", StringUtils.joinList(apiResponse.parsed));
            // This form sends code "1" on every submit.
            map.put("code", "1");
            // The loading dialog stays up across this second request; WantSellSubmitCallback
            // closes it.
            HttpClient.getInstance().post(ApiUrls.TRANSACTION_SELL, map, new WantSellSubmitCallback(activity));
        } else {
            CommonUtils.showToast(apiResponse.getMsg());
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(ApiException e) {
        // An upload failure never reaches the sell request, so nothing is submitted.
        CommonUtils.showToast("上传截图失败!");
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
