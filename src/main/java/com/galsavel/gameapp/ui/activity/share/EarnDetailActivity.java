/*
 * Shows the user's gained and advance income totals and a paged list of advance records, and
 * starts the withdrawal flow. Each request goes out through NetKit.post2 with a tag, and its reply
 * comes back to onSuccess2 or onFailure, which branch on that tag. "earnDetail" replaces the list
 * with page 1, "earnDetailMore" appends the next page, "resume" updates only the totals, and
 * "isBind" decides where a withdrawal tap leads. loadEarnDetail sets the shared page counter to 1,
 * start raises it, and a failed load-more lowers it again; initData and stop both reload from page
 * 1.
 */
package com.galsavel.gameapp.ui.activity.share;

import app.callbacks.Startable;
import app.callbacks.Stoppable;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.widget.refresh.RefreshViewLayout;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.share.adapter.EarnDetailAdapter;
import com.galsavel.gameapp.ui.activity.wallet.MyPlatFormActivity;
import com.galsavel.gameapp.ui.activity.web.ZeroAndGmRuleActivity;

import network.ApiUrls;
import network.NetKit;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import model.UserInfo;

import app.dialog.EarnDetailDialog;
import app.advance.StringQuadA;

/**
 * initView registers it as refreshLayout's refresh listener and load-more listener, and the
 * binding's three click listeners send taps to onClick.
 */
public class EarnDetailActivity extends BaseTitleBarActivity
        implements View.OnClickListener, Stoppable, Startable {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_rule_1)
    public TextView rule;
    @BindView(R.id.tv_gain_count)
    public TextView gainCount;
    @BindView(R.id.tv_advance_money)
    public TextView advanceMoney;
    @BindView(R.id.tv_withdrawal)
    public TextView withdrawal;
    /**
     * This field has no annotation, so initView finds it by id.
     */
    public RecyclerView recyclerView;
    public EarnDetailAdapter adapter;
    @BindView(R.id.refreshLayout)
    public RefreshViewLayout refreshLayout;
    /**
     * This is the last page requested. A refresh sets it to 1, the next load-more asks for 2, and
     * if that one fails it goes back to 1.
     */
    public int page;
    @Override
    public final void initToolbar() {
        setupTitleBar(mToolbar, "收益明细");
    }

    @Override
    public final void onSuccess2(String result, String tag) {
        try {
            // The indicator stops before parsing, so it stops even when the reply can't be parsed.
            if (tag.equals("earnDetail")) {
                refreshLayout.finishRefresh();
            } else if (tag.equals("earnDetailMore")) {
                refreshLayout.finishLoadMore();
            }
            CommonUtils.logDebug("EarnDetailActivity", "返回数据,TAG:" + tag + ", response:" + result);
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            // If data or incomeData is missing, the calls below throw, and the empty catch drops
            // the reply without a message.
            JSONObject data = jsonObject.optJSONObject("data");
            if (code == 200) {
                if (tag.equals("isBind")) {
                    handleBindStatus(data);
                } else if (tag.equals("earnDetail")) {
                    showEarnDetail(data, 546);
                } else if (tag.equals("earnDetailMore")) {
                    showEarnDetail(data, 273);
                } else if (tag.equals("resume")) {
                    JSONObject incomeData = data.optJSONObject("incomeData");
                    String gainIncome = incomeData.optString("gainIncome");
                    gainCount.setText(gainIncome);
                    String advanceIncome = incomeData.optString("advanceIncome");
                    advanceMoney.setText(advanceIncome);
                }
            } else {
                if (tag.equals("earnDetailMore")) {
                    // This undoes the increment made in start, so the same page is asked for
                    // again.
                    page--;
                }
                CommonUtils.showToast(msg);
            }
        } catch (Exception jsonException) {
        }
    }

    @Override
    public final void start() { // 加载更多
        // Page rises before the request and is rolled back when there is no user, the call
        // throws or the reply fails, so the next load-more asks for that page again.
        page++;
        UserInfo user = AuthUtils.getUser();
        CommonUtils.logError("EarnDetailActivity", "earnDetailMore");
        if (user != null) {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("token", user.token);
                params.put("page", String.valueOf(page));
                NetKit.post2(ApiUrls.earnDetailUrl, this, params, "earnDetailMore");
            } catch (Exception jsonException) {
                page--;
                jsonException.printStackTrace();
            }
        } else {
            page--;
        }
    }

    @Override
    public final void initView() {
        rule.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.re_earn_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EarnDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        // Refresh and load-more gestures reach this activity as calls to stop and start.
        refreshLayout.refreshListener = this;
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public final void onFailure(String result, String tag) {
        if ("earnDetailMore".equals(tag)) {
            page--;
        }
    }

    @Override
    @OnClick({R.id.tv_rule_1, R.id.tv_withdrawal, R.id.tv_mingxi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule_1:
                Intent intent = new Intent(this, ZeroAndGmRuleActivity.class);
                intent.putExtra("Rule", "EarnRule");
                startActivity(intent);
                break;
            case R.id.tv_withdrawal: // 提现申请
                // Withdrawal first asks the server for bind status, and handleBindStatus then
                // picks the screen. Without a logged-in user nothing happens.
                UserInfo user = AuthUtils.getUser();
                CommonUtils.logError("EarnDetailActivity", "isBind");
                if (user != null) {
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("token", user.token);
                        NetKit.post2(ApiUrls.bindStatusUrl, this, params, "isBind");
                    } catch (Exception jsonException) {
                        jsonException.printStackTrace();
                    }
                }
                break;
            case R.id.tv_mingxi:
                startActivity(new Intent(this, MyPlatFormActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFinish2() {}

    @Override
    public final void initData() {
        loadEarnDetail();
    }

    @Override
    public final int getLayout() {
        return R.layout.activity_earn_detail;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the foreground posts page 1 under "resume", which updates the totals but
        // not the list.
        UserInfo user = AuthUtils.getUser();
        CommonUtils.logError("EarnDetailActivity", "resume");
        if (user != null) {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("token", user.token);
                params.put("page", "1");
                NetKit.post2(ApiUrls.earnDetailUrl, this, params, "resume");
            } catch (Exception jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    /**
     * Branches on isBind from the bind-status reply: 2 and 1 show an EarnDetailDialog with that
     * tip code, 0 opens WithdrawalActivity, and any other value does nothing. optInt reads a
     * missing isBind as 0, which leads to the withdrawal screen.
     */
    public final void handleBindStatus(JSONObject data) {
        switch (data.optInt("isBind")) {
            case 2:
                EarnDetailDialog earnDetailDialog = new EarnDetailDialog(EarnDetailActivity.this);
                earnDetailDialog.showTip(2);
                earnDetailDialog.show();
                break;
            case 1:
                EarnDetailDialog earnDetailDialog2 = new EarnDetailDialog(EarnDetailActivity.this);
                earnDetailDialog2.showTip(1);
                earnDetailDialog2.show();
                break;
            case 0:
                Intent intent = new Intent(EarnDetailActivity.this, WithdrawalActivity.class);
                String canAdvance = data.optString("canAdvance");
                int cashBrokerage = data.optInt("cashBrokerage");
                // WithdrawalActivity receives canAdvance as a string under "Advance" and
                // cashBrokerage as an int.
                intent.putExtra("Advance", canAdvance);
                intent.putExtra("cashBrokerage", cashBrokerage);
                startActivity(intent);
                break;
                default:
                    break;
        }
    }

    // flag 546：刷新并替换列表，273：加载更多并追加
    public final void showEarnDetail(JSONObject data, int flag) {
        // Every refresh or load-more page updates the totals and the withdrawal visibility before
        // the list. A missing incomeData throws here, and onSuccess2's catch drops the reply.
        JSONObject incomeData = data.optJSONObject("incomeData");
        String gainIncome = incomeData.optString("gainIncome");
        gainCount.setText(gainIncome);
        String advanceIncome = incomeData.optString("advanceIncome");
        advanceMoney.setText(advanceIncome);
        int status = incomeData.optInt("status");
        // A status of 0, or no status at all, hides the withdrawal entry; any other value shows
        // it.
        if (status == 0) {
            withdrawal.setVisibility(View.GONE);
        } else {
            withdrawal.setVisibility(View.VISIBLE);
        }
        JSONArray jsonArray = data.optJSONArray("advanceDetailed");
        // A missing advanceDetailed array throws here. An empty one toasts, and on a refresh
        // it also clears the old rows.
        if (jsonArray.length() <= 0) {
            if (flag == 546) {
                adapter.items = new ArrayList<>();
                adapter.notifyDataSetChanged();
            }
            CommonUtils.showToast("没有更多数据了");
        } else {
            ArrayList<StringQuadA> results = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                StringQuadA detailA = new StringQuadA();
                jsonArray.optJSONObject(i).optInt("id");
                detailA.first = jsonArray.optJSONObject(i).optString("advance_type");
                detailA.third = jsonArray.optJSONObject(i).optString("updatetime");
                detailA.second = jsonArray.optJSONObject(i).optString("advance_account");
                detailA.fourth = jsonArray.optJSONObject(i).optString("advance_money");
                results.add(detailA);
            }
            // Load-more appends to the adapter's current list, so adapter.items must already be a
            // mutable list; a refresh swaps in the new list. Any other flag leaves the rows
            // unchanged.
            if (flag == 273) {
                adapter.items.addAll(results);
                adapter.notifyDataSetChanged();
            } else if (flag == 546) {
                adapter.items = results;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void loadEarnDetail() {
        // Resetting before the request means the next load-more asks for page 2, whatever page was
        // reached before.
        page = 1;
        UserInfo user = AuthUtils.getUser();
        CommonUtils.logError("EarnDetailActivity", "earnDetail");
        if (user != null) {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("token", user.token);
                params.put("page", String.valueOf(page));
                // Under this tag, onSuccess2 finishes the refresh and replaces the rows.
                NetKit.post2(ApiUrls.earnDetailUrl, this, params, "earnDetail");
            } catch (Exception jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    @Override
    public final void stop() {
        // 刷新列表
        loadEarnDetail();
    }
}
