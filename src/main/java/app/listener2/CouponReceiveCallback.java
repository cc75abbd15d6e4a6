/*
 * Handles the server reply to a coupon claim made from NewoneWarfareWebActivity. On success it
 * runs a main-thread step, may set the stored user's is_receive flag to 1, and shows a toast. Both
 * completion and failure call activity.showMessage.
 */
package app.listener2;

import com.galsavel.gameapp.ui.activity.home.NewoneWarfareWebActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.DbException;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import app.util2.ErrorCodeHandler;
import callback.ResultCallback;
import model.UserInfo;

//领取优惠券回调
public final class CouponReceiveCallback implements ResultCallback {

    public final NewoneWarfareWebActivity activity;

    public CouponReceiveCallback(NewoneWarfareWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(String s, String s1) {
        try {
            JSONObject object = new JSONObject(s);
            String msg = object.optString("msg");
            int code = object.optInt("code");
            // The raw code passes through ErrorCodeHandler.handleCode, and only a result of 200
            // counts as success; otherwise the server's msg is shown.
            if (ErrorCodeHandler.handleCode(code) == 200) {
                this.activity.runOnUiThread(new app.task2.MainThreadStep(this.activity, 7));
                boolean changeNewOne;
                try {
                    // The flag is updated unless is_receive is exactly 2; a missing field reads as
                    // 0 via optInt, so a reply without is_receive still sets the user flag to 1.
                    changeNewOne = new JSONObject(s).optInt("is_receive") != 2;
                } catch (JSONException e) {
                    e.printStackTrace();
                    changeNewOne = true;
                }
                if (changeNewOne) {
                    // This step requires AuthUtils.getUser to return a stored user. The flag is
                    // saved back so later reads see 1, and a database error is only printed.
                    UserInfo userInfo = AuthUtils.getUser();
                    userInfo.is_receive = 1;

                    try {
                        DatabaseHolder.getDatabase().saveOrUpdate(userInfo);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                // The same fixed success text is shown whether or not the flag changed.
                CommonUtils.showToast("\u9886\u53d6\u6210\u529f\uff0c\u53ef\u81f3\u6211\u7684\u5361\u5238\u67e5\u770b");
            } else {
                CommonUtils.showToast(msg);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only printed, with no toast.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFinish2() {
        this.activity.showMessage();
    }

    @Override
    public final void onFailure(String s, String s1) {
        this.activity.showMessage();
    }
}
