/*
 * Back button handler for CardRollActivity. It chooses between AuthUtils handling and a plain
 * finish, depending on the activity's tabTitle.
 */
package app.ui.pager;

import android.text.TextUtils;
import android.view.View;

import com.galsavel.gameapp.ui.activity.mine.coupon.CardRollActivity;

import app.util2.AuthUtils;

public final class BackClickListener implements View.OnClickListener {
    public final CardRollActivity activity;
    public BackClickListener(CardRollActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(View view) {
        // TextUtils.isEmpty treats null as empty, so a null tabTitle also leads to a plain finish.
        if (!TextUtils.isEmpty(this.activity.tabTitle)) {
            AuthUtils.finishAuthPage(this.activity, this.activity.tabTitle);
        } else {
            this.activity.finish();
        }
    }
}
