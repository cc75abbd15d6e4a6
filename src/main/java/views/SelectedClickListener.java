/*
 * Routes throttled taps on SelectedFragment's views by view id. The day-recommend row opens
 * GameInfoActivity for fragment.gameId. The two "more" links open AllPlayActivity with customId
 * and a fixed title, or NewGameStartingActivity with newGameCustomId. Other ids do nothing, and
 * rapid repeats only show a toast.
 */
package views;

import android.content.Intent;
import android.view.View;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.AllPlayActivity;
import com.galsavel.gameapp.ui.activity.home.NewGameStartingActivity;
import com.galsavel.gameapp.ui.fragment.recommend.SelectedFragment;

public final class SelectedClickListener extends ThrottledClickListener {
    public final SelectedFragment fragment;

    public SelectedClickListener(SelectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValidClick(View view) {
        switch (view.getId()) {

            // 每日推荐
            case R.id.ll_day_recommend:
                // Every id is sent as a String extra, built by concatenation with an empty string.
                fragment.startActivity(new Intent(fragment.getActivity(), GameInfoActivity.class)
                        .putExtra("game_id", "" + fragment.gameId));
                break;

            // 大家都在玩　查看更多
            case R.id.tv_allplay_more:
                fragment.startActivity(new Intent(fragment.getContext(), AllPlayActivity.class)
                        .putExtra("id", "" + fragment.customId)
                        .putExtra("title", "大家都在玩"));
                break;

            // 新游开测　查看更多
            case R.id.tv_newgame_more:
                fragment.startActivity(new Intent(fragment.getActivity(), NewGameStartingActivity.class)
                        .putExtra("id", fragment.newGameCustomId + ""));
                break;

            default:
                break;
        }
    }

    @Override
    public void onRapidClick() {
        // Taps that ThrottledClickListener routes here open nothing.
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
