/*
 * Shows a share-rewards screen: initData posts the signed-in user's token to the app-share
 * endpoint, and onSuccess2 fills the share title, text, image and link fields and the rebate,
 * income and invitee-count views from the reply. The click listeners set in initListener receive
 * this activity and a code of 0, 1 or 2. shareTo builds ShareSDK parameters from the stored share
 * fields, so it only has real content once the share reply has arrived. A completed share calls
 * reportDailyShare, whose reply comes back through onSuccess2 under the everydayShare tag.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.StringHelper;
import androidx.appcompat.widget.Toolbar;

import app.alnono.AlnoNoClickListener;
import app.util2.AuthUtils;
import app.util2.CommonUtils;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;

import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AlnoNoActivity extends BaseTitleBarActivity {

    public static final int defaultCode = 0;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rl_share)
    public RelativeLayout Share;
    @BindView(R.id.rl_invitate)
    public RelativeLayout Invitate;
    // 分享有礼
    @BindView(R.id.tv_percent)
    public TextView tv_percent;
    @BindView(R.id.tv_count_earn_number)
    public TextView tv_count_earn_number;
    @BindView(R.id.tv_count_person_number)
    public TextView tv_count_person_number;
    @BindView(R.id.tv_percent_detail)
    public TextView tv_percent_detail;
    @BindView(R.id.invita_new)
    public TextView invita_new;

    /**
     * Filled from the shareData object of the getAppShare reply; shareUrl starts as an empty
     * string so it is non-null before that reply, while the other three stay null until then.
     */
    public String shareTitle;
    public String shareContent;
    public String shareImage;
    public String shareUrl = "";
    /**
     * Cached in initData and reused by reportDailyShare, so both requests send the same token.
     */
    public UserInfo userInfo;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onSuccess2(String data,String api) {
        // Replies are told apart by the api tag given to NetKit.post2: getAppShare comes from
        // initData and everydayShare from reportDailyShare.
        if ("getAppShare".equals(api)) {
            CommonUtils.logDebug("AlnoNoActivity","APP分享页面："+data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Only a code of 200 fills the screen and enables the invite view; any other code
                // leaves fields and views as they were. The reply is expected to hold a data
                // object containing both shareData and spreadData.
                if (jsonObject.optInt("code") == 200) {
                    invita_new.setEnabled(true);
                    JSONObject object = jsonObject.optJSONObject("data");
                    JSONObject shareDataObject = object.optJSONObject("shareData");
                    shareTitle = shareDataObject.optString("title");
                    shareContent = shareDataObject.optString("content");
                    shareImage = shareDataObject.optString("images");
                    shareUrl = shareDataObject.optString("shareUrl");
                    JSONObject spreadDataObject = object.optJSONObject("spreadData");
                    String totalIncome = spreadDataObject.optString("totalIncome");
                    int number = spreadDataObject.optInt("number");
                    int rebate = spreadDataObject.optInt("rebate");
                    // The rebate appears twice, as a bare percent and inside the detail sentence;
                    // for a rebate of 10 the views read 10% and 获得金额的10%平台币奖励.
                    tv_percent.setText(rebate + "%");
                    tv_count_earn_number.setText(totalIncome);
                    tv_count_person_number.setText(String.valueOf(number));
                    tv_percent_detail.setText("获得金额的" + rebate + "%平台币奖励");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("everydayShare".equals(api)) {
            StringHelper.logResponse("分享成功：", data, "AlnoNoActivity");
        }

    }

    @Override
    public final void onFailure(String error, String api) {

    }

    @Override
    public final void onFinish2() {

    }


    @Override
    public final int getLayout() {
        return R.layout.activity_share_gifts;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        // Without a user or a non-empty token no request is sent, so the views keep their layout
        // defaults.
        userInfo = AuthUtils.getUser();
        HashMap<String, String> map = new HashMap<>();
        String appShare = "getAppShare";
        CommonUtils.logError("AlnoNoActivity",appShare);
        if (userInfo != null && CommonUtils.isNotEmptyText(userInfo.token)) {
            map.put("token", userInfo.token);
            NetKit.post2(ApiUrls.APP_SHARE, this, map,appShare);
        }
    }

    @Override
    public final void initListener() {
        invita_new.setOnClickListener(new AlnoNoClickListener(this, 0));
        Share.setOnClickListener(new AlnoNoClickListener(this,1));
        Invitate.setOnClickListener(new AlnoNoClickListener(this,2));
    }


    public final void shareTo(String shareChannel) {
        //1.准备Platform对象
        Platform.ShareParams sp = new Platform.ShareParams();
        //2.获取指定的平台对象
        Platform platform = ShareSDK.getPlatform(shareChannel);
        // Wechat and Moments get a webpage share with the link in setUrl, while QQ and QZone carry
        // the link as the title hyperlink instead. Any other channel name leaves the parameters
        // empty before sharing.
        if (shareChannel.equals(Wechat.NAME) || shareChannel.equals(WechatMoments.NAME)) {
            sp.setTitle(shareTitle);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setText(shareContent);
            sp.setImageUrl(shareImage);
            sp.setUrl(shareUrl);
        } else if (shareChannel.equals(QQ.NAME) || shareChannel.equals(QZone.NAME)) {
            sp.setTitle(shareTitle);
            sp.setTitleUrl(shareUrl);// 标题的超链接(QQ)
            sp.setText(shareContent);
            sp.setImageUrl(shareImage);
        }

        //3.设置分享事件回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed share is reported to the server; an error just logs and shows a
                // toast, and a cancel only logs.
                reportDailyShare();
                CommonUtils.logDebug("分享回调：", "分享成功的回调");
                CommonUtils.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                CommonUtils.logDebug("分享回调：", "失败的回调");
                CommonUtils.showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                CommonUtils.logDebug("分享回调：", "取消分享的回调");
            }
        });
        //4.执行分享
        platform.share(sp);
    }

    /**
     * Sends the cached token to the daily-share endpoint; onSuccess2 only logs the reply.
     */
    public final void reportDailyShare() {
        if (userInfo != null && CommonUtils.isNotEmptyText(userInfo.token)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", userInfo.token);
            String everydayShareApi = "everydayShare";
            NetKit.post2(ApiUrls.EVERYDAY_SHARE, this, map,everydayShareApi);
        }
    }

    @Override
    public final void initToolbar() {
        setupTransparentTitleBar(mToolbar, "分享有礼");
        mToolbar.setBackgroundResource(R.drawable.bg_share_gifts_top);
    }

}
