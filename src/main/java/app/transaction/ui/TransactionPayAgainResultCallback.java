/*
 * Reacts to a payment result on the pay-again screen. Success finishes this activity, then every
 * activity held by ActivityStack. Failure shows the message that came with the result as a toast.
 */
package app.transaction.ui;

import app.pay.PayResultCallback;
import app.util2.ActivityStack;
import app.util2.CommonUtils;
import com.galsavel.gameapp.ui.activity.transaction.TransactionPayAgainActivity;

public final class TransactionPayAgainResultCallback implements PayResultCallback {
    /**
     * Set at construction and read only by the switch in onResult.
     */
    public final int resultType;
    public final TransactionPayAgainActivity activity;

    public TransactionPayAgainResultCallback(TransactionPayAgainActivity activity, int resultType) {
        this.resultType = resultType;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg) {
        // Case 0 and the default case run the same steps, so the value of resultType does not
        // change the outcome.
        switch (resultType) {
            case 0 :
                if (success) {
                    activity.finish();
                    ActivityStack.getInstance().finishAll();
                } else {
                    CommonUtils.showToast(msg);
                }
                break;
            default :
                if (success) {
                    activity.finish();
                    ActivityStack.getInstance().finishAll();
                } else {
                    CommonUtils.showToast(msg);
                }
                break;
        }
    }
}
