package app.transaction.ui;

import android.app.Dialog;

import com.android.basis.helper.JSONHelper;
import com.galsavel.gameapp.ui.activity.transaction.TransactionRejectRementionActivity;

import java.util.Collection;
import java.util.List;

import app.error.ApiException;
import app.http2.ApiResponse;
import app.http2.ParsingResponseListener;
import app.util2.CommonUtils;
import model.UserInfo;

/**
 * Callback invoked when screenshot images are uploaded. On success,
 * the uploaded image entries are added to the list and submission proceeds
 * via {@link TransactionRejectRementionActivity#submitOrder(UserInfo,
 * List)}. On failure, the loading dialog is dismissed and an error toast
 * is shown.
 */
public final class RejectImageUploadCallback implements ParsingResponseListener {

    public final TransactionRejectRementionActivity activity;
    public final List list;
    public final UserInfo detail;

    /**
     * Create a new callback for tracking image uploads.
     *
     * @param activity the {@link TransactionRejectRementionActivity} host
     * @param list     the list to receive uploaded image entries
     * @param item     the {@link UserInfo} passed on to the submission
     */
    public RejectImageUploadCallback(TransactionRejectRementionActivity activity,
                                List list, UserInfo item) {
        this.activity = activity;
        this.list = list;
        this.detail = item;
    }

    @Override
    public Object parse(String jsonStr) {
        return JSONHelper.toList(jsonStr, String.class);
    }

    @Override
    public void onSuccess(Object data) {
        // Assumes the delivered object is an ApiResponse; any other type throws ClassCastException
        // here.
        ApiResponse rspEntity = (ApiResponse) data;
        // Only code 200 counts as success. Any other code ends the flow with the server message
        // and leaves the list unchanged.
        if (rspEntity.getCode() == 200) {
            // New entries are added after those already in the list, and the whole list is then
            // submitted. This path does not dismiss the loading dialog.
            list.addAll((Collection) rspEntity.parsed);
            activity.submitOrder(detail, list);
        } else {
            // Dismiss only when the dialog exists and is still showing; the same guard is repeated
            // in onError.
            Dialog loading = activity.loadingDialog;
            if (loading != null && loading.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            CommonUtils.showToast(rspEntity.getMsg());
        }
    }

    @Override
    public void onError(ApiException e) {
        CommonUtils.showToast("上传截图失败!");
        Dialog loading = activity.loadingDialog;
        if (loading != null && loading.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        // no-op
    }

}
