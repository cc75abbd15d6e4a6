/*
 * Rebate application hub for one game. The game bean and a btId come from the starting Intent, and
 * the game's id is posted to fetch a list of frequently asked questions, which fills recProblem
 * through ProblemAdapter. One click listener sends taps to the application form (or to login when
 * no user is signed in), the rebate record list, the tutorial or the full problem page, all keyed
 * by the same game id. The checkbox writes its state to shared preferences.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.question.adapter.ProblemAdapter;

import network.ApiUrls;
import network.NetKit;

import model.GameDetailsBean;
import model.ProblemBean;
import model.UserInfo;

import app.util2.AppManager;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import navigation.ActivityNavigator;

/**
 * 申请返利的页面
 */
public class OrderHelpActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_goApply)
    public TextView tv_goApply;
    @BindView(R.id.check_box)
    public CheckBox checkBox;
    @BindView(R.id.ll_record)
    public LinearLayout llRecord;
    @BindView(R.id.ll_teaching)
    public LinearLayout llTeaching;
    @BindView(R.id.ll_problem)
    public LinearLayout llProblem;
    @BindView(R.id.rec_problem)
    public RecyclerView recProblem;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    /**
     * user is fetched in handleIntentBundle and fetched again from AuthUtils on each apply click.
     */
    public UserInfo user;
    /**
     * Deserialized from the "gameItem" extra; initData and every click branch except the record
     * list read its id, so it must be present.
     */
    public GameDetailsBean gameItem;
    /**
     * Read from the "btId" extra, 0 when that extra is absent, and passed unchanged to
     * ApplyRebateActivity.
     */
    public int btId;

    @Override
    public int getLayout() {
        return R.layout.activity_rebate_help;
    }

    @Override
    public void initToolbar() {
        setupTitleBar(mToolbar, "返利申请");
    }

    @Override
    public void initView() {
        // Registers this activity with the AppManager singleton.
        AppManager.getInstance().addActivity(this);
        recProblem.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // Needs gameItem, which handleIntentBundle already stored. The id is sent as a string, and
        // the reply is matched by the "getBtproblemApply" tag.
        int game_id = gameItem.getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", "" + game_id);
        NetKit.post2(ApiUrls.GET_BT_PROBLEM_APPLY, OrderHelpActivity.this, map, "getBtproblemApply");
    }

    @Override
    public void handleIntentBundle(@Nullable Bundle bundle) {
        btId = getIntent().getIntExtra("btId", 0);
        gameItem = (GameDetailsBean) getIntent().getSerializableExtra("gameItem");
        // Calling toString on gameItem makes a missing "gameItem" extra throw as soon as the page
        // opens.
        CommonUtils.logDebug(tag, "返利过渡页面获取游戏详情的bean" + gameItem.toString());
        user = AuthUtils.getUser();
    }

    @Override
    public void initListener() {
        View.OnClickListener clickListener = v -> {
            switch (v.getId()) {
                case R.id.tv_goApply:
                    // A user who signed in after the page opened is seen here. With no user, a
                    // toast is shown and the login screen opens in place of the form.
                    user = AuthUtils.getUser();
                    if (user != null) {
                        startActivity(new Intent(activity, ApplyRebateActivity.class).putExtra("gameItem", gameItem).putExtra("btId", btId));
                    } else {
                        CommonUtils.showToast("请先登陆~");
                        startActivity(new Intent(activity, LoginVerActivity.class));
                    }
                    break;
                case R.id.ll_record:
                    // Opens RebateOrderActivity with the extra "tag" set to "1".
                    startActivity(new Intent(activity, RebateOrderActivity.class).putExtra("tag", "1"));
                    break;
                case R.id.ll_teaching:
                    ActivityNavigator.openTutorial(activity, "game_id", "" + gameItem.getId());
                    break;
                case R.id.ll_problem:
                    startActivity(new Intent(activity, ProblemActivity.class).putExtra("game_id", "" + gameItem.getId()));
                    break;
            }
        };
        tv_goApply.setOnClickListener(clickListener);
        llRecord.setOnClickListener(clickListener);
        llTeaching.setOnClickListener(clickListener);
        llProblem.setOnClickListener(clickListener);
        // Writes to the "apply_ischecked" key: false when the box becomes checked and true when it
        // is cleared. commit writes synchronously.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                new PrefsStore(OrderHelpActivity.this).prefs.edit().putBoolean("apply_ischecked", false).commit();
            } else {
                new PrefsStore(OrderHelpActivity.this).prefs.edit().putBoolean("apply_ischecked", true).commit();
            }
        });
    }

    @Override
    public void onSuccess2(String result, String methdName) {
        if (methdName.equals("getBtproblemApply")) {
            CommonUtils.logDebug(tag, result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The raw code is compared with 200 directly here, without going through
                // ErrorCodeHandler.
                if (jsonObject.optInt("code") == 200) {
                    // Each list entry becomes a ProblemBean with id, title, hearf, content and
                    // description, and a new adapter replaces any earlier one.
                    JSONArray listObject = jsonObject.optJSONObject("data").optJSONArray("list");
                    ArrayList<ProblemBean> problemBeans = new ArrayList<>();
                    for (int i = 0; i < listObject.length(); i++) {
                        ProblemBean problemBean = new ProblemBean();
                        problemBean.setId(listObject.optJSONObject(i).optInt("id"));
                        problemBean.setTitle(listObject.optJSONObject(i).optString("title"));
                        problemBean.setHearf(listObject.optJSONObject(i).optString("hearf"));
                        problemBean.setContent(listObject.optJSONObject(i).optString("content"));
                        problemBean.setDescription(listObject.optJSONObject(i).optString("description"));
                        problemBeans.add(problemBean);
                    }
                    ProblemAdapter adapter = new ProblemAdapter(problemBeans);
                    recProblem.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are ignored, so recProblem keeps whatever adapter it had, or none.
     */
    @Override
    public void onFailure(String errorMsg, String methdName) {

    }

    @Override
    public void onFinish2() {

    }
}
