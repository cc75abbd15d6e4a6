/*
 * Runs the withdrawal form: it shows the available amount passed in by the caller, previews the
 * fee for the chosen amount, requests an SMS code for the stored user's mobile, and submits the
 * withdrawal. Network replies come back through onSuccess2 and are routed by the tag string given
 * to NetKit.post2: "advance" for the code request and "withdrawal" for the submission. Text
 * watchers keep nameFilled and accountFilled current, and both the button dimming and the confirm
 * click read those two flags. A successful submission hands the returned record to
 * WithdrawalSuccessActivity and closes this screen.
 */
package com.galsavel.gameapp.ui.activity.share;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.share.adapter.WithdrawalAdapter;
import com.galsavel.gameapp.ui.activity.web.ZeroAndGmRuleActivity;

import app.advance.AdvanceRecord;
import alnono.WithdrawalMoneyCallback;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.CountdownHandler;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

public class WithdrawalActivity extends BaseTitleBarActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_rule_1)
    public TextView rule;
    @BindView(R.id.tv_money)
    public TextView money;
    @BindView(R.id.tv_money_withdrawal)
    public TextView withdrawal_toast;
    @BindView(R.id.ed_name)
    public EditText alipayName;
    @BindView(R.id.ed_account)
    public EditText alipayAccount;
    @BindView(R.id.ed_code)
    public EditText code;
    @BindView(R.id.tv_get_code)
    public TextView getCode;
    @BindView(R.id.tv_sure)
    public TextView sure;

    /**
     * Built from the "withdrawal" reply and passed on as an intent extra; null until that reply
     * arrives.
     */
    public AdvanceRecord withdrawalInfo;
    public RecyclerView recyclerView;
    public WithdrawalAdapter adapter;
    /**
     * Mobile of the stored user, read once in initData; it stays null when no user is stored, and
     * then a get-code click sends nothing.
     */
    public String mobile;
    /**
     * Whether the name and account fields currently hold any text; InputWatcher keeps them updated
     * and the confirm click checks both.
     */
    public boolean nameFilled, accountFilled;
    /**
     * Available amount from the caller's "Advance" extra; it is shown as given and parsed only on
     * confirm.
     */
    public String advanceAmount;
    /**
     * Amount that will be submitted, set only through updateFeeText; initView starts it at 100.
     */
    public double advanceMoney;
    /**
     * Fee fraction derived from brokerageCents, e.g. 5 becomes 0.05.
     */
    public double brokerageRate;
    public int brokerageCents;
    /**
     * Checked in onSuccess2, where a countdown is started only while it equals 60.
     */
    public int countdown = 60;
    public CountdownHandler<TextView> countdownHandler;

    @Override
    public final int getLayout() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public final void initData() {
        UserInfo informationsBean = AuthUtils.getUser();
        if (informationsBean == null) {
            return;
        }
        mobile = informationsBean.mobile;

    }

    @Override
    public final void initToolbar() {
        setupTitleBar(mToolbar, "提现");
    }

    @Override
    public final void initView() {
        updateSureButton();
        rule.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        advanceAmount = intent.getStringExtra("Advance");

        money.setText(advanceAmount);

        // A missing "cashBrokerage" extra defaults to 0, which gives a zero fee rate and a fee of
        // .00.
        brokerageCents = intent.getIntExtra("cashBrokerage", 0);
        brokerageRate = Double.parseDouble(String.valueOf(brokerageCents)) / 100;

        recyclerView = this.findViewById(R.id.withdrawal_recycler);
        GridLayoutManager levelManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(levelManager);
        adapter = new WithdrawalAdapter(this, new WithdrawalMoneyCallback(this));
        recyclerView.setAdapter(adapter);

        // 实时更新确定按钮
        alipayName.addTextChangedListener(new InputWatcher(alipayName));
        alipayAccount.addTextChangedListener(new InputWatcher(alipayAccount));

        // Runs after brokerageRate is set above, so the first preview uses the passed rate; it
        // also sets advanceMoney to 100 before any amount is picked.
        updateFeeText(100);
    }

    /**
     * Stores the amount and shows fee = amount × brokerageRate and the net amount left after the
     * fee. With rate 0.05 and amount 100, the text shows a fee of 5.00 and 95.00 received. The
     * ".00" pattern always prints two decimals but no leading zero, so 0.5 prints as ".50".
     */
    public final void updateFeeText(double amount) {
        this.advanceMoney = amount;
        DecimalFormat df = new DecimalFormat(".00");
        withdrawal_toast.setText("本次提现手续费：" + df.format(amount * brokerageRate) + "（实际到账金额" +
                df.format(amount - amount * brokerageRate) + "）");
    }

    @Override
    public final void onSuccess2(String result, String tag) {
        // Any JSON parse error, or a missing "data" object that makes the chained call fail, ends
        // in the catch; it is only printed and the screen stays unchanged.
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("msg");
            // A non-200 code shows the server's msg as a toast for either tag.
            if (code == 200) {
                if ("advance".equals(tag)) {
                    int status = jsonObject.optJSONObject("data").optInt("status");
                    // Status 0 is only logged; status 1 also starts the countdown on the get-code
                    // view.
                    if (status == 0) {
                        CommonUtils.logDebug(TAG, "验证码发送失败");
                    } else if (status == 1) {
                        CommonUtils.logDebug(TAG, "验证码发送成功");
                        // A new CountdownHandler is created only while countdown equals 60; the
                        // empty message sent after it queues its first tick.
                        if (countdown == 60) {
                            // CountdownHandler runs the ticks (any kind but 12 is this screen).
                            countdownHandler = new CountdownHandler<>(getCode,
                                    new app.click.ListenerByKind(this, 13));
                            countdownHandler.sendEmptyMessage(0);
                        }
                    }
                } else if ("withdrawal".equals(tag)) {
                    // Copies the reply's data fields into a record that the success screen reads
                    // back.
                    withdrawalInfo = new AdvanceRecord();
                    JSONObject json = jsonObject.optJSONObject("data");
                    withdrawalInfo.setAdvanceMoney(json.optString("advanceMoney"));
                    withdrawalInfo.setServiceCharge(json.optString("serviceCharge"));
                    withdrawalInfo.setAdvanceTime(json.optLong("advanceTime"));
                    withdrawalInfo.setAdvanceType(json.optString("advanceType"));
                    withdrawalInfo.setAdvanceName(json.optString("advanceName"));
                    withdrawalInfo.setAdvanceAccount(json.optString("advanceAccount"));
                    // The success screen reads this with getSerializableExtra("withdrawal"), and
                    // finish() removes the form from the back stack.
                    Intent intent = new Intent(WithdrawalActivity.this, WithdrawalSuccessActivity.class);
                    intent.putExtra("withdrawal", withdrawalInfo);
                    startActivity(intent);
                    finish();
                }
            } else {
                CommonUtils.logDebug("PSY", "请求失败");
                CommonUtils.showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failed requests get no handling here; the form stays as it is.
     */
    @Override
    public final void onFailure(String result, String tag) {

    }

    @Override
    public final void onFinish2() {

    }


    /**
     * The generated binding attaches debouncing listeners to these three ids, and each forwards
     * here, where the view id picks the action.
     */
    @OnClick({
            R.id.tv_rule_1, R.id.tv_get_code, R.id.tv_sure
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule_1:
                Intent intent = new Intent(WithdrawalActivity.this, ZeroAndGmRuleActivity.class);
                // The rule page receives the raw cents value as a string under "Rule".
                intent.putExtra("Rule", String.valueOf(brokerageCents));
                startActivity(intent);
                break;
            case R.id.tv_get_code:
                CommonUtils.logError(TAG, "advance");

                // Both values are trimmed, so whitespace-only input counts as empty and gets the
                // matching prompt.
                String name = app.util2.StringHelper.trimmedText(alipayName);
                String account = app.util2.StringHelper.trimmedText(alipayAccount);
                if (TextUtils.isEmpty(name)) {
                    CommonUtils.showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    CommonUtils.showToast("请输入支付宝账号");
                    return;
                }
                // Without a stored mobile the request is skipped and no message is shown.
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("type", "advance");
                // The "advance" tag routes the reply to the SMS branch of onSuccess2.
                NetKit.post2(ApiUrls.advanceUrl, this, params, "advance");
                CommonUtils.logDebug(TAG, "发送验证码");
                break;
            case R.id.tv_sure:
                // Uses the same flags that dim the button, so a click on the dimmed button does
                // nothing.
                if (!nameFilled || !accountFilled) break;
                // "0" is rejected early; otherwise the available string is parsed and compared
                // with the selected amount. For example, available "50.00" with 100 selected shows
                // the insufficient-quota toast, while "150" goes on to the code check.
                if ("0".equals(advanceAmount)) {
                    CommonUtils.showToast("提现额度不足");
                } else if (Double.parseDouble(advanceAmount) < advanceMoney) {
                    CommonUtils.showToast("提现额度不足");
                } else {
                    String smsCode = app.util2.StringHelper.trimmedText(code);
                    if ("".equals(smsCode)) {
                        CommonUtils.showToast("请输入验证码");
                    } else {
                        String rName = app.util2.StringHelper.trimmedText(alipayName);
                        String rAccount = app.util2.StringHelper.trimmedText(alipayAccount);
                        // The user is read again here to get the current token; if none is stored,
                        // the click ends without feedback.
                        UserInfo informationsBean = AuthUtils.getUser();
                        CommonUtils.logError(TAG, "withdrawal");
                        if (informationsBean != null) {
                            try {
                                HashMap<String, String> requestParams = new HashMap<>();
                                requestParams.put("token", informationsBean.token);
                                // The amount is sent as Java's double text, e.g. 100.0.
                                requestParams.put("advance_money", String.valueOf(advanceMoney));
                                requestParams.put("advance_type", "1");
                                requestParams.put("name", rName);
                                requestParams.put("advance_account", rAccount);
                                requestParams.put("sms_code", smsCode);
                                // The "withdrawal" tag routes the reply to the branch that opens
                                // the success screen.
                                NetKit.post2(ApiUrls.withdrawalUrl, this, requestParams, "withdrawal");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only changes opacity, 1.0 when both fields are filled and 0.2 otherwise; the view stays
     * clickable and onClick does the blocking.
     */
    public final void updateSureButton() {
        sure.setAlpha(nameFilled && accountFilled ? 1.0f : 0.2f);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter = null;
        }
        // Clears queued countdown messages so none run against this activity after it is
        // destroyed.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * One watcher is attached to each field. It tells the two apart by comparing the watched
     * view's id with each field's id, updates the matching flag, and then refreshes the button.
     */
    public final class InputWatcher implements TextWatcher {
        public EditText editText;

        public InputWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // 实时更新确定按钮
            if (editText.getId() == alipayAccount.getId()) {
                accountFilled = !TextUtils.isEmpty(s);
            } else if (editText.getId() == alipayName.getId()) {
                nameFilled = !TextUtils.isEmpty(s);
            }
            updateSureButton();
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }
}
