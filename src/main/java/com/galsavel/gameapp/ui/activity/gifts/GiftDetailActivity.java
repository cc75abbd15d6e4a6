/*
 * Shows one gift pack passed in through the intent, lets the user claim it or copy its code, lists
 * related gifts, and drives a download, install or open button for the gift's game. initData reads
 * the gift and posts a detail request. Its reply, handled by the inner ResponseCallback, fills
 * downloadInfo and binds the download button. refreshUi redraws everything from the shared gift
 * field and then requests the related-gift list, whose replies and the claim reply come back to
 * onSuccess2 keyed by a tag string. The claim button's label doubles as its state, so every place
 * that sets it must use the same literals the click handler compares.
 */
package com.galsavel.gameapp.ui.activity.gifts;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.utils.DoubleUtils;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.adapter.BaseDownloadViewHolder;
import com.galsavel.gameapp.download.button.StateCallBack;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.activity.game.adapter.GiftDetailListAdapter;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.views.FilletImageView;

import app.image.ImageLoader;

import network.NetKit;
import network.ApiUrls;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import app.util2.ErrorCodeHandler;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;

import app.gift.GiftReceiveCallback;

import app.channel.ChannelManager;

import model.UserInfo;
import model.GiftBean;

import callback.ResultCallback;

public class GiftDetailActivity extends BaseTitleBarActivity implements View.OnClickListener {
    public static final int defaultValue = 0;

    @BindView(R.id.tv_my_gift)
    public TextView tvMyGift;
    @BindView(R.id.tv_game_name)
    public TextView tvGameName;
    @BindView(R.id.tv_game_name_label)
    public TextView tv_game_name_label;
    @BindView(R.id.tv_gift_name)
    public TextView tv_gift_name;
    @BindView(R.id.tv_relevant)
    public TextView tv_relevant;
    @BindView(R.id.tv_activation_code)
    public TextView tvActivationCode;
    @BindView(R.id.tv_copy)
    public TextView tvCopy;
    @BindView(R.id.tv_gift_time)
    public TextView tvGiftTime;
    @BindView(R.id.tv_gift_content)
    public TextView tvGiftContent;
    @BindView(R.id.tv_gift_use)
    public TextView tvGiftUse;
    @BindView(R.id.getCondition)
    public TextView getCondition;
    @BindView(R.id.receivingConditions)
    public TextView receivingConditions;
    @BindView(R.id.tv_gamedetails_presenter_speed)
    public TextView tvGamedetailsPresenterSpeed;
    @BindView(R.id.pro_gamedetails_presenter)
    public ProgressBar proGamedetailsPresenter;
    @BindView(R.id.iv_game_icon)
    public FilletImageView ivGameIcon;
    @BindView(R.id.tv_open_game)
    public TextView tvOpenGame;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Gift shown on this screen, read from the "gift_info" intent extra; refreshUi and the claim
     * handler read it, and onGiftClaimed writes its key.
     */
    public GiftBean gift;
    /**
     * Wraps tvOpenGame so download progress and state reach the button; created in initView,
     * cleaned and nulled in onDestroy.
     */
    public BaseDownloadViewHolder downloadHolder;
    /**
     * Game download record built from the detail reply; it stays null until that reply arrives,
     * which is why onResume binds only once it is set.
     */
    public DownloadInfo downloadInfo;
    /**
     * Used only for the detail request, so its reply stays separate from the tag-keyed gift
     * replies handled by the activity's own onSuccess2.
     */
    public ResponseCallback callback = new ResponseCallback();

    /**
     * A failure or a non-200 code leaves downloadInfo unchanged, and parse errors are only
     * printed.
     */
    private class ResponseCallback implements ResultCallback {
        @Override
        public final void onFailure(String respMsg, String tag) {
        }

        @Override
        public final void onFinish2() {
        }

        @Override
        public final void onSuccess2(String respMsg, String tag) {
            try {
                JSONObject object = new JSONObject(respMsg);
                int code = object.optInt("code");
                if (code == 200) {
                    // For a reply such as {"code":200,"data":{...}}, the data object becomes
                    // downloadInfo and the button is bound to it straight away.
                    JSONObject data = object.optJSONObject("data");
                    downloadInfo = DownloadInfo.getData(data);
                    bindDownloadState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.activity_details_my_gift_info;
    }

    @Override
    public final void initToolbar() {
        setTitleBarWithResource(mToolbar, R.string.title_gifts_detail);
    }

    /**
     * Routes this activity's own request replies by tag: the guest related-gift list, the
     * logged-in related-gift list and the claim request; any other tag is ignored.
     */
    @Override
    public final void onSuccess2(String result, String tag) {
        if ("getGiftList".equals(tag)) {
            try {
                JSONObject jsonobj = new JSONObject(result);
                int resultcode = jsonobj.optInt("code");
                // The code goes through handleCode first, and only a result of 200 fills the list.
                if (ErrorCodeHandler.handleCode(resultcode) == 200) {
                    // Related gifts sit under data.gift_details.relevant_gift; each entry is
                    // copied field by field into a GiftBean, and missing fields fall back to
                    // optInt's 0 or optString's empty string. The instructions key is read as
                    // "Instructions" with a capital letter.
                    JSONObject object = jsonobj.optJSONObject("data").optJSONObject("gift_details");
                    JSONArray giftslist = object.optJSONArray("relevant_gift");
                    ArrayList<GiftBean> giftBeans = new ArrayList<>();
                    for (int i = 0; i < giftslist.length(); i++) {
                        GiftBean bean = new GiftBean();
                        bean.setId(giftslist.optJSONObject(i).optInt("id"));
                        bean.setName(giftslist.optJSONObject(i).optString("name"));
                        bean.setIntercept(giftslist.optJSONObject(i).optString("intercept"));
                        bean.setNum(giftslist.optJSONObject(i).optInt("num"));
                        bean.setStatus(giftslist.optJSONObject(i).optInt("status"));
                        bean.setInstructions(giftslist.optJSONObject(i).optString("Instructions"));
                        bean.setStarttime(giftslist.optJSONObject(i).optString("starttime"));
                        bean.setEndtime(giftslist.optJSONObject(i).optString("endtime"));
                        bean.setContent(giftslist.optJSONObject(i).optString("content"));
                        bean.setGame_id(giftslist.optJSONObject(i).optInt("game_id"));
                        bean.setNumgift(giftslist.optJSONObject(i).optInt("numgift"));
                        bean.setGamename(giftslist.optJSONObject(i).optString("gamename"));
                        bean.setIcon(giftslist.optJSONObject(i).optString("icon"));
                        bean.setGift_status(giftslist.optJSONObject(i).optInt("gift_status"));
                        bean.setKey(giftslist.optJSONObject(i).optString("key"));
                        giftBeans.add(bean);
                    }

                    // The related heading is shown only when at least one related gift came back.
                    if (giftBeans.size() > 0) {
                        tv_relevant.setVisibility(View.VISIBLE);
                    } else {
                        tv_relevant.setVisibility(View.GONE);
                    }

                    // getString throws JSONException when gift_bag is absent, which skips the
                    // adapter below; an empty value hides both the condition label and its text.
                    String referrer_raiders = object.getString("gift_bag");
                    getCondition.setVisibility(TextUtils.isEmpty(referrer_raiders) ? View.GONE : View.VISIBLE);
                    receivingConditions.setVisibility(TextUtils.isEmpty(referrer_raiders) ? View.GONE : View.VISIBLE);
                    receivingConditions.setText(referrer_raiders);

                    // The adapter also receives the parent gift's icon and gift_bag text alongside
                    // the list.
                    GiftDetailListAdapter detailListAdapter = new GiftDetailListAdapter(giftBeans, this, object.getString("icon"), object.getString("gift_bag"));
                    recyclerView.setAdapter(detailListAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("getAppGiftList")) {
            try {
                JSONObject jsonobj = new JSONObject(result);
                int resultcode = jsonobj.optInt("code");
                if (ErrorCodeHandler.handleCode(resultcode) == 200) {
                    JSONObject object = jsonobj.optJSONObject("data").optJSONObject("gift_details");
                    JSONArray giftslist = object.optJSONArray("relevant_gift");
                    ArrayList<GiftBean> giftBeans = new ArrayList<>();
                    for (int i = 0; i < giftslist.length(); i++) {
                        GiftBean bean = new GiftBean();
                        bean.setId(giftslist.optJSONObject(i).optInt("id"));
                        bean.setName(giftslist.optJSONObject(i).optString("name"));
                        bean.setIntercept(giftslist.optJSONObject(i).optString("intercept"));
                        bean.setNum(giftslist.optJSONObject(i).optInt("num"));
                        bean.setStatus(giftslist.optJSONObject(i).optInt("status"));
                        bean.setInstructions(giftslist.optJSONObject(i).optString("Instructions"));
                        bean.setStarttime(giftslist.optJSONObject(i).optString("starttime"));
                        bean.setEndtime(giftslist.optJSONObject(i).optString("endtime"));
                        bean.setContent(giftslist.optJSONObject(i).optString("content"));
                        bean.setGame_id(giftslist.optJSONObject(i).optInt("game_id"));
                        bean.setNumgift(giftslist.optJSONObject(i).optInt("numgift"));
                        bean.setGamename(giftslist.optJSONObject(i).optString("gamename"));
                        bean.setIcon(giftslist.optJSONObject(i).optString("icon"));
                        bean.setGift_status(giftslist.optJSONObject(i).optInt("gift_status"));
                        bean.setKey(giftslist.optJSONObject(i).optString("key"));
                        giftBeans.add(bean);
                    }
                    if (giftBeans.size() > 0) {
                        tv_relevant.setVisibility(View.VISIBLE);
                    } else {
                        tv_relevant.setVisibility(View.GONE);
                    }
                    GiftDetailListAdapter detailListAdapter = new GiftDetailListAdapter(giftBeans, this, object.getString("icon"), object.getString("gift_bag"));
                    recyclerView.setAdapter(detailListAdapter);


                    String referrer_raiders = object.getString("gift_bag");
                    getCondition.setVisibility(TextUtils.isEmpty(referrer_raiders) ? View.GONE : View.VISIBLE);
                    receivingConditions.setVisibility(TextUtils.isEmpty(referrer_raiders) ? View.GONE : View.VISIBLE);
                    receivingConditions.setText(referrer_raiders);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("getGiftPost")) {
            try {
                JSONObject jsonobj = new JSONObject(result);
                String msg = jsonobj.optString("msg");
                int resultcode = jsonobj.optInt("code");
                // On success, data holds the claimed code as text. On failure the server's msg is
                // shown, and refreshUi restores the button from the gift's own fields, replacing
                // the label set when the claim was sent.
                if (ErrorCodeHandler.handleCode(resultcode) == 200) {
                    String data = jsonobj.optString("data");
                    onGiftClaimed(data);
                } else {
                    CommonUtils.showToast(msg);
                    refreshUi();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Failures of tag-keyed requests are ignored, so the screen keeps what refreshUi last drew.
     */
    @Override
    public final void onFailure(String result, String tag) {
    }
    @Override
    public final void onFinish2() {
    }

    @Override
    public final void initData() {
        // Everything below reads gift, so the extra must be present.
        gift = (GiftBean) getIntent().getSerializableExtra("gift_info");
        UserInfo user = AuthUtils.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("game_id", gift.getGame_id() + "");

        // Empty channel ids are sent as "0", so promote_id and mp_id are present in every detail
        // request.
        String promoteId = ChannelManager.getInstance().getPromoteId();
        if (OtherUtils.isNotEmpty(promoteId)) {
            params.put("promote_id", promoteId);
        } else {
            params.put("promote_id", "0");
        }
        String mpId = ChannelManager.getInstance().getMpId();
        if (OtherUtils.isNotEmpty(mpId)) {
            params.put("mp_id", mpId);
        } else {
            params.put("mp_id", "0");
        }

        // Logged-in users add their token and use the user variant of the detail endpoint; both
        // variants reply to the inner callback under the same tag.
        if (user != null) {
            params.put("token", user.token);
            NetKit.post2(ApiUrls.USER_DETAIL_LIST, callback, params, "getDetailList");
        } else {
            NetKit.post2(ApiUrls.DETAIL_LIST, callback, params, "getDetailList");
        }

        // Draws the gift at once from the intent data, without waiting for any reply.
        refreshUi();
    }

    @Override
    public final void initListener() {
        tvOpenGame.setOnClickListener(this);
        tvMyGift.setOnClickListener(this);
        // Throttled, so taps that come too fast show a toast instead of repeating the copy or
        // claim.
        tvCopy.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onValidClick(View v) {
                if (v.getId() == R.id.tv_copy) {
                    // The button's current label picks the action, so these literals must match
                    // the ones set in refreshUi, onGiftClaimed and the claim branch below.
                    if (tvCopy.getText().equals("复制")) {
                        if (gift != null) {
                            ClipboardManager cm = (ClipboardManager) x.app()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setText(gift.getKey());
                            CommonUtils.showToast("复制成功");
                        }
                    } else if (tvCopy.getText().equals("领取")) {
                        UserInfo user = AuthUtils.getUser();
                        if (user != null) {
                            // num is the remaining stock. With num at 0 no request is sent and the
                            // button just switches to the used-up look.
                            int num = gift.getNum();
                            int id = gift.getId();
                            int game_id = gift.getGame_id();
                            if (num > 0) {
                                // Type 0 gifts are claimed here, with the reply going to
                                // onSuccess2 as getGiftPost; any other type goes through
                                // requestAppGameGift with its own callback.
                                if (gift.getGift_type() == 0) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("game_id", game_id + "");
                                    params.put("gift_id", id + "");
                                    String token = user.token + "";
                                    params.put("token", token);
                                    NetKit.post2(ApiUrls.GIFT_POST, GiftDetailActivity.this, params, "getGiftPost");
                                    // The label changes before any reply arrives, so a second tap
                                    // matches neither branch and cannot claim again. The reply
                                    // then sets the copy label or restores the button through
                                    // refreshUi.
                                    tvCopy.setText("已领完");
                                    tvCopy.setBackgroundResource(R.drawable.down_wait_shape);
                                } else {
                                    CommonUtils.requestAppGameGift(user.token, game_id + "", new GiftReceiveCallback(GiftDetailActivity.this));
                                }
                            } else {
                                tvCopy.setText("已领完");
                                tvCopy.setBackgroundResource(R.drawable.down_wait_shape);
                            }
                        } else {
                            // Guests are sent to the login screen instead of claiming.
                            startActivity(new Intent(GiftDetailActivity.this, LoginVerActivity.class));
                        }
                    }
                }
            }

            @Override
            public final void onRapidClick() {
                CommonUtils.showToast("请勿重复点击哦~");
            }
        });
    }

    @Override
    public final void initView() {
        // Nested scrolling is turned off for the list. The holder created below wraps the
        // open-game button for bindDownloadState.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        downloadHolder = new BaseDownloadViewHolder(tvOpenGame);
    }

    /**
     * The my-gift button opens MyGiftActivity; the open-game button acts on the stored download
     * state.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.tv_my_gift) {
            if (id == R.id.tv_open_game) {
                // A fast repeat tap is ignored, so one press triggers one download action.
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Continue from the stored download record when one exists
                    DownloadInfo savedInfo = DownloadManager.getDownloadInfo(downloadInfo);
                    if (OtherUtils.isNotEmpty(savedInfo)) {
                        // Each stored state maps to the action its label offers: INIT starts,
                        // WAITING and STARTED stop, FINISHED and WRITE install, STOPPED and ERROR
                        // resume from the stored record, and INSTALLED opens the game.
                        DownloadState state = DownloadState.valueOf(savedInfo.getState());
                        switch (state) {
                            case INIT:
                                DownloadManager.getInstance().startDownloadApp(this, downloadInfo, downloadHolder);
                                break;
                            case WAITING:
                            case STARTED:
                                DownloadManager.getInstance().stopDownload(savedInfo);
                                break;
                            case FINISHED:
                            case WRITE:
                                // When install returns false, the stored record goes back to INIT
                                // and the button is rebound, so the label offers a fresh download
                                // and the next tap starts one.
                                if (!DownloadManager.getInstance().install(downloadInfo)) {
                                    savedInfo.setState(DownloadState.INIT.value());
                                    bindDownloadState();
                                }
                                break;
                            case STOPPED:
                                DownloadManager.getInstance().startDownloadApp(this, savedInfo, downloadHolder);
                                break;
                            case ERROR:
                                DownloadManager.getInstance().startDownloadApp(this, savedInfo, downloadHolder);
                                break;
                            case INSTALLED:
                                DownloadManager.getInstance().open(downloadInfo);
                                break;
                            default:
                                break;
                        }
                    } else {
                        DownloadManager.getInstance().startDownloadApp(this, downloadInfo, downloadHolder);
                    }
                }
            }
        } else {
            startActivity(new Intent(GiftDetailActivity.this, MyGiftActivity.class));
        }
    }

    @Override
    public final void onDestroy() {
        // The holder is cleaned before super.onDestroy and then nulled, so no later callback uses
        // it.
        if (OtherUtils.isNotEmpty(downloadHolder)) {
            downloadHolder.clean();
            downloadHolder = null;
        }
        super.onDestroy();
    }

    /**
     * result is the data string of a successful claim. The literal text "null" counts as claimed
     * without a code: the field keeps the claimed label and loses its background.
     */
    public final void onGiftClaimed(String result) {
        CommonUtils.showToast("礼包领取成功~");
        tvCopy.setText("复制");
        tvActivationCode.setText("已领取");
        tvCopy.setBackgroundResource(R.drawable.orange_fillet_shape);
        // Storing the key makes the refreshUi call below see a non-empty key and keep the copy
        // state rather than offering the claim again.
        gift.setKey(result);
        if (!result.equals("null")) {
            tvActivationCode.setText(result);
            tvActivationCode.setBackgroundResource(R.drawable.activation_code_bg_shape);
            tvActivationCode.setTextColor(Color.parseColor("#0FC8C8"));
        } else {
            tvActivationCode.setBackground(null);
        }
        refreshUi();
    }

    /**
     * Redraws the whole gift from the gift field. The bar shows num as a percentage of numgift:
     * num 30 and numgift 120 give 25.0, shown as 25%. With numgift 0, float division gives
     * Infinity, which casts to Integer.MAX_VALUE, or NaN when num is also 0, which casts to 0.
     */
    public final void refreshUi() {
        float num = (float) gift.getNum();
        float numgift = (float) gift.getNumgift();
        float result = (num / numgift) * 100F;
        proGamedetailsPresenter.setProgress((int) result);
        tvGamedetailsPresenterSpeed.setText(((int) result) + "%");

        ImageLoader.loadUrl(gift.getIcon(), ivGameIcon);
        // A non-empty key means claimed, so the button offers copy. The text "null" still counts
        // as claimed but clears the background and leaves whatever text the field already had.
        if (gift.getKey().length() > 0) {
            tvActivationCode.setBackgroundResource(R.drawable.activation_code_bg_shape);
            tvActivationCode.setTextColor(Color.parseColor("#0FC8C8"));
            if (!gift.getKey().equals("null")) {
                tvActivationCode.setText(gift.getKey());
            } else {
                tvActivationCode.setBackground(null);
            }
            tvCopy.setText("复制");
        } else {
            // With no key, the button offers a claim while stock remains and otherwise shows the
            // used-up look.
            tvActivationCode.setBackground(null);
            tvActivationCode.setTextColor(Color.parseColor("#666666"));
            tvActivationCode.setText("未领取");
            if (gift.getNum() > 0) {
                tvCopy.setText("领取");
                tvCopy.setBackgroundResource(R.drawable.orange_fillet_shape);
            } else {
                tvCopy.setText("已领完");
                tvCopy.setBackgroundResource(R.drawable.down_wait_shape);
            }
        }
        tvGameName.setText(gift.getGamename());
        tv_gift_name.setText(gift.getName());
        if (OtherUtils.isNotEmpty(gift.getIntercept())) {
            tv_game_name_label.setVisibility(View.VISIBLE);
            tv_game_name_label.setText(gift.getIntercept());
        } else {
            tv_game_name_label.setVisibility(View.GONE);
        }

        tvGiftContent.setText(gift.getContent());
        // This fixed end-time string is shown as a permanent-validity label instead of a
        // start-to-end range.
        if ("1970-01-01 08:00".equals(gift.getEndtime())) {
            tvGiftTime.setText("永久有效");
        } else {
            tvGiftTime.setText(CommonUtils.toChineseDateTime(gift.getStarttime()) + "到" + CommonUtils.toChineseDateTime(gift.getEndtime()));
        }
        tvGiftUse.setText(gift.getInstructions());
        // Each redraw also requests the related gifts again, so every onResume and every failed
        // claim sends a new list request.
        loadRelevantGifts();
    }

    /**
     * Requests only the first page of gifts related to this gift. The logged-in variant adds the
     * token and a different endpoint and tag; both replies land in onSuccess2.
     */
    public final void loadRelevantGifts() {
        UserInfo user = AuthUtils.getUser();
        Map<String, String> params;
        if (user != null) {
            params = new HashMap<>();
            params.put("gift_id", gift.getId() + "");
            params.put("page", "1");
            String token = user.token + "";
            params.put("token", token);
            NetKit.post2(ApiUrls.APP_GIFT_LIST, this, params, "getAppGiftList");
        } else {
            params = new HashMap<>();
            params.put("gift_id", gift.getId() + "");
            params.put("page", "1");
            NetKit.post2(ApiUrls.GIFT_LIST, this, params, "getGiftList");
        }
    }

    /**
     * Redraws the gift on every return to the screen. The download button is rebound only once
     * both the holder and the detail reply exist.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.d("MyGiftInfoActivity", "onResume");
        refreshUi();
        if (OtherUtils.isNotEmpty(downloadHolder) && OtherUtils.isNotEmpty(downloadInfo)) {
            bindDownloadState();
        }
    }

    /**
     * Needs downloadHolder from initView and downloadInfo from the detail reply. The callback
     * rewrites the open-game label whenever the download manager reports progress or a new state.
     */
    public final void bindDownloadState() {
        downloadHolder.initBaseHolder(this, downloadInfo, new StateCallBack() {
            @Override
            public final void progress(long max, long progress) {
                if (!OtherUtils.isNotEmpty(tvOpenGame)) {
                    return;
                }
                // Shows the percentage with two decimals: progress 512 of max 2048 gives 25.00.
                tvOpenGame.setText("下载中(" + new DecimalFormat("0.00").format((progress * 100F) / max) + "%)");
            }

            @Override
            public final void getState(final DownloadState state) {
                // Each label names the action onClick takes for that same state, so the two
                // switches must change together.
                if (OtherUtils.isNotEmpty(tvOpenGame)) {
                    switch (state) {
                        case INIT:
                            tvOpenGame.setText("下载游戏");
                            break;
                        case WAITING:
                            tvOpenGame.setText("等待");
                            break;
                        case STARTED:
                            tvOpenGame.setText("下载中...");
                            break;
                        case FINISHED:
                            tvOpenGame.setText("安装");
                            break;
                        case STOPPED:
                            tvOpenGame.setText("继续");
                            break;
                        case ERROR:
                            tvOpenGame.setText("重试");
                            break;
                        case INSTALLED:
                            tvOpenGame.setText("打开");
                            break;
                        case WRITE:
                            tvOpenGame.setText("解压完成");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
