/*
 * Shows one gift's details, passed in through the Intent, and lets the user claim it, copy its
 * activation code, or open or download the game it belongs to. initData reads the gift, icon URL
 * and conditions text from the extras, then bindGiftInfo fills the screen and
 * refreshDownloadButton labels the game button from the local download record. The claim and copy
 * button switches on its own label, which bindGiftInfo sets from the gift's key and remaining
 * count; a claim posts to the server, and onSuccess2 stores the returned key and redraws.
 * requestGiftList asks for the game's gift list, and onSuccess2 shows it below, leaving out the
 * gift on display.
 */
package com.galsavel.gameapp.ui.activity.gifts;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.adapter.MyGiftInfoListAdapter;
import com.galsavel.gameapp.ui.views.FilletImageView;

import app.image.ImageLoader;

import network.ApiUrls;
import network.NetKit;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import app.util2.ErrorCodeHandler;
import app.util2.AuthUtils;
import app.util2.CommonUtils;

import model.GiftBean;
import model.UserInfo;

// 我的礼包详情了解页面
public class MyGiftDatailActivity extends BaseTitleBarActivity implements View.OnClickListener {

    @BindView(R.id.tv_my_gift)
    public TextView tvMyGift;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.tv_open_game)
    public TextView tvOpenGame;
    @BindView(R.id.iv_game_icon)
    public FilletImageView ivGameIcon;
    @BindView(R.id.tv_game_name)
    public TextView tvGameName;
    @BindView(R.id.tv_gift_name)
    public TextView tv_gift_name;
    @BindView(R.id.tv_game_name_label)
    public TextView tv_game_name_label;
    @BindView(R.id.get_condition)
    public TextView getCondition;
    @BindView(R.id.receiving_conditions)
    public TextView receivingConditions;
    @BindView(R.id.tv_gift_content)
    public TextView tvGiftContent;
    @BindView(R.id.tv_gift_time)
    public TextView tvGiftTime;
    @BindView(R.id.tv_gift_use)
    public TextView tvGiftUse;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_activation_code)
    public TextView tvActivationCode;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    /**
     * Gift on display, taken from the "gift_info" extra; its key decides whether the button claims
     * or copies, and a successful claim writes the new key into it.
     */
    public GiftBean giftInfo;
    /**
     * Icon URL from the "iconString" extra; bindGiftInfo loads the icon from this, not from
     * giftInfo.
     */
    public String iconUrl;
    /**
     * Conditions text from the "giftBag" extra; when null or empty, the conditions rows are
     * hidden.
     */
    public String giftBagText;
    /**
     * Last state read for this game's download record; refreshDownloadButton uses ERROR when there
     * is no record.
     */
    public DownloadState downloadState;

    @Override
    public final void initData() {
        // A missing "gift_info" extra leaves giftInfo null, and bindGiftInfo and the click
        // handlers all dereference it, so callers must pass it.
        giftInfo = (GiftBean) getIntent().getSerializableExtra("gift_info");
        iconUrl = getIntent().getStringExtra("iconString");
        giftBagText = getIntent().getStringExtra("giftBag");
        // Both calls read giftInfo and iconUrl, so the extras must be read first.
        bindGiftInfo();
        refreshDownloadButton();
    }

    @Override
    public final void initListener() {

        tvCopy.setOnClickListener(this);
        tvOpenGame.setOnClickListener(this);
        tvMyGift.setOnClickListener(this);

    }

    @Override
    public final void onSuccess2(String str, String method) {
        // Responses are routed by the method tag given to NetKit.post2: the switch handles
        // "getGiftList" and the if-chain below handles the two other tags, so each response runs
        // only one branch.
        switch (method) {
            // 已登录 用户 礼包
            case "getGiftList":
                CommonUtils.logDebug("MyGiftInfoActivity", "已登录礼包：" + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Only a status of 200 after handleCode fills the list; any other code leaves
                    // the list as it was.
                    int StatusCode = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    if (StatusCode == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray jsonArray = data.optJSONArray("list");
                        ArrayList<GiftBean> giftBeans = new ArrayList<>();
                        // Each element becomes a GiftBean field by field; optInt and optString
                        // give 0 and an empty string for absent keys, and the "Instructions"
                        // lookup is case-sensitive.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GiftBean giftBean = new GiftBean();
                            giftBean.setId(jsonArray.optJSONObject(i).optInt("id"));
                            giftBean.setName(jsonArray.optJSONObject(i).optString("name"));
                            giftBean.setNum(jsonArray.optJSONObject(i).optInt("num"));
                            giftBean.setStatus(jsonArray.optJSONObject(i).optInt("status"));
                            giftBean.setInstructions(jsonArray.optJSONObject(i).optString("Instructions"));
                            giftBean.setStarttime(jsonArray.optJSONObject(i).optString("starttime"));
                            giftBean.setEndtime(jsonArray.optJSONObject(i).optString("endtime"));
                            giftBean.setContent(jsonArray.optJSONObject(i).optString("content"));
                            giftBean.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                            giftBean.setNumgift(jsonArray.optJSONObject(i).optInt("numgift"));
                            giftBean.setGamename(jsonArray.optJSONObject(i).optString("gamename"));
                            giftBean.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                            giftBean.setGift_status(jsonArray.optJSONObject(i).optInt("gift_status"));
                            giftBean.setKey(jsonArray.optJSONObject(i).optString("key"));
                            // Leaves out the gift already on display, so the list shows only the
                            // game's other gifts.
                            if (giftBean.getId() != giftInfo.getId()) {
                                giftBeans.add(giftBean);
                            }
                        }
                        // A new adapter replaces the old one on each response, so the list only
                        // ever holds the latest page.
                        MyGiftInfoListAdapter adapter = new MyGiftInfoListAdapter(giftBeans, this);
                        recyclerView.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // 未登录 用户 礼包
        }
        // Same parsing as above, for the request made without a token when no user is logged in.
        if (method.equals("getAppGiftList")) {
            CommonUtils.logDebug("MyGiftInfoActivity", "未登录礼包：" + str);
            try {
                JSONObject jsonObject = new JSONObject(str);
                int StatusCode = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                if (StatusCode == 200) {
                    // 数据返回code成功码
                    JSONObject data = jsonObject.optJSONObject("data");
                    JSONArray jsonArray = data.optJSONArray("list");
                    ArrayList<GiftBean> giftBeans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        GiftBean giftBean = new GiftBean();
                        giftBean.setId(jsonArray.optJSONObject(i).optInt("id"));
                        giftBean.setName(jsonArray.optJSONObject(i).optString("name"));
                        giftBean.setNum(jsonArray.optJSONObject(i).optInt("num"));
                        giftBean.setStatus(jsonArray.optJSONObject(i).optInt("status"));
                        giftBean.setInstructions(jsonArray.optJSONObject(i).optString("Instructions"));
                        giftBean.setStarttime(jsonArray.optJSONObject(i).optString("starttime"));
                        giftBean.setEndtime(jsonArray.optJSONObject(i).optString("endtime"));
                        giftBean.setContent(jsonArray.optJSONObject(i).optString("content"));
                        giftBean.setGame_id(jsonArray.optJSONObject(i).optInt("game_id"));
                        giftBean.setNumgift(jsonArray.optJSONObject(i).optInt("numgift"));
                        giftBean.setGamename(jsonArray.optJSONObject(i).optString("gamename"));
                        giftBean.setIcon(jsonArray.optJSONObject(i).optString("icon"));
                        giftBean.setGift_status(jsonArray.optJSONObject(i).optInt("gift_status"));
                        giftBean.setKey(jsonArray.optJSONObject(i).optString("key"));
                        if (giftBean.getId() != giftInfo.getId()) {
                            giftBeans.add(giftBean);
                        }
                    }
                    MyGiftInfoListAdapter adapter = new MyGiftInfoListAdapter(giftBeans, this);
                    recyclerView.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (method.equals("getGiftPost")) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String msg = jsonObject.optString("msg");
                int StatusCode = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                if (StatusCode == 200) {
                    CommonUtils.showToast("礼包领取成功~");
                    tvCopy.setText("复制");
                    tvActivationCode.setText("已领取");
                    tvCopy.setBackgroundResource(R.drawable.orange_fillet_shape);
                    // optString returns the text "null" when the server sends a JSON null, which
                    // is why that text, not a Java null, marks a claim without a key.
                    String data = jsonObject.optString("data");
                    if (!data.equals("null")) {
                        // Storing the key in giftInfo lets the copy branch of onClick put it on
                        // the clipboard and lets bindGiftInfo show it.
                        giftInfo.setKey(data);
                        tvActivationCode.setText(data);
                        tvActivationCode.setBackgroundResource(R.drawable.activation_code_bg_shape);
                        tvActivationCode.setTextColor(Color.parseColor("#0FC8C8"));
                    } else {
                        tvActivationCode.setBackground(null);
                    }
                    // bindGiftInfo redraws every field from giftInfo, so the code text, its
                    // colours and the button label end up as it sets them, not as set just above.
                    bindGiftInfo();
                } else {
                    // On a non-200 status the server's msg is shown as is.
                    CommonUtils.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(String error, String method) {

    }

    @Override
    public final void onFinish2() {

    }

    @Override
    public final int getLayout() {
        return R.layout.activity_my_gift_info;
    }

    @Override
    public final void initToolbar() {
        setTitleBarWithResource(mToolbar, R.string.title_gifts_detail);
    }

    @Override
    public final void initView() {
        // Vertical list with nested scrolling off; its adapter is attached only when a gift list
        // response arrives in onSuccess2.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }
    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_gift:
                startActivity(new Intent(this, MyGiftActivity.class));
                break;
            case R.id.tv_open_game:
                // The download record is keyed by the game id as a string.
                DownloadInfo info = DownloadManager.getDownloadInfo(giftInfo.getGame_id()+"");
                if (OtherUtils.isNotEmpty(info)) {
                    downloadState = DownloadState.valueOf(info.getState());
                    // INSTALLED opens the game, and FINISHED or WRITE install the package; when
                    // install returns false, the label is refreshed from the current record. Any
                    // other state, or no record, opens the game's detail page instead.
                    switch (downloadState){
                        case INSTALLED:
                            DownloadManager.getInstance().open(info);
                            break;
                        case FINISHED:
                        case WRITE:
                            if (!DownloadManager.getInstance().install(info)){
                                refreshDownloadButton();
                            }
                            break;
                        default:
                            String game_id = giftInfo.getGame_id()+"";
                            Intent intent = new Intent(this, GameInfoActivity.class);
                            intent.putExtra("game_id", game_id);
                            startActivity(intent);
                            break;
                    }
                }else {
                    String game_id = giftInfo.getGame_id()+"";
                    Intent intent = new Intent(this, GameInfoActivity.class);
                    intent.putExtra("game_id", game_id);
                    startActivity(intent);
                }

                break;
            case R.id.tv_copy:
                // The action depends on the button's label, set by bindGiftInfo and the claim
                // response; any label other than "领取" or "复制", such as "已领完", does nothing.
                String s = tvCopy.getText().toString();
                if ("领取".equals(s)) {
                    UserInfo userInfo = AuthUtils.getUser();
                    int shengyu = giftInfo.getNum();
                    // Without a logged-in user the login screen opens instead of claiming; with a
                    // user but a count of 0 or less, the button is marked as used up and no
                    // request is sent.
                    if (userInfo != null) {
                        if (shengyu > 0) {
                            final HashMap<String, String> map = new HashMap<>();
                            map.put("game_id", giftInfo.getGame_id()+"");
                            map.put("gift_id", giftInfo.getId()+"");
                            map.put("token", userInfo.token + "");
                            // The "getGiftPost" tag routes the server's reply to the matching
                            // branch of onSuccess2.
                            NetKit.post2(ApiUrls.GIFT_POST, this, map, "getGiftPost");
                        } else {
                            tvCopy.setText("已领完");
                            tvCopy.setBackgroundResource(R.drawable.down_wait_shape);
                        }
                    } else {
                        Intent intent = new Intent(this, LoginVerActivity.class);
                        startActivity(intent);
                    }
                } else if ("复制".equals(s)) {
                    if (giftInfo != null) {
                        String giftTxt = giftInfo.getKey();
                        // Uses the application's clipboard service to copy the stored key and
                        // confirms with a toast.
                        ClipboardManager systemService = (ClipboardManager) x.app().getSystemService(CLIPBOARD_SERVICE);
                        systemService.setText(giftTxt);
                        CommonUtils.showToast("复制成功");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps the game's download record to the button label; with no record the state is set to
     * ERROR, so the label reads "下载游戏". The result is also kept in downloadState.
     */
    public final void refreshDownloadButton() {
        DownloadInfo info = DownloadManager.getDownloadInfo(giftInfo.getGame_id()+"");
        if (OtherUtils.isNotEmpty(info)) {
            downloadState = DownloadState.valueOf(info.getState());
        }else{
            downloadState = DownloadState.ERROR;
        }
        switch (downloadState){
            case INSTALLED:
                tvOpenGame.setText("打开");
                break;
            case FINISHED:
                tvOpenGame.setText("安装");
                break;
            case WRITE:
                tvOpenGame.setText("解压完成");
                break;
            case ERROR:
            default:
                tvOpenGame.setText("下载游戏");
                break;
        }
    }

    public final void bindGiftInfo() {
        Log.d("adada", giftInfo.getIcon() + "   icon");
        // The icon comes from the iconUrl extra; the giftInfo icon logged above is not used for
        // display.
        ImageLoader.loadUrl(iconUrl, ivGameIcon);
        String key = giftInfo.getKey();
        // A non-empty key is shown as the activation code in the highlighted style; an empty one
        // shows "未领取" in grey. The key must not be null, since length() is called on it.
        if (giftInfo.getKey().length() > 0) {
            tvActivationCode.setBackgroundResource(R.drawable.activation_code_bg_shape);
            tvActivationCode.setTextColor(Color.parseColor("#0FC8C8"));
            tvActivationCode.setText(giftInfo.getKey());
        } else {
            tvActivationCode.setBackground(null);
            tvActivationCode.setTextColor(Color.parseColor("#666666"));
            tvActivationCode.setText("未领取");
        }

        tvGameName.setText(giftInfo.getGamename());
        tv_gift_name.setText(giftInfo.getName());
        // The label under the game name is shown only when the gift's intercept text is not empty.
        if (OtherUtils.isNotEmpty(giftInfo.getIntercept())) {
            tv_game_name_label.setVisibility(View.VISIBLE);
            tv_game_name_label.setText(giftInfo.getIntercept());
        } else {
            tv_game_name_label.setVisibility(View.GONE);
        }
        Log.d("adada", giftBagText + "   getGift_bag");
        // TextUtils.isEmpty treats null and "" alike, so both hide the two condition rows.
        getCondition.setVisibility(TextUtils.isEmpty(giftBagText) ? View.GONE : View.VISIBLE);
        receivingConditions.setVisibility(TextUtils.isEmpty(giftBagText) ? View.GONE : View.VISIBLE);
        receivingConditions.setText(giftBagText);

        tvGiftContent.setText(giftInfo.getContent());
        // An end time equal to this exact string is shown as permanently valid; any other value
        // shows the start and end times joined by "到".
        if ("1970-01-01 08:00".equals(giftInfo.getEndtime())) {
            tvGiftTime.setText("永久有效");
        } else {
            tvGiftTime.setText(CommonUtils.toChineseDateTime(giftInfo.getStarttime()) + "到" + CommonUtils.toChineseDateTime(giftInfo.getEndtime()));
        }
        tvGiftUse.setText(giftInfo.getInstructions());

        // This block and the one below both set the button; the second always runs after it and
        // decides the result: a non-empty key gives "复制", else a count above 0 gives "领取", else
        // "已领完". For example, count 0 with key "ABC" is set to "已领完" here and then to "复制" below.
        int shengyu = giftInfo.getNum();
        if (shengyu > 0) {
            if (!"".equals(key)) {
                tvCopy.setText("复制");
                tvCopy.setBackgroundResource(R.drawable.orange_fillet_shape);
            } else {
                tvCopy.setText("领取");
                tvCopy.setBackgroundResource(R.drawable.orange_fillet_shape);
            }
        } else {
            tvCopy.setText("已领完");
            tvCopy.setBackgroundResource(R.drawable.down_wait_shape);
        }
        if (!"".equals(key)) {
            tvCopy.setText("复制");
            tvCopy.setBackgroundResource(R.drawable.orange_fillet_shape);
        } else {
            if (shengyu > 0) {
                tvCopy.setText("领取");
                tvCopy.setBackgroundResource(R.drawable.orange_fillet_shape);
            } else {
                tvCopy.setText("已领完");
                tvCopy.setBackgroundResource(R.drawable.down_wait_shape);
            }
        }
    }

    /**
     * 请求网络返回当前设备的 已领取/未领取  礼包数据数据
     */
    public final void requestGiftList() {
        // A logged-in user's request carries the token and the "getGiftList" tag; without a user
        // the request goes to APP_GIFT_LIST with no token and the "getAppGiftList" tag. Both ask
        // for page 1 of the gifts of this gift's game.
        UserInfo info = AuthUtils.getUser();
        if (info != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("game_id", giftInfo.getGame_id()+"");
            hashMap.put("page", "1");
            hashMap.put("token", info.token + "");
            NetKit.post2(ApiUrls.GIFT_LIST, this, hashMap, "getGiftList");
        }else {
            final HashMap<String, String> map = new HashMap<>();
            map.put("game_id", giftInfo.getGame_id()+"");
            map.put("page", "1");
            NetKit.post2(ApiUrls.APP_GIFT_LIST, this, map, "getAppGiftList");
        }
    }
}
