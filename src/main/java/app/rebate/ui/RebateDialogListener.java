/*
 * Handles the three rows of an AlertDialog shown over the submit-rebate screen. The record row
 * opens RebateOrderActivity with tag "1", the tutorial row goes through ActivityNavigator, and the
 * problem row opens ProblemActivity; the last two pass the activity's game id as a string. Each
 * branch starts the next screen and then dismisses the dialog.
 */
package app.rebate.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.order.ProblemActivity;
import com.galsavel.gameapp.ui.activity.order.RebateOrderActivity;
import com.galsavel.gameapp.ui.activity.order.SubmitRebateActivity;

import navigation.ActivityNavigator;

public final class RebateDialogListener implements View.OnClickListener {
    public final SubmitRebateActivity activity;
    public final AlertDialog dialog;

    public RebateDialogListener(SubmitRebateActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A click on any other view leaves the dialog open.
        switch (view.getId()) {
            case R.id.ll_record:
                Intent i;
                i = new Intent(activity, RebateOrderActivity.class).putExtra("tag","1");
                activity.startActivity(i);
                dialog.dismiss();
                break;
            case R.id.ll_teachering:
                // Appending "" turns the numeric id into text, so game id 42 is passed as "42".
                ActivityNavigator.openTutorial(activity, "game_id", activity.gameId + "");
                dialog.dismiss();
                break;
            case R.id.ll_problem:
                Intent intent;
                intent = new Intent(activity, ProblemActivity.class).putExtra("game_id",activity.gameId+"");
                activity.startActivity(intent);
                dialog.dismiss();
                break;
        }
    }
}
