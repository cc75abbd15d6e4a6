/*
 * Sends a forum comment like for the signed-in user and reports the server's new like count to a
 * CountListener. like posts the token, game id and comment id under the tag forumsupport, or opens
 * the login screen when AuthUtils returns no user. LikeResponseHandler parses the reply and, on
 * code 200, hands the nested count to the listener that was passed to like. showLikeOn builds such
 * a listener, which restyles a comment's TextView as liked.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import callback.CountListener;
import callback.ResultCallback;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import model.CommentBean;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ForumLikeHelper {
    public static CountListener listener;

    public static void like(Context context, CommentBean item, CountListener callback) {
        // Also stored statically, but the reply goes to this call's listener through its own
        // handler.
        listener = callback;
        UserInfo moneyCard = AuthUtils.getUser();
        // With no signed-in user, nothing is posted and the callback is never invoked. The login
        // screen is started from context instead.
        if (moneyCard != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", moneyCard.token);
            params.put("game_id", item.gameId);
            params.put("id", item.commentId);
            // The tag must match the one checked in onSuccess2, or the reply is ignored.
            NetKit.post2(ApiUrls.FORUM_SUPPORT, new LikeResponseHandler(callback), params, "forumsupport");
        } else {
            context.startActivity(new Intent(context, LoginVerActivity.class));
        }
    }

    /**
     * Shows likeView as liked with the new count, e.g. 12 as "12". The listener can stay in the
     * static slot after its screen closes, so it holds the row view only weakly.
     */
    public static CountListener showLikeOn(TextView likeView) {
        final WeakReference<TextView> viewRef = new WeakReference<>(likeView);
        return count -> {
            TextView view = viewRef.get();
            // If the view has been collected, the update is dropped.
            if (view == null) {
                return;
            }
            view.setTextColor(view.getContext().getResources().getColor(R.color.color_zan));
            view.setCompoundDrawablesWithIntrinsicBounds(view.getContext().getResources().getDrawable(R.drawable.ic_comment_like_selected), null, null, null);
            view.setText(count + "");
        };
    }

    /**
     * Result callback for one like request. It keeps its own listener, so each request reports to
     * the caller that made it.
     */
    public static final class LikeResponseHandler implements ResultCallback {
        public final CountListener listener;

        public LikeResponseHandler(CountListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onSuccess2(String response, String tag) {
            if (tag.equals("forumsupport")) {
                CommonUtils.logDebug("ZanUtils", "点赞结果：" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    String msg = obj.optString("msg");
                    // Only code 200 reaches the listener, and any other code shows msg as a toast.
                    // For example, {"code":200,"data":{"data":12}} calls onCountChanged(12).
                    if (code == 200) {
                        JSONObject data = obj.optJSONObject("data");
                        int count = data.optInt("data");
                        listener.onCountChanged(count);
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.logDebug("ZanUtils", "点赞结果数据解析异常：" + response);
                }
            }

        }

        @Override
        public final void onFailure(String response, String tag) {

        }

        @Override
        public final void onFinish2() {

        }
    }
}
