/*
 * Pages the fragment's iReply list. stop() reloads page 1 and start() fetches the next page; each
 * posts the user's token and page number to ApiUrls.iReply with the fragment's callback. The
 * fragment's page field is the cursor both share. With no logged-in user, both open
 * LoginVerActivity instead.
 */
package app.comment.ui;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import android.content.Context;
import android.content.Intent;

import com.galsavel.gameapp.ui.activity.comment.fragment.ICommentedFragment;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.util.HashMap;

import app.util2.AuthUtils;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

public final class CommentedLoadListener implements Stoppable, Startable {
    public final ICommentedFragment fragment;

    public CommentedLoadListener(ICommentedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void stop() {
        // 下拉刷新
        ICommentedFragment target = this.fragment;
        // The reset happens before the user check, so page is 1 even when the login screen opens.
        target.page = 1;
        String token;
        UserInfo user = AuthUtils.getUser();
        if (user != null) {
            token = user.token;
            HashMap<String, String> params = new HashMap<>();
            params.put("page", "1");
            params.put("token", token);
            // Refresh and load-more use the same callback and differ only in this last argument.
            NetKit.post2(ApiUrls.iReply, target.callback, params, "iReply");
        } else {
            target.startActivity(new Intent(target.getActivity(), LoginVerActivity.class));
        }
    }

    @Override
    public void start() {
        ICommentedFragment target = this.fragment;
        // page advances before the user check, so a logged-out call still moves it; the value sent
        // is the new one, e.g. 1 becomes "2".
        target.page++;
        UserInfo mUserInfo = AuthUtils.getUser();
        if (mUserInfo != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("page", target.page + "");
            params.put("token", mUserInfo.token);
            NetKit.post2(ApiUrls.iReply, target.callback, params, "iReplyLoadMore");
        } else {
            Context mContext = target.getActivity();
            target.startActivity(new Intent(mContext, LoginVerActivity.class));
        }
    }
}
