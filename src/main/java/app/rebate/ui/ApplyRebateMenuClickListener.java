/*
 * Handles the three entries of the apply-rebate menu dialog: each one opens a screen and then
 * dismisses the dialog. Clicks from any other view id do nothing.
 */
package app.rebate.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.order.ApplyRebateActivity;
import com.galsavel.gameapp.ui.activity.order.ProblemActivity;
import com.galsavel.gameapp.ui.activity.order.RebateOrderActivity;

import navigation.ActivityNavigator;

public final class ApplyRebateMenuClickListener implements View.OnClickListener {
    public final ApplyRebateActivity activity;
    public final AlertDialog dialog;

    public ApplyRebateMenuClickListener(ApplyRebateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the order list with the "tag" extra set to the string "1".
            case R.id.ll_record:
                // 返利记录
                activity.startActivity(new Intent(activity, RebateOrderActivity.class).putExtra("tag", "1"));
                dialog.dismiss();
                break;
            // openTutorial takes the key and the value as separate arguments; + "" turns gameId
            // into text.
            case R.id.ll_teachering:
                // 浏览教程 把申请返利里面的游戏id当做参数传给教程界面
                ActivityNavigator.openTutorial(activity, "game_id", activity.gameId + "");
                dialog.dismiss();
                break;
            // ProblemActivity gets the same game_id extra as the tutorial.
            case R.id.ll_problem:
                // 常见问题
                activity.startActivity(new Intent(activity, ProblemActivity.class).putExtra("game_id", activity.gameId + ""));
                dialog.dismiss();
                break;
        }
    }
}
