/*
 * Shows an existing rebate order for editing and sends it back to the server. initData reads the
 * BtOrderBean passed as the "item" extra and the logged-in user. It fills the form, keeps the
 * order's identifiers in fields, and asks SUB_LIST for the game's sub-accounts. Every response
 * comes back to responseCallback, which picks a branch by the flag string handed to NetKit.post2.
 * The SUB_LIST branch fills nicknames and subAccounts for the sub-account picker. The submit
 * button checks the form and posts it to BT_CREATE along with the stored fields, so initData must
 * have run first.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import callback.ResultCallback;

import picker.OptionPickerBuilder;

import picker.OptionListDialog;
import picker.DateDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.rebate.ui.DismissOnlyListener;
import app.rebate.ui.RebateDialogListener;
import app.rebate.ui.SubmitRebateDateListener;
import app.rebate.ui.SubmitRebateDialogListener;

import app.util2.ActivityInjector;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.ThrottledClickListener;

import model.BtOrderBean;
import model.TextPairItem;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

public class SubmitRebateActivity extends BaseTitleBarActivity {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Both lists stay null until the first successful SUB_LIST response. The sub-account picker
     * passes nicknames to its dialog unchanged.
     */
    public ArrayList<String> nicknames;
    public ArrayList<TextPairItem> subAccounts;
    @BindView(R.id.et_selfname)
    public TextView et_selfname;
    @BindView(R.id.et_recharge_little)
    public TextView et_recharge_little;
    @BindView(R.id.et_game_service)
    public EditText et_game_service;
    @BindView(R.id.et_role_name)
    public EditText et_role_name;
    @BindView(R.id.et_role_id)
    public EditText et_role_id;
    @BindView(R.id.et_recharge_money)
    public TextView et_recharge_money;
    @BindView(R.id.etremarks)
    public EditText etremarks;
    @BindView(R.id.icon_mark)
    public ImageView icon_mark;
    @BindView(R.id.tv_remarks_constraint)
    public TextView tvRemarksConstraint;

    @BindView(R.id.rel_limited)
    public RelativeLayout rel_limited;

    @BindView(R.id.rel_daily)
    public RelativeLayout rel_daily;

    @BindView(R.id.et_recharge_time1)
    public TextView et_recharge_time1;

    @BindView(R.id.btnSubmit)
    public Button mBtnSubmit;
    @BindView(R.id.toolbar_image)
    public ImageView mToolbarImage;
    @BindView(R.id.toolbar_btn)
    public RelativeLayout mToolbarBtn;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public String logTag = "ResubmissionActivity";
    /**
     * token, uid, title and btOrderNumber come from the user and the order in initData and are
     * sent back unchanged on submit. startTime is overwritten there with its formatted display
     * text.
     */
    public String token, uid, title, btOrderNumber, startTime;
    public int btId;

    /**
     * gameId is only set inside initData's token branch, so without a token it keeps its default
     * of 0 for the SUB_LIST request.
     */
    public int gameId;


    /**
     * Bound to toolbar_btn through ToolbarClickListener. It shows a small menu popup with record,
     * tutorial and problem rows near the top of the screen.
     */
    @OnClick({R.id.toolbar_btn})
    public void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.pop_top_layout, null);
        LinearLayout ll_record = (LinearLayout) view.findViewById(R.id.ll_record);
        LinearLayout ll_teachering = (LinearLayout) view.findViewById(R.id.ll_teachering);
        LinearLayout ll_problem = (LinearLayout) view.findViewById(R.id.ll_problem);
        AlertDialog dialog = builder.setView(view).create();
        dialog = builder.show();
        //设置弹窗显示位置
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // x and y are pixel offsets from the gravity set below. The width is converted from 200
        // dp, so a screen with density 3.0 gets 600 px.
        lp.x = 500; // 新位置X坐标
        lp.y = 100; // 新位置Y坐标
        lp.width = DensityUtil.dip2px(200); // 宽度
        // A dim amount of 0 leaves the screen behind the popup undimmed.
        lp.dimAmount = 0f; //设置窗口背景黑暗度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.TOP);

        dialog.show();

        // 设置各个控件的点击响应
        RebateDialogListener listener = new RebateDialogListener(this, dialog);
        ll_record.setOnClickListener(listener);
        ll_teachering.setOnClickListener(listener);
        ll_problem.setOnClickListener(listener);

    }


    /// 回调
    public ResultCallback responseCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String result, String flag) {
            if (flag.equals("getSubListRemention")) { //选择小号弹窗
                CommonUtils.logDebug(logTag, result);
                try {
                    JSONObject dataJson = new JSONObject(result);
                    int code = dataJson.optInt("code");
                    String msg = dataJson.optString("msg");
                    // The lists are rebuilt only when handleErrorCode returns 200. Any other
                    // result leaves the previous lists, or null, in place.
                    if (ErrorCodeHandler.handleErrorCode(code, msg, "getSubListRemention") == 200) {
                        // New lists replace the old ones rather than growing them. Both are filled
                        // in the same order, so position i in nicknames is the same account as
                        // position i in subAccounts. An empty list leaves both empty but
                        // non-null. SUB_LIST answers the array itself in data, as ApplyRebateActivity
                        // reads it.
                        subAccounts = new ArrayList<>();
                        nicknames = new ArrayList<>();
                        JSONArray array = dataJson.optJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject data = array.optJSONObject(i);
                            TextPairItem subAccount = new TextPairItem();
                            data.optInt("game_id");
                            subAccount.text = data.optString("nickname");
                            subAccount.value = data.optString("uid");
                            data.optInt("status");
                            data.optString("createtime");
                            nicknames.add(data.optString("nickname"));
                            subAccounts.add(subAccount);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (flag.equals("getGameBtAppApply")) {

                CommonUtils.logDebug(logTag, result);
                try {
                    JSONObject dataJson = new JSONObject(result);
                    int code = dataJson.optInt("code");
                    String msg = dataJson.optString("msg");
                    if (ErrorCodeHandler.handleErrorCode(code, msg, "getGameBtAppApply") == 200) {

                        // money is read through toString, so both a JSON number and a numeric
                        // string parse. For example, 30 or "30" both become 30.0.
                        JSONObject data = dataJson.optJSONObject("data");
                        double money = Double.parseDouble(data.opt("money").toString());
                        CommonUtils.logDebug(logTag, "通过小号获取的double类型的充值金额：" + money);

                        // Concatenating the double shows the decimal form, so 30 is displayed as
                        // "30.0", and that text is what submit later parses and sends.
                        et_recharge_money.setText(money + "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (flag.equals("setBtcreate")) {
                CommonUtils.logDebug(logTag, result);
                String msg = null;
                try {
                    msg = new JSONObject(result).optString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                CommonUtils.showToast(msg);
                // Success is recognised only by this exact msg text, not by the response code. The
                // literal is on the left, so a null msg simply fails the check.
                if ("上传成功".equals(msg)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SubmitRebateActivity.this);

                    View viewDiag = View
                            .inflate(SubmitRebateActivity.this, R.layout.pop_success_apply_layout, null);
                    TextView tv_back = (TextView) viewDiag.findViewById(R.id.tv_back);
                    RelativeLayout rel_item = (RelativeLayout) viewDiag.findViewById(R.id.rel_item);
                    builder.setView(viewDiag).create();

                    AlertDialog finalDialog = builder.show();
                    // Touches outside the success dialog don't close it; it is 350 dp wide and as
                    // tall as its content.
                    finalDialog.setCanceledOnTouchOutside(false);
                    finalDialog.getWindow().setLayout(DensityUtil.dip2px(350), ViewGroup.LayoutParams.WRAP_CONTENT);
                    SubmitRebateDialogListener listener = new SubmitRebateDialogListener(SubmitRebateActivity.this, finalDialog);

                    // 设置各个控件的点击响应
                    tv_back.setOnClickListener(listener);
                    rel_item.setOnClickListener(listener);

                }

            }

        }

        // Failures and the finish event are ignored: no toast, no retry, and the form keeps its
        // values.
        @Override
        public void onFailure(String ex, String flag) {

        }

        @Override
        public void onFinish2() {

        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_rebate_submit;
    }

    @Override
    public void initView() {
        ActivityInjector.getInstance().addActivity(SubmitRebateActivity.this);

    }

    /**
     * Fills the form from the order and then requests the sub-account list. Any exception in the
     * block is only logged. For example, a missing "item" extra makes order null and stops at
     * getBt_id, which leaves the form empty and skips the request.
     */
    @Override
    public void initData() {
        try {
            Intent intent = getIntent();
            BtOrderBean order = (BtOrderBean) intent.getSerializableExtra("item");
            UserInfo userInfo = AuthUtils.getUser();

            btId = order.getBt_id();

            token = userInfo.token;
            // With no token the login screen is started and the fields stay empty. The SUB_LIST
            // request below still runs, with gameId at its default.
            if (token != null) {
                uid = order.getUid();
                String nickname = order.getNickname();
                String game_server = order.getGame_server();
                String role_id = order.getRole_id();
                String role_name = order.getRole_name();
                String recharge_money = order.getRecharge_money();
                String remarks = order.getRemarks();
                title = order.getTitle();
                btOrderNumber = order.getBtordernumber();

                String game_name = order.getGame_name();
                gameId = order.getGame_id();
                startTime = order.getStarttime();

                et_selfname.setText(game_name);
                et_recharge_little.setText(nickname);
                et_game_service.setText(game_server);
                et_role_name.setText(role_name);
                et_role_id.setText(role_id + "");
                // startTime must be an integer string. It is replaced by its yyyy-MM-dd text, and
                // a non-integer throws into the catch below, skipping the SUB_LIST request.
                startTime = CommonUtils.formatEpochSeconds(Integer.parseInt(startTime), "yyyy-MM-dd");
                et_recharge_time1.setText(startTime);
                // Only the start-date row is shown; rel_daily is hidden and has no handler in this
                // class.
                rel_limited.setVisibility(View.VISIBLE);
                rel_daily.setVisibility(View.GONE);

                et_recharge_money.setText(recharge_money);
                etremarks.setText(remarks);
            } else {
                this.startActivity(new Intent(this, LoginVerActivity.class));
            }
            // This request runs whether or not a token was found, and its answer lands in the
            // "getSubListRemention" branch.
            Map<String, String> params = new HashMap<>();
            params.put("game_id", gameId + "");
            params.put("token", userInfo.token);

            NetKit.post2(ApiUrls.SUB_LIST, responseCallback, params, "getSubListRemention");
        } catch (Exception e) {
            CommonUtils.logDebug(logTag, e.toString());
        }

    }


    @Override
    public void initListener() {
        // Reads every field at click time, checks the required ones and the amount, and posts the
        // form to BT_CREATE. The answer is handled by the "setBtcreate" branch.
        mBtnSubmit.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {
                String selfName = et_selfname.getText().toString();
                String rechargeLittle = et_recharge_little.getText().toString();
                String gameService = et_game_service.getText().toString();
                String roleName = et_role_name.getText().toString();
                String roleId = et_role_id.getText().toString();
                String rechargeMoney = et_recharge_money.getText().toString();
                String remarks = etremarks.getText().toString();
                String rechargeTime = et_recharge_time1.getText().toString();

                // Role ID and remarks are optional and are sent even when empty. Every other field
                // listed here must be non-empty.
                if ((TextUtils.isEmpty(selfName))
                        || (TextUtils.isEmpty(gameService))
                        || (TextUtils.isEmpty(rechargeLittle))
                        || (TextUtils.isEmpty(roleName))
                        || (TextUtils.isEmpty(rechargeMoney))
                        || (TextUtils.isEmpty(rechargeTime))) {
                    CommonUtils.showToast("请把必填项填写完整~~");
                } else {
                    Map<String, String> params = new HashMap<>();
                    // bt_status is always 2 here. bt_id and btordernumber tie the submission to
                    // the order loaded in initData.
                    params.put("bt_status", 2 + "");
                    params.put("game_id", gameId + "");
                    params.put("token", token);
                    params.put("uid", uid);
                    params.put("title", title);
                    params.put("game_server", gameService);
                    params.put("role_name", roleName);
                    params.put("role_id", roleId);
                    params.put("recharge_money", rechargeMoney);
                    params.put("remarks", remarks);
                    params.put("bt_id", btId + "");
                    // starttime is the displayed yyyy-MM-dd text, not the integer the order came
                    // with.
                    params.put("starttime", rechargeTime);
                    params.put("btordernumber", btOrderNumber);

                    // The amount must parse to more than zero. For example, "0.00" gives 0 and
                    // shows a toast, while "12.5" posts.
                    double money = Double.parseDouble(rechargeMoney);
                    if (money > 0) {
                        NetKit.post2(ApiUrls.BT_CREATE, responseCallback, params, "setBtcreate");
                    } else {
                        CommonUtils.showToast("充值金额不能为0~");
                    }
                }

            }

            // Clicks that the throttle routes here do nothing, so quick repeat taps send no extra
            // request.
            @Override
            public void onRapidClick() {

            }
        });

        // Opens a single-list picker over nicknames, and the selection goes to a
        // SubmitRebateDateListener for this activity. The list reflects whatever the last
        // successful SUB_LIST response set.
        et_recharge_little.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//新版单列选择器

                SubmitRebateDateListener listener = new SubmitRebateDateListener(SubmitRebateActivity.this);
                OptionPickerBuilder options = new OptionPickerBuilder(1);
                options.context = SubmitRebateActivity.this;
                options.selectListener = listener;
                OptionListDialog picker = new OptionListDialog<>(options);
                picker.setPicker(nicknames);
                picker.applyCurrentSelection();
                picker.show();
            }
        });

        // 小号获取：优惠点击小图标弹窗标记
        icon_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builderRebateDetails = new AlertDialog.Builder(SubmitRebateActivity.this);
                View viewDiag = View
                        .inflate(SubmitRebateActivity.this, R.layout.pop_mark, null);
                TextView tv_back = (TextView) viewDiag.findViewById(R.id.tv_back);

                AlertDialog dialog = null;
                dialog = builderRebateDetails.setView(viewDiag).create();
                dialog = builderRebateDetails.show();
                dialog.getWindow().setLayout(DensityUtil.dip2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
                tv_back.setOnClickListener(new DismissOnlyListener(dialog));
            }
        });

        // Opens a date picker titled 起始时间 (start time) that starts at the current date. The chosen
        // date goes to a SubmitRebateDateListener for this activity.
        rel_limited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar selectedDate = Calendar.getInstance();
                Calendar minDate = Calendar.getInstance();
                minDate.set(2013, 0, 1) ;

                SubmitRebateDateListener listener = new SubmitRebateDateListener(SubmitRebateActivity.this);
                OptionPickerBuilder options = new OptionPickerBuilder(2);
                options.context = SubmitRebateActivity.this;
                options.timeSelectListener = listener;
                options.titleText = "起始时间";
                options.topLineColor = getResources().getColor(R.color.text_rou_people_item);
                options.dividerColor = getResources().getColor(R.color.tool_line_grey_e2);
                options.date = selectedDate;
                DateDialog datePicker = new DateDialog(options);
                datePicker.show();
            }
        });

        etremarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter counts trimmed text, so "  hi " shows "2/200". It displays the
                // length but does not cap the input.
                String trim = s.toString().trim();
                tvRemarksConstraint.setText(trim.length() + "/200");
            }
        });
    }

    /**
     * The activity's own callbacks are empty. Its requests pass responseCallback instead, so
     * responses never arrive here.
     */
    @Override
    public void onSuccess2(String s, String s1) {

    }

    @Override
    public void onFailure(String s, String s1) {

    }

    @Override
    public void onFinish2() {

    }

    /**
     * Makes the toolbar image visible. Taps on its container toolbar_btn reach onClick.
     */
    @Override
    public void initToolbar() {
        setupTitleBar(mToolbar, "申请福利");
        mToolbarImage.setImageResource(R.drawable.icon_show_more);
        mToolbarImage.setVisibility(View.VISIBLE);
    }


}
