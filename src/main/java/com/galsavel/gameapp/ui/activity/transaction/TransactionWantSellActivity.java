/*
 * Screen for listing a game sub-account for sale. Picking a game launches a chooser activity with
 * request code 1. Its result posts the token and game id, and requestCallback fills the nickname
 * list that the sub-account picker shows. The price field recomputes a 5% fee with a floor of 5
 * and the resulting income. The submit tap opens a loading dialog, then checkUploadData validates
 * the form in a fixed order and hands off to uploadPhoto, which sends the screenshot files with
 * the token. Screenshots come from the camera or the gallery and are capped at 10 in total.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.OrderHelper;
import com.github.dfqin.grantor.PermissionsUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.GameScreenshotAdapter;
import com.galsavel.gameapp.ui.dialog.PopupWindow_Paizhao;

import app.image.PictureSelectorHelper;

import permission.PermissionCallback;

import picker.OptionPicker;

import app.dialog.TransactionSellDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.LoadingDialog;
import app.util2.CommonUtils;
import app.util2.AuthUtils;
import app.util2.DecimalInputFilter;
import app.util2.ThrottledClickListener;
import app.util2.PrefsStore;

import app.transaction.ui.WantSellSelectListener;
import app.transaction.ui.WantSellImagePickListener;
import app.transaction.ui.WantSellUploadCallback;

import model.GameInfo;
import model.LittleNumItem;
import model.UserInfo;

import app.http2.HttpClient;

import network.ApiUrls;
import network.NetKit;

import picker.OptionPickerBuilder;

import callback.ResultCallback;

/**
 * Form activity; the fields below hold bound views, values copied from the form, and lists loaded
 * from the server.
 */
public class TransactionWantSellActivity extends BaseTitleBarActivity {

    @BindView(R.id.re_choose)
    public RelativeLayout reChoose;
    @BindView(R.id.et_selfname)
    public TextView etSelfname;
    /**
     * Set in handleIntentBundle from the logged-in user and sent with the sub-account request; it
     * stays null when no user is logged in.
     */
    public String token;

    @BindView(R.id.tv_offer)
    public TextView tv_offer;
    public String gameName;
    @BindView(R.id.et_trumpet)
    public TextView et_trumpet;
    @BindView(R.id.et_service)
    public EditText et_service;
    @BindView(R.id.et_tv_rolename)
    public EditText et_tv_rolename;
    @BindView(R.id.et_roleid)
    public EditText et_roleid;
    @BindView(R.id.et_tv_cumulativeRecharge)
    public TextView et_tv_cumulativeRecharge;
    @BindView(R.id.et_tv_SellingPrice)
    public EditText et_tv_SellingPrice;
    @BindView(R.id.et_tv_productTitle)
    public EditText et_tv_productTitle;
    @BindView(R.id.et_commoditydescription)
    public EditText et_commoditydescription;
    @BindView(R.id.iv_addphoto)
    public ImageView iv_addphoto;
    @BindView(R.id.et_tv_finalRevenue)
    public TextView et_tv_finalRevenue;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rel_littleNum)
    public RelativeLayout relLittleNum;
    /**
     * Log tag passed to CommonUtils.logError for every server response handled by requestCallback.
     */
    public String tag4 = "TransactionWantSellActivity";
    @BindView(R.id.iv_mark)
    public ImageView ivMark;
    @BindView(R.id.tv_touse)
    public TextView tvTouse;
    /**
     * Mirrors whether tvTouse is hidden, so each tap on ivMark flips both together.
     */
    public boolean touseHidden = true; // 初始为隐藏状态
    /**
     * Taken from the GameInfo returned by the game chooser in onActivityResult.
     */
    public int gameId;
    /**
     * These strings are copied from the form only when checkUploadData runs, so they hold the
     * values of the last submit tap rather than live input.
     */
    public String littleNum;
    public String serverName;
    public String roleName;
    public String roleId;
    public String cumulativeRecharge;
    public String sellingPrice;
    public String productTitle;
    public String productDescription;
    /**
     * Replaced with a fresh list on every successful sub-account fetch, and null before the first
     * one.
     */
    public ArrayList<LittleNumItem> littleNumItems;
    /**
     * Cleared and refilled in the same loop as littleNumItems, so index i in the picker matches
     * item i after a successful fetch.
     */
    public final ArrayList<String> littleNumNicknames = new ArrayList<>();
    /**
     * Holds the chosen screenshots; its item count drives the 3 to 10 submit rule and the
     * remaining slots for the camera and the gallery.
     */
    public final GameScreenshotAdapter screenshotAdapter = new GameScreenshotAdapter();
    public static final int defaultIndex = 0;
    @BindView(R.id.rec_photo)
    public RecyclerView rec_photo;
    @BindView(R.id.tv_ServiceCharge)
    public TextView tv_ServiceCharge;
    /**
     * Recomputed on every price edit; it is never below 5 once a price has been entered.
     */
    public double serviceCharge = 0;
    /**
     * Text of the price minus serviceCharge, shown in et_tv_finalRevenue.
     */
    public String finalRevenue;
    public String unusedText;
    public int unusedCount;
    /**
     * Stores, under the key IsTransactionWantSell, the day of month on which the tip dialog's box
     * was ticked, or 0 when it was unticked.
     */
    public PrefsStore prefsHelper; //用来存储数据
    /**
     * Day of month captured once, on the first initView, and compared with the stored value.
     */
    public int lastCheckDay; //当天日期
    public TransactionSellDialog tipDialog;
    /**
     * A new instance is created on each submit tap; every validation failure dismisses it before
     * returning.
     */
    public LoadingDialog loadingDialog;

    @SuppressLint("SetTextI18n")
    @Override
    public final void initListener() {
        // Each tap toggles the tip text between visible and gone, and keeps touseHidden in step.
        ivMark.setOnClickListener(v -> {
            if (touseHidden) {
                // 显示提示
                touseHidden = false;
                tvTouse.setVisibility(View.VISIBLE);
            } else {
                // 隐藏提示
                touseHidden = true;
                tvTouse.setVisibility(View.GONE);
            }
        });

        // One listener is shared by four views and dispatches on the view id; taps that come too
        // quickly go to onRapidClick instead of onValidClick.
        ThrottledClickListener listener = new ThrottledClickListener() {
            @Override
            public final void onValidClick(View v) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.re_choose:
                        // The chosen sub-account is cleared because the nickname list is loaded
                        // again for whichever game comes back.
                        et_trumpet.setText("");
                        intent = new Intent(TransactionWantSellActivity.this, TransactionChooseGamesActivity.class);
                        // Request code 1 is the case that onActivityResult matches to read the
                        // chosen game.
                        startActivityForResult(intent, 1);
                        break;

                    case R.id.tv_offer:
                        // The dialog is shown before validation, so each early return in
                        // checkUploadData has to dismiss it.
                        loadingDialog = new LoadingDialog(TransactionWantSellActivity.this);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.show();
                        checkUploadData();
                        break;

                    case R.id.rel_littleNum: //选择小号
                        // The nickname list is only loaded after a game has been chosen, so the
                        // picker is refused while no game name is shown.
                        if (TextUtils.isEmpty(etSelfname.getText())) {
                            CommonUtils.showToast("请先选择游戏再选择小号~");
                        } else {
                            WantSellSelectListener wantSellListener = new WantSellSelectListener(TransactionWantSellActivity.this);
                            OptionPickerBuilder options = new OptionPickerBuilder(1);
                            options.context = TransactionWantSellActivity.this;
                            options.selectListener = wantSellListener;
                            OptionPicker<String> picker = new OptionPicker<>(options);
                            // Shows whatever littleNumNicknames holds at this moment; the list is
                            // empty if the fetch has not succeeded yet.
                            picker.setPicker(littleNumNicknames);
                            picker.show();
                        }
                        break;

                    case R.id.iv_addphoto:
                        // A new popup is built on each tap, and photoChooseListener later
                        // dismisses this same instance.
                        photoPopup = new PopupWindow_Paizhao(TransactionWantSellActivity.this, photoChooseListener);
                        photoPopup.showAtLocation((View) findViewById(R.id.my), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }

            @Override
            public final void onRapidClick() {
                CommonUtils.showToast("请勿重复点击哦~");
            }
        };

        reChoose.setOnClickListener(listener);
        tv_offer.setOnClickListener(listener);
        relLittleNum.setOnClickListener(listener);
        iv_addphoto.setOnClickListener(listener);

        //出售金额改变
        et_tv_SellingPrice.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Worked example: 80 gives a raw fee of 4.0, which is at most 5, so the fee
                // becomes 5 and the income is built from 75.0. For 200 the raw fee is 10.0 and is
                // kept as parsed. The floor applies to any price up to 100.
                double price = 0;  // 输入为空时的默认值
                if (!TextUtils.isEmpty(s)) {
                    price = Double.valueOf(s.toString());  // 转换数据类型
                    double rawCharge = price * 0.05;  // 5%的手续费
                    serviceCharge = AuthUtils.parseAmount(""+rawCharge);
                    // This check runs after the parse, so the minimum of 5 overrides the computed
                    // fee.
                    if (rawCharge <= 5) {
                        serviceCharge = 5;
                    }
                    finalRevenue = "" +AuthUtils.parseAmount(""+(price - serviceCharge));  // 最终收入扣除手续费
                    tv_ServiceCharge.setText("手续费：¥" + serviceCharge);
                    et_tv_finalRevenue.setText("¥" + finalRevenue);
                } else {
                    tv_ServiceCharge.setText("手续费：¥ 0");
                    et_tv_finalRevenue.setText("¥ 0");
                }

                // 检查出售金额是否低于5元
                if (price < 5) {
                    CommonUtils.showToast("出售金额不能低于5元~");
                    tv_ServiceCharge.setText("手续费：¥ 0");
                    et_tv_finalRevenue.setText("¥ 0");
                }
            }
        });

        // The description is limited to 100 characters; the title, server, role name and role id
        // fields each get their own 15-character watcher.
        et_commoditydescription.addTextChangedListener(new DescriptionWatcher(et_commoditydescription));
        et_tv_productTitle.addTextChangedListener(new TitleLengthWatcher());
        et_service.addTextChangedListener(new TitleLengthWatcher());
        et_tv_rolename.addTextChangedListener(new TitleLengthWatcher());
        et_roleid.addTextChangedListener(new TitleLengthWatcher());
    }

    // 监听输入长度
    public final class DescriptionWatcher implements TextWatcher {
        /**
         * Only checked for null before the warning; the watcher never edits its text.
         */
        public EditText editText; // 用于处理输入事件的编辑框

        /**
         * 构造函数
         *
         * @param editText 需要监听输入变化的编辑框
         */
        public DescriptionWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String charSequence = s.toString();
            int length = charSequence.length();
            // Warns on every change while the length is 100 or more; the text itself is not cut,
            // and checkUploadData does not check the length.
            if (editText != null && length >= 100) {
                CommonUtils.showToast("请输入100字以内商品描述~");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString();
            String trim = content.trim();
        }
    }

    public final class TitleLengthWatcher implements TextWatcher {
        /**
         * 构造函数
         */
        public TitleLengthWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String charSequence = s.toString();
            int length = charSequence.length();
            // Warns once the text reaches 15 characters and on each later change, but does not
            // block or trim the input.
            if (length >= 15) {
                CommonUtils.showToast("请输入15字以内~");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString();
            String trim = content.trim();
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public final void initView() {
        // The helper and lastCheckDay are set only the first time, so lastCheckDay keeps the day
        // on which the screen first initialised.
        if (prefsHelper == null) {
            prefsHelper = new PrefsStore(this);
            Calendar calendar = Calendar.getInstance();
            lastCheckDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // The tip dialog is skipped only when the stored value equals lastCheckDay; only the day
        // of month is stored and compared, not the month or the year.
        int checkDay = prefsHelper.readInt("IsTransactionWantSell");//读取上次勾选时保存的日期
        if (checkDay != lastCheckDay) {
            //显示弹框
            tipDialog = new TransactionSellDialog(this, R.drawable.icon_isell);
            tipDialog.show();
            // 获取 CheckBox 并添加事件监听器
            tipDialog.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                Calendar myCalendar = Calendar.getInstance();
                int checkDay1 = myCalendar.get(Calendar.DAY_OF_MONTH);

                // 当前日期
                if (b) {
                    prefsHelper.writeInt("IsTransactionWantSell", checkDay1);
                } else {
                    prefsHelper.writeInt("IsTransactionWantSell", 0);
                }
            });
        }
        // Price input goes through DecimalInputFilter before the fee watcher parses it.
        et_tv_SellingPrice.setFilters(new InputFilter[]{new DecimalInputFilter()});
        tv_ServiceCharge.setText("手续费：¥ 0");
        // Screenshots are laid out in a horizontal strip bound to screenshotAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setInitialPrefetchItemCount(5);
        rec_photo.setLayoutManager(layoutManager);
        rec_photo.setAdapter(screenshotAdapter);
    }

    @Override
    public final int getLayout() {
        return R.layout.activity_tracsaction_wantsell;
    }

    @Override
    public final void handleIntentBundle(@Nullable Bundle bundle) {
        // AuthUtils.getUser is called twice; token is only assigned when a user exists.
        if (AuthUtils.getUser() != null) {
            token = AuthUtils.getUser().token;
        }
    }

    @Override
    public final void initToolbar() {
        setupTitleBar(mToolbar, "我要出售");
    }

    @Override
    public final void initData(){

    }

    /**
     * 数据检查
     */
    public void checkUploadData() {
        // Every field is read first, then checked in a fixed order; the first empty one shows its
        // toast and stops, so one tap reports a single problem. Cumulative recharge is not
        // checked.
        gameName = etSelfname.getText().toString();
        littleNum = et_trumpet.getText().toString();
        serverName = et_service.getText().toString();
        roleName = et_tv_rolename.getText().toString();
        roleId = et_roleid.getText().toString();
        cumulativeRecharge = et_tv_cumulativeRecharge.getText().toString();
        sellingPrice = et_tv_SellingPrice.getText().toString();
        productTitle = et_tv_productTitle.getText().toString();
        productDescription = et_commoditydescription.getText().toString();
        if (TextUtils.isEmpty(gameName)) {
            CommonUtils.showToast("选择游戏不能为空~");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (TextUtils.isEmpty(littleNum)) {
            CommonUtils.showToast("出售小号不能为空~");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (TextUtils.isEmpty(serverName)) {
            CommonUtils.showToast("游戏区服不能为空~");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (TextUtils.isEmpty(roleName)) {
            CommonUtils.showToast("角色名不能为空~");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (TextUtils.isEmpty(roleId)) {
            CommonUtils.showToast("角色ID不能为空~");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (TextUtils.isEmpty(sellingPrice)) {
            CommonUtils.showToast("出售价格不能为空~");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (TextUtils.isEmpty(productTitle)) {
            CommonUtils.showToast("商品标题不能为空~");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        if (TextUtils.isEmpty(productDescription)) {
            CommonUtils.showToast("商品描述不能为空~");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        // The price must be strictly above 5, so "5" is rejected and "5.01" passes, matching the
        // fee floor of 5.
        if (Float.parseFloat(sellingPrice) <= 5) {
            CommonUtils.showToast("出售价格不能低于最低手续费5元~");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        // A count from 3 to 10 inclusive moves on to the upload and leaves the loading dialog
        // open; any other count fails with a toast.
        if (screenshotAdapter.getItemCount() >= 3 && screenshotAdapter.getItemCount() <= 10) {
            uploadPhoto();
            return;
        } else {
            CommonUtils.showToast("游戏截图需要传3-10张~");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
    }

    /**
     * Login is checked again here, because the token captured in handleIntentBundle may be stale
     * or missing.
     */
    private void uploadPhoto() {
        ArrayList<LocalMedia> photos = screenshotAdapter.photos;
        UserInfo user = AuthUtils.getUser();
        // With no user or a blank token, the dialog is closed, the login screen opens and the
        // upload is abandoned.
        if (user == null || OrderHelper.isBlank(user.token)) { //token 为空
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            startActivity(new Intent(this, LoginVerActivity.class));
            CommonUtils.showToast("登录过期，请重新登录!");
            return;
        }
        // Each picked item becomes a File from its real path, in adapter order.
        ArrayList<File> files = new ArrayList<>();
        for (LocalMedia screenshot : photos) {
            files.add(new File(screenshot.getRealPath()));
        }
        // Only the token goes into the upload params; the callback receives the activity and the
        // user, and the form values stay in this activity's fields.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", user.token);
        HttpClient.getInstance().upload(params, files, new WantSellUploadCallback(this, user));
    }
    /**
     * Handles the camera or gallery choice from photoPopup, dismissing the popup first whichever
     * option was tapped.
     */
    public View.OnClickListener photoChooseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            photoPopup.dismiss();
            if (view.getId() == R.id.paizhao) {
                // Without CAMERA permission, a request is made and the camera opens only once it
                // is granted; a denial does nothing.
                if (ContextCompat.checkSelfPermission(TransactionWantSellActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    PermissionsUtil.requestPermission(TransactionWantSellActivity.this, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            pickScreenshots(TransactionWantSellActivity.this);
                        }

                        @Override
                        public void onDenied() {

                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    pickScreenshots(TransactionWantSellActivity.this);
                }
            } else if (view.getId() == R.id.xiangce) {
                // The gallery limit is the remaining slots, for example 4 screenshots already
                // chosen allows up to 6 more.
                PictureSelectorHelper.openImagePicker(TransactionWantSellActivity.this, 10 - screenshotAdapter.getItemCount(),
                        new WantSellImagePickListener(TransactionWantSellActivity.this));
            }
        }
    };
    /**
     * 获取游戏截图
     */
    public static void pickScreenshots(TransactionWantSellActivity activity) {
        // The remaining-slot count is used only as a guard: at 10 screenshots it is 0, so a toast
        // is shown and the camera is not opened.
        int selectCount = 10 - activity.screenshotAdapter.getItemCount();
        if (selectCount <= 0) {
            CommonUtils.showToast("最多可上传10张截图~");
            return;
        }
        PictureSelectorHelper.openCamera2(activity, new WantSellSelectListener(activity));
    }
    @SuppressLint("SetTextI18n")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so cancelling the chooser keeps the previously shown
        // game.
        if (resultCode == RESULT_OK) {
            HashMap<String, String> params;
            switch (requestCode) {
                case 1: //选择游戏
                    if (resultCode == RESULT_OK) {
                        // The chosen game arrives as a Serializable extra named item; its name is
                        // shown, its id stored, and both the token and id are posted.
                        GameInfo item = (GameInfo) data.getSerializableExtra("item");
                        etSelfname.setText(item.getGame_name());
                        gameId = item.getGame_id();
                        params = new HashMap<>();
                        params.put("token", token);
                        params.put("game_id", item.getGame_id() + "");
                        // The action tag passed here is the string requestCallback compares
                        // against to parse the nickname list.
                        NetKit.post2(ApiUrls.TRANSACTION_LITTLE_NUM, requestCallback, params, "getTransactionPgameLittleNum");
                    }
                    break;
            }
        }
    }

    /**
     * Created per tap in the add-photo case and used by photoChooseListener, which assumes it
     * already exists.
     */
    public PopupWindow_Paizhao photoPopup; // 自定义 弹窗指定拍照还是相册里面的

    /**
     * These activity-level callbacks are empty; the sub-account request posted by this class
     * passes requestCallback instead.
     */
    @Override
    public final void onFailure(String key, String msg) {
    }

    @Override
    public final void onSuccess2(String result, String action) {
    }

    @Override
    public final void onFinish2() {
    }

    /**
     * Routes each response by its action tag: the sub-account list, the cumulative recharge, or
     * the form submission.
     */
    public ResultCallback requestCallback = new ResultCallback() {

        @Override
        public void onSuccess2(String result, String action) {
            JSONObject object;
            // In each branch the raw code is passed through ErrorCodeHandler.handleCode, and only
            // a result of 200 is treated as success.
            if (action.equals("getTransactionPgameLittleNum")) { //拉取小号列表
                CommonUtils.logError(tag4, "获取的小号" + result);
                try {
                    object = new JSONObject(result);
                    int code = object.optInt("code");
                    int fixCode = ErrorCodeHandler.handleCode(code);
                    if (fixCode == 200) { //成功
                        JSONArray dataArray = object.optJSONArray("data");
                        // Both lists are rebuilt together so the picker's indexes keep matching
                        // the items.
                        littleNumItems = new ArrayList<>();
                        littleNumNicknames.clear();
                        for (int i = 0; i < dataArray.length(); i++) {
                            LittleNumItem item = new LittleNumItem();
                            // Fields are read with opt calls, so a missing key gives 0 or an empty
                            // string instead of throwing.
                            item.setId(dataArray.optJSONObject(i).optInt("id"));
                            item.setGame_id(dataArray.optJSONObject(i).optInt("game_id"));
                            item.setUid(dataArray.optJSONObject(i).optString("uid"));
                            item.setNickname(dataArray.optJSONObject(i).optString("nickname"));
                            item.setGame_name(dataArray.optJSONObject(i).optString("game_name"));
                            item.setIcon(dataArray.optJSONObject(i).optString("icon"));
                            littleNumItems.add(item);
                            littleNumNicknames.add(item.getNickname());
                        }
                    }
                } catch (JSONException e) {
                }
            } else if (action.equals("getTransactionCumulativeRecharge")) { //拉取累积充值
                CommonUtils.logError(tag4, "获取累积充值" + result);
                try {
                    object = new JSONObject(result);
                    int code = object.optInt("code");
                    int fixCode = ErrorCodeHandler.handleCode(code);
                    if (fixCode == 200) { //成功
                        // The orderamount value of the data object is shown as the cumulative
                        // recharge.
                        JSONObject userObj = object.optJSONObject("data");
                        //orderamount 累积付款
                        String receivetotal = userObj.optString("orderamount");
                        et_tv_cumulativeRecharge.setText(receivetotal);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (action.equals("setTransactioncreate")) { //提交表单
                CommonUtils.logError(tag4, "提交表单返回的数据：" + result);

                try {
                    object = new JSONObject(result);
                    String msg = object.optString("msg");
                    int code = object.optInt("code");
                    int fixCode = ErrorCodeHandler.handleCode(code);
                    if (fixCode == 200) { //成功
                        CommonUtils.showToast(msg);
                        finish();
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {

        }

        @Override
        public void onFailure(String key, String msg) {
        }
    };



}
