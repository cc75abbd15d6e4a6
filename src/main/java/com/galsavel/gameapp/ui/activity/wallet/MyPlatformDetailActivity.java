/*
 * Shows a platform-coin breakdown of remaining, given and game-rebate amounts, plus a per-game
 * list. These come from one PLATFORM_DETAIL request sent in initData, and only when a user with a
 * non-empty token exists. initView must have attached the adapter, which shares dataList, before
 * the reply reaches onSuccess2. onSuccess2 clears that list, fills the three totals and refills
 * the list from listData.
 */
package com.galsavel.gameapp.ui.activity.wallet;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.wallet.adapter.PlatformDetailAdapter;

import app.util2.CommonUtils;
import app.util2.AuthUtils;
import model.TripleStringBean;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPlatformDetailActivity extends BaseTitleBarActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_surplus)
    public TextView tv_surplus;
    @BindView(R.id.tv_give)
    public TextView tv_give;
    @BindView(R.id.tv_game)
    public TextView tv_game;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public PlatformDetailAdapter adapter;
    /**
     * Owned by the activity and handed to the adapter at creation; it is cleared at the start of
     * each reply, so entries from an earlier reply are not kept.
     */
    public final ArrayList<TripleStringBean> dataList = new ArrayList<>();
    @Override
    public int getLayout() {
        return R.layout.activity_my_platform_detail;
    }

    @Override
    public void initData() { //请求平台币明细
        HashMap<String, String> map = new HashMap<>();
        UserInfo userInfo = AuthUtils.getUser();
        // With no user or an empty token nothing is sent, and the totals and list keep their
        // layout defaults.
        if (userInfo != null && CommonUtils.isNotEmptyText(userInfo.token)) {
            map.put("token", userInfo.token);
            NetKit.post2(ApiUrls.PLATFORM_DETAIL, this, map, "platformDetail");
        }
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new PlatformDetailAdapter(dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initToolbar() {
        setupTitleBar(mToolbar, "平台币明细");
    }

    @Override
    public void onSuccess2(String response, String tag) {
        if (tag.equals("platformDetail")) {
            //平台币明细
            CommonUtils.logDebug(TAG,"平台币明细："+response);
            try {
                dataList.clear();
                JSONObject jsonObject = new JSONObject(response);
                jsonObject = jsonObject.optJSONObject("data");
                // A missing or non-object data field ends handling here, after the list is cleared
                // and before any total is set.
                if (jsonObject == null) {
                    return;
                }
                String money = jsonObject.optString("money");//剩余平台币
                String giveMoney = jsonObject.optString("giveMoney");//赠送币
                String promoteMoney = jsonObject.optString("promoteMoney");//游戏返利
                tv_surplus.setText(money);
                tv_give.setText(giveMoney);
                tv_game.setText(promoteMoney);
                JSONArray jsonArray = jsonObject.optJSONArray("listData");
                // Each listData entry becomes a TripleStringBean holding the game name, the
                // recharged or transferred total and the usable total; the adapter is refreshed
                // only when at least one entry exists.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.optJSONObject(i);
                        TripleStringBean data = new TripleStringBean();
                        data.first = obj.optString("game_name");//游戏名
                        data.second = obj.optString("transfer_total");//充值、转入金额
                        data.third = obj.optString("usable_total");//可用金额
                        dataList.add(data);
                    }
                    // setNewData receives the same list the adapter was built with, and
                    // notifyDataSetChanged then redraws the rows.
                    adapter.setNewData(dataList);
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Request failures are ignored, so the screen keeps whatever it showed before.
     */
    @Override
    public void onFailure(String msg, String tag) {

    }

    @Override
    public void onFinish2() {

    }
}
