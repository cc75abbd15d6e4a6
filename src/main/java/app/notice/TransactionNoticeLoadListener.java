/*
 * Pages the transaction message list for TransactionNoficeActivity. stop resets page to 1 and
 * posts MESSAGE_LIST tagged messageList. start increments page and posts a request tagged
 * messageListLoadMore. Both send the current user's token through the activity's shared callback.
 * Without a current user, neither method sends anything or changes page.
 */
package app.notice;

import com.galsavel.gameapp.ui.activity.message.TransactionNoficeActivity;

import java.util.HashMap;

import app.callbacks.Startable;
import app.callbacks.Stoppable;
import network.ApiUrls;
import network.NetKit;

public final class TransactionNoticeLoadListener implements Stoppable, Startable {

    @Override
    public void stop() {
        if (this.activity.currentUser != null) {
            this.activity.page = 1;
            HashMap<String, String> map = new HashMap<>();
            map.put("token", this.activity.currentUser.token);
            map.put("page", String.valueOf(1));
            NetKit.post2(ApiUrls.MESSAGE_LIST, this.activity.httpCallback, map, "messageList");
        }

    }


    @Override
    public void start() {
        if (this.activity.currentUser != null) {
            // Pre-increment means that after a refresh the next load requests page 2.
            ++this.activity.page;
            HashMap<String, String> map = new HashMap<>();
            map.put("token", this.activity.currentUser.token);
            map.put("page", String.valueOf(this.activity.page));
            NetKit.post2(ApiUrls.MESSAGE_LIST, this.activity.httpCallback, map, "messageListLoadMore");
        }

    }

    public TransactionNoticeLoadListener(TransactionNoficeActivity activity) {
        super();
        this.activity = activity;
    }

    public final TransactionNoficeActivity activity;

}
