/*
 * Shows a rule page whose text is chosen by the Rule intent extra, with a back button that
 * finishes the activity. Four named keys select string resources; any other value is read as a
 * whole-number fee percentage and placed into a fixed withdrawal notice. The network callbacks are
 * left empty.
 */
package com.galsavel.gameapp.ui.activity.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;

import java.util.Objects;

import app.util2.StatusBarUtils;

public class ZeroAndGmRuleActivity extends BaseActivityTwo {

    @BindView(R.id.tv_table_title)
    public TextView tvTableTitle;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_back)
    public ImageView back;
    @BindView(R.id.rule_text)
    public TextView ruleText;

    @Override
    public final void initView() {
        tvTableTitle.setText("规则详情");
        StatusBarUtils.fitStatusBar(this, statusBar);


        // 其他取值按提现手续费百分比处理
        String extraValue = getIntent().getStringExtra("Rule");
        // A missing Rule extra throws NullPointerException here, before any rule text is set.
        switch (Objects.requireNonNull(extraValue)) {
            case "zeroRules":
                ruleText.setText(R.string.zero_rules);
                break;
            case "GMRules":
                ruleText.setText(R.string.gm_rules);
                break;
            case "648Rules":
                ruleText.setText(R.string.rules_648);
                break;
            case "EarnRule":
                // Only EarnRule replaces the title set above.
                tvTableTitle.setText("收益规则");
                ruleText.setText(R.string.rule_earn);
                break;
            default:
                // Example: the extra "5" shows 5% as the fee for each withdrawal; a value that is
                // not a whole number makes parseInt throw NumberFormatException.
                ruleText.setText("1.提现需绑定手机号并实名认证。\n2.提现单笔手续费为本次提现金额的“" + Integer.parseInt(extraValue) + "%”。 \n3.每笔收益进入账户后会有7天的冻结期，收益刷新时间为每日0点，7天冻结期结束后方可提现。 \n4.提现到账时间为7个工作日之内。");
                break;

        }
    }

    @Override
    public final void initData() {

    }

    @Override
    public final int getLayout() {
        return R.layout.activity_zero_and_gm_rules;
    }

    @Override
    public final void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public final void onSuccess2(String result, String tag) {

    }

    @Override
    public final void onFailure(String msg, String tag) {

    }

    @Override
    public final void onFinish2() {

    }
}
