/*
 * Routes clicks on the detail screen's back and download views: back finishes
 * SpecialActivityDetailsActivity, and download opens GameInfoActivity for its gameId.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.home.SpecialActivityDetailsActivity;

public final class SpecialDetailsClickListener implements View.OnClickListener {

    public final SpecialActivityDetailsActivity activity;

    public SpecialDetailsClickListener(SpecialActivityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only iv_back and tv_down are handled; any other view id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                this.activity.finish();
                break;
            case R.id.tv_down:
                //去往游戏下载详情
                Intent intent = new Intent(this.activity, GameInfoActivity.class);
                // Concatenation with "" turns gameId into a String extra.
                intent.putExtra("game_id", "" + this.activity.gameId);
                this.activity.startActivity(intent);
                break;
        }

    }
}
