/*
 * Pages the official notice list for OfficalNoficeActivity. stop resets the activity's page to 1
 * and posts a refresh tagged noticeList. start increments page and posts the next page tagged
 * noticeListLoadMore. Both send the user token to NOTICE_LIST through the activity's shared
 * callback, which tells the two apart by tag. Without a user, both open the login screen and leave
 * page unchanged.
 */
package app.notice;

import android.content.Intent;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.OfficalNoficeActivity;

import java.util.HashMap;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import network.ApiUrls;
import network.NetKit;

public final class NoticeLoadListener implements Stoppable, Startable {

    public final OfficalNoficeActivity activity;

    @Override
    public void stop() {
        if (this.activity.user != null) {
            this.activity.page = 1;
            HashMap<String, String> map = new HashMap<>();
            map.put("token", this.activity.user.token);
            map.put("page", String.valueOf(1));
            NetKit.post2(ApiUrls.NOTICE_LIST, this.activity.callback, map, "noticeList");
        } else {
            this.activity.startActivity(new Intent(this.activity, LoginVerActivity.class));
        }

    }


    @Override
    public void start() {
        if (this.activity.user != null) {
            // The page is incremented before the request, so after a refresh the next load asks
            // for page 2.
            ++this.activity.page;
            HashMap<String, String> map = new HashMap<>();
            map.put("token", this.activity.user.token);
            map.put("page", String.valueOf(this.activity.page));
            NetKit.post2(ApiUrls.NOTICE_LIST, this.activity.callback, map, "noticeListLoadMore");
        } else {
            this.activity.startActivity(new Intent(this.activity, LoginVerActivity.class));
        }

    }

    public NoticeLoadListener(OfficalNoficeActivity activity) {
        super();
        this.activity = activity;
    }

}
