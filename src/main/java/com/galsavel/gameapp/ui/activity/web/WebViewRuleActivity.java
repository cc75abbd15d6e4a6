/*
 * Screen that shows a coupon rule text, passed in by the starting Intent, under a fixed title,
 * with a back icon that closes it. The network callbacks and initData are empty, so in this code
 * the screen loads nothing of its own.
 */
package com.galsavel.gameapp.ui.activity.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseActivityTwo;

import app.util2.StatusBarUtils;

public class WebViewRuleActivity extends BaseActivityTwo {

	@BindView(R.id.tv_table_title)
	public TextView tvTableTitle;
	@BindView(R.id.status_bar)
	public View statusBar;
	@BindView(R.id.iv_back)
	public ImageView back;
	@BindView(R.id.rule_text)
	public TextView ruleText;

	@Override
	public final void onSuccess2(String result, String tag) {

	}

	@Override
	public final int getLayout() {
		return R.layout.activity_zero_and_gm_rules;
	}

	@Override
	public final void onFinish2() {

	}

	@Override
	public final void initData() {

	}

	@Override
	public final void initView() {
		tvTableTitle.setText("规则详情");
		StatusBarUtils.fitStatusBar(this, statusBar);

		// A missing CouponRule extra gives null, and TextView shows null as empty text.
		String ruletext = getIntent().getStringExtra("CouponRule");
		ruleText.setText(ruletext);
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
	public final void onFailure(String e, String tag) {

	}
}
