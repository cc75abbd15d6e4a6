/*
 * Shows one activity entry passed in by intent: its title, time range, type, reward, grant mode
 * and description, plus a WebView that loads the entry's link. The apply button starts a rebate
 * application for a logged-in user, choosing between two screens by a stored preference, or sends
 * the user to login. A toolbar button opens the rebate order list; GameActInfoActivity_ViewBinding
 * wires it through ToolbarClickListener. initData reads every intent extra and writes into views
 * that ButterKnife binds, so those views must be bound before it runs.
 */
package com.galsavel.gameapp.ui.activity.game;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.order.ApplyRebateActivity;
import com.galsavel.gameapp.ui.activity.order.OrderHelpActivity;
import com.galsavel.gameapp.ui.activity.order.RebateOrderActivity;

import app.util2.AppManager;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.PrefsStore;

import model.ActivityBean;
import model.GameDetailsBean;

public class GameActInfoActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_advisory_title)
    public TextView tvAdvisoryTitle;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.tv_advisory_time)
    public TextView tv_advisory_time;
    @BindView(R.id.toolbar_text)
    public TextView mToolbarText;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.activityType)
    public TextView activityType;
    @BindView(R.id.isEnd)
    public TextView isEnd;
    @BindView(R.id.grant)
    public TextView grant;
    @BindView(R.id.reward)
    public TextView reward;
    @BindView(R.id.explain)
    public TextView explain;
    @BindView(R.id.llActivityType)
    public LinearLayout llActivityType;
    @BindView(R.id.llActivityTime)
    public LinearLayout llActivityTime;
    @BindView(R.id.llActivityGrant)
    public LinearLayout llActivityGrant;
    @BindView(R.id.llActivityReward)
    public LinearLayout llActivityReward;
    @BindView(R.id.llActivityExplain)
    public LinearLayout llActivityExplain;
    @BindView(R.id.web_view_title)
    public TextView webViewTitle;
    @BindView(R.id.btnRebate)
    public Button mBtnRebate;
    /**
     * Read from the "gameItem" extra in initData and forwarded unchanged to either apply screen.
     */
    public GameDetailsBean gameItem;

    /**
     * Read from the "item" extra. initData and the apply button dereference it, so the extra must
     * be present.
     */
    public ActivityBean item;

    @Override
    public final int getLayout() {
        return R.layout.activity_details_activity;
    }

    @Override
    public final void initToolbar() {
        setupTitleBar(mToolbar, "活动详情");
        // The right-hand toolbar text labels the toolbar_btn action that onClick handles.
        mToolbarText.setText("申请记录");
    }

    @Override
    public final void initView() {
        AppManager.getInstance().addActivity(this);
        mBtnRebate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference defaults to true, so with no stored value the apply button opens
                // OrderHelpActivity; only a stored false chooses ApplyRebateActivity.
                boolean apply_ischecked = new PrefsStore(GameActInfoActivity.this).prefs.getBoolean("apply_ischecked", true);
                // A stored user counts as logged in. Without one, the user is sent to the
                // login screen. Both apply routes pass gameItem and the item's id as "btId".
                if (AuthUtils.getUser() != null) {
                    if (apply_ischecked) {
                        startActivity(new Intent(GameActInfoActivity.this, OrderHelpActivity.class).putExtra("gameItem", gameItem).putExtra("btId", item.getId()));
                    } else {
                        startActivity(new Intent(GameActInfoActivity.this, ApplyRebateActivity.class).putExtra("gameItem", gameItem).
                                putExtra("btId", item.getId()));

                    }

                } else {
                    CommonUtils.showToast("请先登陆~");
                    startActivity(new Intent(GameActInfoActivity.this, LoginVerActivity.class));
                }

            }
        });
    }

    /**
     * Result callbacks are left empty; nothing in this class reacts to them.
     */
    @Override
    public final void onSuccess2(String responseString, String type) {

    }

    @Override
    public final void onFailure(String msg, String type) {

    }

    @Override
    public final void onFinish2() {

    }

    /**
     * Reached through ToolbarClickListener, which the binding class sets on toolbar_btn. The "tag"
     * extra "0" is passed to RebateOrderActivity.
     */
    @OnClick(R.id.toolbar_btn)
    public void onClick() {
        startActivity(new Intent(GameActInfoActivity.this, RebateOrderActivity.class).putExtra("tag", "0"));
    }

    @Override
    public final void initData() {
        item = (ActivityBean) getIntent().getSerializableExtra("item");
        String isClick = getIntent().getStringExtra("isClick");
        // An isClick of "2" greys the apply button and turns off both its clickable and its
        // enabled state. Visibility is still set separately below, so the button may show but not
        // respond.
        if (isClick.equals("2")) {
            mBtnRebate.setBackgroundResource(R.drawable.btn_activity_apply_no);
            mBtnRebate.setClickable(false);
            mBtnRebate.setEnabled(false);
        }
        gameItem = (GameDetailsBean) getIntent().getSerializableExtra("gameItem");
        tvAdvisoryTitle.setText(item.getTitle());
        int starttime = item.getStarttime();
        int endtime = item.getEndtime();
        tv_advisory_time.setText(CommonUtils.formatEpochSeconds(starttime, "yyyy-MM-dd") + "--" + CommonUtils.formatEpochSeconds(endtime, "MM.dd"));
        // An endtime of 0 replaces the range with a fixed text. Otherwise the start is shown as a
        // full date and the end as month and day only, joined by "--".
        if (endtime == 0) {
            tv_advisory_time.setText("永久有效");
        } else {
            tv_advisory_time.setText(CommonUtils.formatEpochSeconds(starttime, "yyyy-MM-dd") + "--" + CommonUtils.formatEpochSeconds(endtime, "MM.dd"));
        }
        activityType.setText(item.getType_name());
        explain.setText(item.getActivity_description());
        reward.setText(item.getReward_type_name());
        isEnd.setText(item.getTime_state());
        // A pid_type of 0 on the item picks the first label; every other value picks the second.
        grant.setText(item.getPid_type() == 0 ? "申请发放" : "自动发放");
        // TextUtils.isEmpty is true for null and for an empty string, so either one hides the
        // whole row.
        llActivityType.setVisibility(TextUtils.isEmpty(item.getType_name()) ? View.GONE : View.VISIBLE);
        llActivityReward.setVisibility(TextUtils.isEmpty(item.getReward_type_name()) ? View.GONE : View.VISIBLE);
        llActivityExplain.setVisibility(TextUtils.isEmpty(item.getActivity_description()) ? View.GONE : View.VISIBLE);

        String url = item.getherf();
        Log.d("web", "内容" + url);
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser. The WebChromeClient handles browser-UI callbacks such as JavaScript dialogs.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        // A bt_type_id of 1 hides the apply button and 2 or 3 show it; any other value leaves it
        // as it was.
        int bt_type_id = item.getBt_type_id();
        if (bt_type_id == 1) {
            mBtnRebate.setVisibility(View.GONE);
        } else if (bt_type_id == 2) {
            mBtnRebate.setVisibility(View.VISIBLE);
        } else if (bt_type_id == 3) {
            mBtnRebate.setVisibility(View.VISIBLE);
        }
        // Runs after the bt_type_id check and sets visibility again from the "pid_type" extra: "1"
        // hides the button, and any other value shows it.
        String pid_type = getIntent().getStringExtra("pid_type");
        if(pid_type.equals("1")){
            mBtnRebate.setVisibility(View.GONE);
        }else{
            mBtnRebate.setVisibility(View.VISIBLE);

        }
    }


}
