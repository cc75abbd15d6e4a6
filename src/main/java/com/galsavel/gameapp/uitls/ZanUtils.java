/*
 * Sends a support request to NetRequestURL.forumsupport for a comment, a reply, a message item or
 * a bare game id and item id, with the logged-in user's token. Each public method reads the user
 * through Utils.getLoginUser. With no user it opens LoginVerActivity and sends nothing. Each
 * request gets its own NetWorkCallback, which parses the JSON reply and, on code 200, passes the
 * new state to that request's ZanCallBack; other codes show the server's msg as a toast.
 */
package com.galsavel.gameapp.uitls;
import app.util2.CommonUtils;

import android.content.Context;
import android.content.Intent;

import model.CommentBean;
import com.galsavel.gameapp.bean.CommentChildBean;
import model.CommentBean2;
import model.ReplyToMyBean;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.callback.ZanCallBack;
import com.galsavel.gameapp.http.HttpCom;
import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 点赞
 */

public class ZanUtils {


    private static ZanCallBack callBack;

    /**
     * The returned callback captures this request's ZanCallBack, so overlapping requests each
     * answer their own caller. Failures and cancellations are ignored, and the caller gets no
     * callback for them.
     */
    private static NetWorkCallback newNetWorkCallback(final ZanCallBack callBack) {
        return new NetWorkCallback() {
        @Override
        public void onSuccess(String result, String tag) {
            // Only replies tagged 'forumsupport' are handled, the tag every method here passes to
            // HttpCom.POST.
            if (tag.equals("forumsupport")) {
                LogUtils.d("ZanUtils", "点赞结果：" + result);
                try {
                    JSONObject jo = new JSONObject(result);
                    int code = jo.optInt("code");
                    String msg = jo.optString("msg");
                    if (code == 200) {
                        JSONObject jo2 = jo.optJSONObject("data");
                        // The state is nested as data.data. For example
                        // {"code":200,"data":{"data":1}} leads to onZanCallback(1, 1).
                        int zanState = jo2.optInt("data");
                        callBack.onZanCallback(1, zanState);
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparsable body is logged raw, and no callback is made.
                    LogUtils.d("ZanUtils", "点赞结果数据解析异常：" + result);
                }
            }
        }

        @Override
        public void onFailure(String err, String tag) {
        }

        @Override
        public void onCancelled(Callback.CancelledException cex, String tag) {

        }
        };
    }

    /**
     * 评论点赞
     */
    public static void like(Context context, CommentBean bean, ZanCallBack callBack) {
        ZanUtils.callBack = callBack;
        UserInfoBean u = Utils.getLoginUser();
        if (u != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", u.token);
            params.put("game_id", bean.gameId);
            params.put("id", bean.commentId);
            // game_id and commentId come from the CommentBean.
            HttpCom.POST(NetRequestURL.forumsupport, newNetWorkCallback(callBack), params, "forumsupport");
        } else {
            // No login user: open the login screen and send nothing. The callback is never called.
            Intent intent = new Intent(context, LoginVerActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 赞评论的回复
     *
     * @param context
     * @param bean
     * @param callBack
     */
    public static void likeChild(Context context, CommentChildBean bean, ZanCallBack callBack) {
        ZanUtils.callBack = callBack;
        UserInfoBean u = Utils.getLoginUser();
        if (u != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", u.token);
            params.put("game_id", bean.game_id);
            params.put("id", bean.id);
            // Same request, built from the reply's game_id and id.
            HttpCom.POST(NetRequestURL.forumsupport, newNetWorkCallback(callBack), params, "forumsupport");
        } else {
            Intent intent = new Intent(context, LoginVerActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 回复消息点赞
     */
    public static void likeNews(Context context, ReplyToMyBean bean, ZanCallBack callBack) {
        ZanUtils.callBack = callBack;
        UserInfoBean u = Utils.getLoginUser();
        if (u != null) {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("token", u.token);
            // + "" turns gameId into the String the map needs, whatever its type. The item id
            // comes from itemId.
            maps.put("game_id", bean.gameId + "");
            maps.put("id", bean.itemId);
            HttpCom.POST(NetRequestURL.forumsupport, newNetWorkCallback(callBack), maps, "forumsupport");
        } else {
            Intent intent = new Intent(context, LoginVerActivity.class);
            context.startActivity(intent);
        }
    }

    public static void likeNewsComment(Context context, CommentBean2 bean, ZanCallBack callBack) {
        ZanUtils.callBack = callBack;
        UserInfoBean u = Utils.getLoginUser();
        if (u != null) {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("token", u.token);
            maps.put("game_id", bean.gameId + "");
            maps.put("id", bean.id);
            // Same request for a CommentBean2, with gameId converted the same way and the bean's
            // id.
            HttpCom.POST(NetRequestURL.forumsupport, newNetWorkCallback(callBack), maps, "forumsupport");
        } else {
            Intent intent = new Intent(context, LoginVerActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 按游戏id和评论id点赞
     */
    public static void likeNewsComment(Context context, String game_id, String  id , ZanCallBack callBack) {
        ZanUtils.callBack = callBack;
        UserInfoBean u = Utils.getLoginUser();
        if (u != null) {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("token", u.token);
            // Both values are already Strings, so + "" only changes a null into the text "null".
            maps.put("game_id", game_id + "");
            maps.put("id", id + "");
            HttpCom.POST(NetRequestURL.forumsupport, newNetWorkCallback(callBack), maps, "forumsupport");
        } else {
            Intent intent = new Intent(context, LoginVerActivity.class);
            context.startActivity(intent);
        }
    }


}
