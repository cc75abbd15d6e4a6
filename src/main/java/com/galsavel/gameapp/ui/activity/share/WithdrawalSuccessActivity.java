/*
 * Shows a completed withdrawal from the AdvanceRecord that WithdrawalActivity passes under the
 * "withdrawal" extra, and offers a button back to MainActivity. initData writes into the bound
 * text views, so binding must have run before it. With no extra, initData returns and the layout's
 * own text stays. The network callbacks are empty because this screen sends no requests.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.MainActivity;

import java.text.DecimalFormat;

import app.advance.AdvanceRecord;
import app.util2.CommonUtils;

public class WithdrawalSuccessActivity extends BaseTitleBarActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_advanceMoney)
    public TextView tv_advanceMoney;
    @BindView(R.id.tv_serviceCharge)
    public TextView tv_serviceCharge;
    @BindView(R.id.tv_advanceTime)
    public TextView tv_advanceTime;
    @BindView(R.id.tv_advanceType)
    public TextView tv_advanceType;
    @BindView(R.id.tv_advanceName)
    public TextView tv_advanceName;
    @BindView(R.id.tv_advanceAccount)
    public TextView tv_advanceAccount;
    @BindView(R.id.tv_back_menu)
    public TextView tv_back_to_menu;

    public AdvanceRecord withdrawalInfo;

    @Override
    public final int getLayout() {
        return R.layout.activity_withdrawal_success;
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // The cast matches the AdvanceRecord that WithdrawalActivity stores under this key.
        withdrawalInfo = (AdvanceRecord) intent.getSerializableExtra("withdrawal");

        if (withdrawalInfo == null) {
            return;
        }
        DecimalFormat df = new DecimalFormat(".00");
        // The amount string is parsed and reformatted to two decimals, e.g. "12.5" shows as
        // ¥12.50, while the service charge below is shown exactly as received.
        tv_advanceMoney.setText("¥" + df.format(Double.parseDouble(withdrawalInfo.getAdvanceMoney())));
        tv_serviceCharge.setText("¥" + withdrawalInfo.getServiceCharge());
        // advanceTime holds the long read from the reply's "advanceTime" field and is formatted
        // with the yyyy-MM-dd pattern.
        tv_advanceTime.setText(CommonUtils.formatEpochSeconds(withdrawalInfo.getAdvanceTime(),"yyyy-MM-dd"));
        tv_advanceType.setText(withdrawalInfo.getAdvanceType());
        tv_advanceName.setText(withdrawalInfo.getAdvanceName());
        tv_advanceAccount.setText(withdrawalInfo.getAdvanceAccount());

    }

    @Override
    public final void initToolbar() {
        setupTitleBar(mToolbar, "提现详情");
    }

    @Override
    public final void initView() {
        tv_back_to_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent();
                // CLEAR_TOP: if MainActivity is already in the task, the activities above it are
                // closed instead of a new copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(WithdrawalSuccessActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public final void onSuccess2(String result, String tag) {

    }

    @Override
    public final void onFailure(String result, String tag) {

    }

    @Override
    public final void onFinish2() {

    }
}
