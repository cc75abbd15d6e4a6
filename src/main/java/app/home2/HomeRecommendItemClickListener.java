/*
 * Routes a tap on a task grid item to a screen chosen by the TaskInfo id at the tapped index. Ids
 * 0 and 1 open the newcomer award and weekly receive screens. Ids 2, 3 and 6 open the web screen
 * with webType 1, 3 and 2. Id 4 picks one of three money card screens, and id 5 opens the task web
 * screen. Ids 2 to 6 each report their own analytics event, and any other id does nothing.
 */
package app.home2;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.activity.task.WeekReceiveActivity;
import com.galsavel.gameapp.ui.activity.web.X5TaskActivity;
import com.galsavel.gameapp.ui.activity.web.X5WebActivity;
import com.galsavel.gameapp.ui.card.MoneyCardActivity;
import com.galsavel.gameapp.ui.card.MoneyCardReceiveActivity;
import com.galsavel.gameapp.ui.card.MoneyCardRechargeActivity;
import com.galsavel.gameapp.ui.card.NewcomerAwardActivity;
import com.galsavel.gameapp.ui.fragment.home.HomeRecommendFragment;

import app.adapter.AdapterItemListener;
import navigation.ActivityNavigator;
import app.util2.AnalyticsReporter;
import app.util2.AuthUtils;

import models.TaskInfo;

/**
 * 任务项目点击监听器
 */
public final class HomeRecommendItemClickListener implements AdapterItemListener {
    public final HomeRecommendFragment fragment;

    public HomeRecommendItemClickListener(HomeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter adapter, int index) {
        // The adapter argument is ignored: the item comes from fragment.gridTabAdapter, the list
        // HomeRecommendObserver replaces through setNewData, so index must be valid for that list.
        TaskInfo taskInfo = (TaskInfo) fragment.gridTabAdapter.getData().get(index);
        switch (taskInfo.id) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), NewcomerAwardActivity.class));
                break;
            case 1:
                fragment.startActivity(new Intent(fragment.requireContext(), WeekReceiveActivity.class));
                break;
            case 2:
                Intent intent1 = new Intent(fragment.requireContext(), X5WebActivity.class);
                intent1.putExtra("webType", 1);
                fragment.startActivity(intent1);
                AnalyticsReporter.reportEvent(12, "");
                break;
            case 3:
                Intent intent2 = new Intent(fragment.requireContext(), X5WebActivity.class);
                intent2.putExtra("webType", 3);
                fragment.startActivity(intent2);
                AnalyticsReporter.reportEvent(13, "");
                break;
            case 4:
                // No user, or a user with is_app_card 0, opens MoneyCardActivity. Otherwise
                // AuthUtils.isMoneyCardValid chooses between the receive screen and the recharge
                // screen. Event 14 is reported in all three cases.
                if (AuthUtils.getUser() == null || AuthUtils.getUser().is_app_card == 0) {
                    fragment.startActivity(new Intent(fragment.requireContext(), MoneyCardActivity.class));
                } else if (AuthUtils.isMoneyCardValid(fragment.requireContext())) {
                    MoneyCardReceiveActivity.launch(fragment.requireContext());
                } else {
                    fragment.startActivity(new Intent(fragment.requireContext(), MoneyCardRechargeActivity.class));
                }
                AnalyticsReporter.reportEvent(14, "");
                break;
            case 5:
                ActivityNavigator.start(fragment.requireContext(), X5TaskActivity.class);
                AnalyticsReporter.reportEvent(15, "");
                break;
            case 6:
                Intent intent = new Intent(fragment.requireContext(), X5WebActivity.class);
                intent.putExtra("webType", 2);
                fragment.startActivity(intent);
                AnalyticsReporter.reportEvent(11, "");
                break;
            default:
                break;
        }
    }
}
