/*
 * Reacts to two pickers on ApplyRebateActivity. Choosing a sub-account stores its value in uid and
 * shows its text; if a start date is already shown, it also posts the rebate-apply query to
 * ApiUrls.gameBtAppApply. Choosing a date stores it as yyyy-MM-dd text in today, shows it, and
 * passes it to requestGameApply. Both handlers write shared fields on the activity.
 */
package app.rebate.ui;

import android.text.TextUtils;

import app.util2.CommonUtils;

import callbacks.DateCallback;
import callbacks.OnOptionSelectListener;

import com.galsavel.gameapp.ui.activity.order.ApplyRebateActivity;

import network.ApiUrls;
import network.NetKit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ApplyRebateSelectionListener implements DateCallback, OnOptionSelectListener {
    public final ApplyRebateActivity activity;

    public ApplyRebateSelectionListener(ApplyRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int option) {
        // option indexes subList, and an index outside it makes get throw.
        activity.uid = activity.subList.get(option).value;
        activity.spinner_RechargeLittle.setText(activity.subList.get(option).text + "");
        // Only query once a start date has been chosen
        if (!TextUtils.isEmpty(activity.et_recharge_time1.getText().toString())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", activity.token);
            params.put("uid", activity.uid);
            params.put("game_id", activity.gameId);
            // today holds the yyyy-MM-dd text set in onDateReceived.
            params.put("starttime", activity.today + "");
            NetKit.post2(ApiUrls.gameBtAppApply, activity.resultCallback, params, "getGameBtAppApply");

        }

        // nicknames must share indexes with subList for this log to match.
        CommonUtils.logDebug(activity.TAG, "获取当前选中的小号："+activity.nicknames.get(option));
        CommonUtils.logDebug(activity.TAG, "获取当前选中的小号,所有的小号集合littleNumberLists获取："+activity.subList.get(option).text);
    }

    @Override
    public void onDateReceived(Date date) {
        // Formats with the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        activity.today = sdf.format(date);
        activity.et_recharge_time1.setText(activity.today);

        // Runs after today is set, so the request uses the new date.
        activity.requestGameApply(activity.today);

    }
}
