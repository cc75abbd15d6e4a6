/*
 * Reacts to the sub-account and start-date pickers on SubmitRebateActivity and posts the
 * rebate-apply query to ApiUrls.gameBtAppApply after each choice. The account pick sets uid, and
 * the date pick sets startTime through CommonUtils.dateToTimestamp. Each request also reads the
 * field the other picker wrote, so it sends the latest values from both.
 */
package app.rebate.ui;

import app.util2.CommonUtils;

import callbacks.DateCallback;
import callbacks.OnOptionSelectListener;

import com.galsavel.gameapp.ui.activity.order.SubmitRebateActivity;

import network.ApiUrls;
import network.NetKit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class SubmitRebateDateListener implements DateCallback, OnOptionSelectListener {
    public final SubmitRebateActivity activity;

    public SubmitRebateDateListener(SubmitRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int option) {
        activity.et_recharge_little.setText(activity.subAccounts.get(option).text + "");
        activity.uid = activity.subAccounts.get(option).value;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", activity.token);
        map.put("uid", activity.uid);
        map.put("game_id", activity.gameId + "");
        // starttime here is the stored startTime, while onDateReceived sends the yyyy-MM-dd text.
        map.put("starttime", activity.startTime + "");

        // Posts on every selection, whether or not a date has been picked yet.
        NetKit.post2(ApiUrls.gameBtAppApply, activity.responseCallback, map, "getGameBtAppApply");
    }

    @Override
    public void onDateReceived(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf.format(date);
        // The field shows the date even if parsing below fails.
        activity.et_recharge_time1.setText(s);

        try {

            activity.startTime = CommonUtils.dateToTimestamp(s);
            CommonUtils.logDebug(activity.logTag, "开始时间戳：" + activity.startTime);
            HashMap<String, String> map = new HashMap<>();
            map.put("token", activity.token);
            map.put("uid", activity.uid);
            map.put("game_id", activity.gameId + "");
            map.put("starttime", s + "");
            NetKit.post2(ApiUrls.gameBtAppApply, activity.responseCallback, map, "getGameBtAppApply");

        } catch (ParseException e) {
            // On ParseException, startTime keeps its old value and no request is sent.
            e.printStackTrace();
        }

    }
}
