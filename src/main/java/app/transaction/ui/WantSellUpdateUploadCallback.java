/*
 * Handles the screenshot upload reply on the want-sell update screen. parse turns the reply JSON
 * into a list of strings. On code 200 these are appended to the list given at construction, and
 * submitOrder is called with that list and the user. Any other code, or an error, dismisses the
 * loading dialog and shows a toast.
 */
package app.transaction.ui;

import app.error.ApiException;
import app.http2.ApiResponse;
import app.http2.ParsingResponseListener;
import app.util2.CommonUtils;
import com.android.basis.helper.JSONHelper;
import com.galsavel.gameapp.ui.activity.transaction.TransactionWantSellUpdataActivity;
import model.UserInfo;

import java.util.List;

public final class WantSellUpdateUploadCallback implements ParsingResponseListener {
    public final TransactionWantSellUpdataActivity activity;
    /**
     * Supplied by the caller and changed in place; uploaded entries go after whatever it already
     * held.
     */
    public final List list;
    public final UserInfo user;

    public WantSellUpdateUploadCallback(TransactionWantSellUpdataActivity activity, List list, UserInfo user) {
        this.activity = activity;
        this.list = list;
        this.user = user;
    }

    @Override
    public void onStart() {}

    @Override
    public Object parse(String json) {
        return JSONHelper.toList(json, String.class);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse<List<String>> apiResponse = (ApiResponse<List<String>>) data;
        if (apiResponse.getCode() == 200) {
            // The loading dialog is not dismissed on this path; the flow goes on into submitOrder.
            list.addAll(apiResponse.parsed);
            activity.submitOrder(user, list);
        } else {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()){
                activity.loadingDialog.dismiss();
            }
            CommonUtils.showToast(apiResponse.getMsg());
        }
    }

    /**
     * The toast comes before the dismiss here, the reverse of the non-200 branch; both end with
     * the dialog closed.
     */
    @Override
    public void onError(ApiException e) {
        CommonUtils.showToast("上传截图失败!");
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()){
            activity.loadingDialog.dismiss();
        }
    }
}
