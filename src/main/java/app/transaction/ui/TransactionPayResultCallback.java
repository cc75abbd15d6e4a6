/*
 * Reacts to a payment result on the pay screen. Success closes the activities held by
 * ActivityStack without first finishing this activity on its own. Failure shows the returned
 * message as a toast.
 */
package app.transaction.ui;

import app.pay.PayResultCallback;
import app.util2.ActivityStack;
import app.util2.CommonUtils;
import com.galsavel.gameapp.ui.activity.transaction.TransactionPayActivity;

public final class TransactionPayResultCallback implements PayResultCallback {
    public final int resultType;
    public final TransactionPayActivity activity;

    public TransactionPayResultCallback(TransactionPayActivity activity, int resultType) {
        this.resultType = resultType;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg) {
        // Both branches are identical, so every resultType value gets the same handling.
        switch (resultType) {
            case 0 :
                if (success) {
                    ActivityStack.getInstance().finishAll();
                } else {
                    CommonUtils.showToast(msg);
                }
                break;
            default :
                if (success) {
                    ActivityStack.getInstance().finishAll();
                } else {
                    CommonUtils.showToast(msg);
                }
                break;
        }
    }
}
