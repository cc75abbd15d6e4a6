/*
 * Pages the fragment's replyI list. stop() restarts at page 1 and start() requests the following
 * page; each posts the token and page to ApiUrls.replyI with the fragment's callback. The
 * fragment's page field is the cursor both share. When AuthUtils reports no user, LoginVerActivity
 * starts instead.
 */
package app.comment.ui;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import android.content.Context;
import android.content.Intent;

import com.galsavel.gameapp.ui.activity.comment.fragment.ReplyToMyFragment;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.util.HashMap;

import app.util2.AuthUtils;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

public final class ReplyToMyLoadListener implements Stoppable, Startable {
    public final ReplyToMyFragment fragment;

    public ReplyToMyLoadListener(ReplyToMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        ReplyToMyFragment target = this.fragment;
        // The reset happens before the user check, so it applies even when the login screen opens.
        target.page = 1;
        String token;
        UserInfo user = AuthUtils.getUser();
        if (user != null) {
            token = user.token;
            HashMap<String, String> params = new HashMap<>();
            params.put("token", token);
            params.put("page", "1");
            // "replyI" marks a refresh; start() passes "replyILoadMore" with the same callback.
            NetKit.post2(ApiUrls.replyI, target.callback, params, "replyI");
        } else {
            Context mContext = target.getActivity();
            target.startActivity(new Intent(mContext, LoginVerActivity.class));
        }
    }

    @Override
    public void start() {
        ReplyToMyFragment target = this.fragment;
        // 加载更多
        target.page++;
        // page was already incremented before this check, so it moves even when no user is found;
        // page 3, for example, sends "4".
        UserInfo user = AuthUtils.getUser();
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.token);
            params.put("page", target.page + "");
            NetKit.post2(ApiUrls.replyI, target.callback, params, "replyILoadMore");
        } else {
            Context mContext = target.getActivity();
            target.startActivity(new Intent(mContext, LoginVerActivity.class));
        }
    }
}
