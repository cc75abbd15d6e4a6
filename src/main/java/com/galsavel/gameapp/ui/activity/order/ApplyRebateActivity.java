/*
 * Collects and submits a rebate application for one game for a chosen sub-account.
 * handleIntentBundle reads the game item and btId from the intent, and it must run before initView
 * and initData, which use gameName and gameId. initData requests the sub-account list, and its
 * reply selects the first entry and then requests the rebate amount for today. The submit button
 * checks the required fields and a positive amount, then posts the application. Every request
 * passes the shared resultCallback and a tag string ("getSubList", "getGameBtAppApply",
 * "setBtcreate"), and onSuccess2 branches on that tag.
 */
package com.galsavel.gameapp.ui.activity.order;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;

import picker.DatePicker;

import picker.OptionPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.rebate.ui.ApplyRebateDismissListener;
import app.rebate.ui.ApplyRebateMenuClickListener;
import app.rebate.ui.ApplyRebateSelectionListener;
import app.rebate.ui.CloseDialogListener;
import app.rebate.ui.DismissDialogListener;

import picker.OptionPickerBuilder;

import network.ApiUrls;
import network.NetKit;

import app.util2.AppManager;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.ThrottledClickListener;

import model.GameDetailsBean;
import model.TextPairItem;

import callback.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

/**
 * 申请福利
 */
public class ApplyRebateActivity extends BaseTitleBarActivity {


    @BindView(R.id.et_selfname)
    public TextView etSelfname;
    @BindView(R.id.et_recharge_little)
    public TextView spinner_RechargeLittle;
    @BindView(R.id.et_recharge_time1)
    public TextView et_recharge_time1;
    @BindView(R.id.rel_limited)
    public RelativeLayout rel_limited;
    @BindView(R.id.rel_daily)
    public RelativeLayout rel_daily;
    @BindView(R.id.btnSubmit)
    public Button mBtnSubmit;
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

    /**
     * Filled from the "getSubList" reply, in reply order: text holds the nickname and value holds
     * the uid.
     */
    public ArrayList<TextPairItem> subList;//拿到小号信息的实体类
    public String token;//用户唯一标识字段
    public String gameId;//游戏id
    /**
     * uid of the selected sub-account. The sub-list reply sets it to the first entry, and both the
     * amount request and the submit send it.
     */
    public String uid;
    public String gameName;
    /**
     * Set by requestGameApply from its day argument. Only the submit log reads it.
     */
    public String timestamp;
    /**
     * Nicknames in the same order as subList, so an index chosen in the picker refers to the
     * matching subList entry.
     */
    public ArrayList<String> nicknames;
    /**
     * Today's date as yyyy-MM-dd, set in initView. Both the amount request and the submit send it
     * as starttime.
     */
    public String today;
    /**
     * Comes from the "btId" intent extra, which defaults to 0 when absent, and is sent as bt_id.
     */
    public int btId;

    public GameDetailsBean gameItem;

    @BindView(R.id.tv_remarks_constraint)
    public TextView tvRemarksConstraint;

    /**
     * Lower bound for both the sub-list size check and the recharge amount check.
     */
    public static final int DEFAULT_ZERO = 0;


    public String TAG = "SelfRebateActivity";
    @BindView(R.id.toolbar_image)
    public ImageView mToolbarImage;
    @BindView(R.id.toolbar_btn)
    public RelativeLayout mToolbarBtn;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    public final int getLayout() {
        return R.layout.activity_rebate_apply;
    }

    @Override
    public final void initView() {
        AppManager.getInstance().addActivity(this);

        // Builds today's date string: the pattern gives a four-digit year and two-digit month and
        // day, and adding 0 days leaves the calendar on the current date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        Date date = calendar.getTime();//当天的时间
        today = formatter.format(date);

        // The start-time field shows today until something else changes it.
        et_recharge_time1.setText(today);
        etSelfname.setText(gameName);

        // Only the limited-time row is shown, so the date picker below can be reached but the
        // daily row cannot.
        rel_limited.setVisibility(View.VISIBLE);
        rel_daily.setVisibility(View.GONE);

        //只允许输入数字和小数点
        et_recharge_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    }

    @Override
    public final void initData() {
        // The token is read here, before the first request, and is reused by every later request.
        token = AuthUtils.getUser().token;//用户唯一标识字段

        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("token", token);
        // The "getSubList" tag sends the reply to the matching branch in resultCallback.
        NetKit.post2(ApiUrls.SUB_LIST, resultCallback, params, "getSubList");
    }


    @Override
    public final void handleIntentBundle(@Nullable Bundle bundle) {
        // getIntExtra returns 0 when the extra is missing.
        btId = getIntent().getIntExtra("btId", 0);
        // The "gameItem" extra must be present, because getId is called on it directly on the next
        // line.
        gameItem = (GameDetailsBean) getIntent().getSerializableExtra("gameItem");
        gameId = gameItem.getId() + "";
        gameName = gameItem.getName();//游戏名字
    }


    @Override
    public final void initToolbar() {
        setupTitleBar(mToolbar, "申请福利");
        mToolbarImage.setImageResource(R.drawable.icon_show_more);
        mToolbarImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initListener() {

        // ThrottledClickListener sends clicks to onValidClick or onRapidClick. onRapidClick is
        // empty here, so the clicks sent to it are dropped.
        mBtnSubmit.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onValidClick(View view) {
                final String small = spinner_RechargeLittle.getText().toString();//选择的小号名字
                String area = et_game_service.getText().toString();//游戏服区
                String role_name = et_role_name.getText().toString();//游戏内角色名字
                String role_id = et_role_id.getText().toString();//游戏内角色id
                String chongzhi_money = et_recharge_money.getText().toString();//游戏内角色充值金额
                String remarks = etremarks.getText().toString();//备注信息
                String startTime = et_recharge_time1.getText().toString();//起始时间

                CommonUtils.logDebug(TAG, "提交时，获取的参数：充值小号：" + small + "---游戏区服" + area
                        + "---角色名字" + role_name + "---角色id" + role_id + "---充值金额" + chongzhi_money +
                        "---备注" + remarks + "---startTime" + timestamp);

                // gameName, sub-account, server, role name, start time and amount are required.
                // Role id and remarks may be left empty.
                if (!TextUtils.isEmpty(gameName) && !TextUtils.isEmpty(small) && !TextUtils.isEmpty(area) && !
                        TextUtils.isEmpty(role_name) && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(chongzhi_money)) {

                    CommonUtils.logDebug(TAG, "提交时，参数都填写完整了~~");
                    HashMap<String, String> params = new HashMap<>();

                    // Concatenating with "" turns a null value into the text "null". For example,
                    // if no sub-account was loaded, uid is sent as "null".
                    params.put("bt_status", "1");
                    params.put("game_id", gameId);
                    params.put("token", token + "");
                    params.put("uid", uid + "");
                    params.put("game_server", area + "");
                    params.put("role_id", role_id + "");
                    params.put("role_name", role_name + "");
                    params.put("recharge_money", chongzhi_money + "");
                    params.put("apply_prop", "");
                    params.put("remarks", remarks + "");
                    params.put("bt_id", btId + "");
                    // starttime comes from today, not from the startTime text read from the field
                    // above.
                    params.put("starttime", today + "");

                    // Text that is not a number counts as zero. For example, "12.5" is posted,
                    // while "0", "-3" or "abc" show the zero-amount toast and nothing is sent.
                    double chongzhi_money2;
                    try {
                        chongzhi_money2 = Double.parseDouble(chongzhi_money);
                    } catch (NumberFormatException e) {
                        chongzhi_money2 = DEFAULT_ZERO;
                    }
                    if (chongzhi_money2 > DEFAULT_ZERO) {
                        NetKit.post2(ApiUrls.SET_BT_CREATE, resultCallback, params, "setBtcreate");
                    } else {
                        CommonUtils.showToast("充值金额不能为0~");
                    }
                } else {
                    CommonUtils.showToast("请把必填项填写完整~~");
                }
            }

            @Override
            public void onRapidClick() {

            }
        });

        spinner_RechargeLittle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only after the sub-list reply has filled subList.
                if (subList != null && subList.size() > DEFAULT_ZERO) {
                    ApplyRebateSelectionListener listener = new ApplyRebateSelectionListener(ApplyRebateActivity.this);
                    OptionPickerBuilder pickerBuilder = new OptionPickerBuilder(1);
                    pickerBuilder.context = ApplyRebateActivity.this;
                    pickerBuilder.selectListener = listener;
                    final OptionPicker picker = new OptionPicker<>(pickerBuilder);
                    // The picker shows nicknames, which is index-aligned with subList.
                    // ApplyRebateSelectionListener receives the choice.
                    picker.setPicker(nicknames);
                    picker.applyCurrentSelection();
                    picker.show();
                } else {
                    CommonUtils.showToast("充值小号为空~");
                }
            }
        });

        // Opens a help dialog 300dp wide. Its close text dismisses it through CloseDialogListener.
        icon_mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ApplyRebateActivity.this);
                View convertView = View.inflate(ApplyRebateActivity.this, R.layout.pop_mark, null);

                //关闭按钮
                TextView tv_back = (TextView) convertView.findViewById(R.id.tv_back);
                builder.setView(convertView).create();

                final AlertDialog dialog = builder.show();
                Window window = dialog.getWindow();
                // The dialog's window width is set to 300dp, with its height wrapping the content.
                window.setLayout(DensityUtil.dip2px(300), WindowManager.LayoutParams.WRAP_CONTENT);

                //关闭按钮 设置点击监听
                tv_back.setOnClickListener(new CloseDialogListener(dialog));
            }
        });


        rel_limited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String chooseName = spinner_RechargeLittle.getText().toString();
                // The start-date picker opens only when a sub-account name is shown, which happens
                // once the sub-list reply has set it.
                if (!TextUtils.isEmpty(chooseName)) {
                    Calendar calendar = Calendar.getInstance();
                    final Calendar calendar2 = Calendar.getInstance();
                    calendar2.set(2013, 0, 1);

                    ApplyRebateSelectionListener listener = new ApplyRebateSelectionListener(ApplyRebateActivity.this);
                    OptionPickerBuilder pickerBuilder = new OptionPickerBuilder(2);
                    pickerBuilder.context = ApplyRebateActivity.this;
                    pickerBuilder.timeSelectListener = listener;
                    pickerBuilder.titleText = "起始时间";
                    pickerBuilder.topLineColor = getResources().getColor(R.color.text_rou_people_item);
                    pickerBuilder.dividerColor = getResources().getColor(R.color.tool_line_grey_e2);
                    // The picker starts on the current date, and its choice goes to
                    // ApplyRebateSelectionListener as a time selection.
                    pickerBuilder.date = calendar;
                    new DatePicker(pickerBuilder).show();
                } else {
                    CommonUtils.showToast("请先选择小号~");
                }
            }
        });

        etremarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed length, so "  ab " shows "2/200". The 200 is only displayed
                // and is not enforced here.
                String str = editable.toString().trim();
                int length = str.length();
                tvRemarksConstraint.setText(length + "/200");
            }
        });
    }


    /**
     * These base-class callbacks stay empty because replies for this screen arrive in
     * resultCallback, which every NetKit.post2 call here passes.
     */
    @Override
    public final void onFailure(String error, String api) {

    }

    @Override
    public final void onSuccess2(String data, String api) {

    }

    @Override
    public final void onFinish2() {

    }

    /**
     * Shows the toolbar drop-down menu. The binding class calls this through
     * ApplyRebateToolbarClickListener when toolbar_btn is tapped.
     */
    @OnClick({R.id.toolbar_btn})
    public void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ApplyRebateActivity.this);
        View dialog_pop = View.inflate(ApplyRebateActivity.this, R.layout.pop_top_layout, null);
        LinearLayout ll_record = (LinearLayout) dialog_pop.findViewById(R.id.ll_record);
        LinearLayout ll_teachering = (LinearLayout) dialog_pop.findViewById(R.id.ll_teachering);
        LinearLayout ll_problem = (LinearLayout) dialog_pop.findViewById(R.id.ll_problem);
        builder.setView(dialog_pop).create();
        AlertDialog dialog = builder.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // x and y are raw pixel offsets, while the width is converted from 200dp. A dimAmount of 0
        // leaves the screen behind undimmed.
        lp.x = 500;
        lp.y = 100;
        lp.width = DensityUtil.dip2px(200);
        lp.dimAmount = 0.0f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.TOP);
        dialog.show();
        // One listener handles all three menu rows, and it receives the dialog.
        ApplyRebateMenuClickListener l = new ApplyRebateMenuClickListener(this, dialog);
        ll_record.setOnClickListener(l);
        ll_teachering.setOnClickListener(l);
        ll_problem.setOnClickListener(l);
    }

    /**
     * 请求游戏申请列表
     */
    public final void requestGameApply(String day) {
        // A ParseException from dateToTimestamp skips the whole block, so no amount request is
        // sent.
        try {
            timestamp = CommonUtils.dateToTimestamp(day);

            HashMap<String, String> params = new HashMap<>();

            params.put("token", token);
            params.put("uid", uid);
            params.put("game_id", gameId);
            params.put("starttime", today + "");

            // The reply goes to the "getGameBtAppApply" branch, which writes the amount into the
            // recharge field.
            NetKit.post2(ApiUrls.GAME_BT_APP_APPLY, resultCallback, params, "getGameBtAppApply");

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single callback for every request on this screen. onSuccess2 branches on the tag given to
     * NetKit.post2, and any other tag is ignored.
     */
    public ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void onFailure(String url, String error) {

        }

        @Override
        public void onSuccess2(String data, String api) {
            if (api.equals("getSubList")) {
                CommonUtils.logDebug(TAG, data);

                try {
                    JSONObject jb = new JSONObject(data);
                    int code = jb.optInt("code");
                    String message = jb.optString("msg");
                    // Only code 200 fills the lists. Any other code leaves subList and nicknames
                    // as they were.
                    if (code == 200) {
                        //解析拿到的列表显示到页面上
                        subList = new ArrayList<>();
                        nicknames = new ArrayList<>();

                        JSONArray jsonArray = jb.optJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            TextPairItem pairItem = new TextPairItem();

                            int id = jsonObject.optInt("game_id");
                            String nickname = jsonObject.optString("nickname");
                            String uid = jsonObject.optString("uid");
                            int status = jsonObject.optInt("status");
                            String create_time = jsonObject.optString("createtime");

                            nicknames.add(jsonObject.optString("nickname"));
                            pairItem.text = nickname;
                            pairItem.value = uid;
                            subList.add(pairItem);
                            // This check sits inside the loop and is true after each add, so on
                            // every pass the first entry is selected again and the amount
                            // requested again. Three entries give three requests, and an empty
                            // array gives none.
                            if (subList.size() > 0) {
                                spinner_RechargeLittle.setText(subList.get(0).text);
                                ApplyRebateActivity.this.uid = subList.get(0).value;//默认选中第一个小号

                                requestGameApply(today);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (api.equals("getGameBtAppApply")) {
                CommonUtils.logDebug(TAG, data);

                try {
                    JSONObject jb = new JSONObject(data);
                    int code = jb.optInt("code");
                    String message = jb.optString("msg");

                    // The raw code goes through ErrorCodeHandler, and the amount is applied only
                    // when it returns 200.
                    int result = ErrorCodeHandler.handleErrorCode(code, message, "getGameBtAppApply");
                    if (result == 200) {
                        JSONObject jsonObject = jb.optJSONObject("data");
                        //获取能返利的金额
                        double money = Double.parseDouble(jsonObject.opt("money").toString());
                        Log.d("adada", money + "   money");
                        et_recharge_money.setText(money + "");

                        CommonUtils.logDebug(TAG, "通过小号获取的double类型的充值金额：" + money);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (api.equals("setBtcreate")) {
                CommonUtils.logDebug(TAG, data);

                // message stays null if the body is not valid JSON.
                String message = null;
                try {
                    JSONObject jb = new JSONObject(data);
                    message = jb.optString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                CommonUtils.showToast(message);
                // Only the exact message "上传成功" opens the success dialog. Any other message only
                // shows its toast.
                if ("上传成功".equals(message)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(ApplyRebateActivity.this);
                    View dialog_pop = View.inflate(ApplyRebateActivity.this, R.layout.pop_success_apply_layout, null);
                    TextView tv_back = (TextView) dialog_pop.findViewById(R.id.tv_back);
                    RelativeLayout rel_item = (RelativeLayout) dialog_pop.findViewById(R.id.rel_item);

                    builder.setView(dialog_pop).create();
                    final AlertDialog dialog = builder.show();
                    // Touching outside does not close the dialog. tv_back or rel_item must dismiss
                    // it.
                    dialog.setCanceledOnTouchOutside(false);

                    Window window = dialog.getWindow();
                    // The dialog's window is set to 350dp wide, with its height wrapping the
                    // content.
                    window.setLayout(DensityUtil.dip2px(350), WindowManager.LayoutParams.WRAP_CONTENT);

                    tv_back.setOnClickListener(new DismissDialogListener(dialog));
                    rel_item.setOnClickListener(new ApplyRebateDismissListener(ApplyRebateActivity.this, dialog));
                }

            }
        }

        @Override
        public void onFinish2() {

        }
    };

}
