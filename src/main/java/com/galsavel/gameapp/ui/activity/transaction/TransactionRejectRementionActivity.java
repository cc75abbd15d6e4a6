/*
 * Lets the user edit and resubmit a rejected sale order. initData reads a SellOrderBean from the
 * launching intent and posts a detail request; DataCallback parses the reply, fills the form and
 * seeds the screenshot adapter with the server paths. The user can change the game (request code
 * 3, handled in onActivityResult), pick an account from a picker built from a second request, and
 * add screenshots through a popup. Tapping tv_offer copies the form into fields and validates
 * them. If any screenshot is local it is uploaded through RejectImageUploadCallback; otherwise
 * submitOrder posts at once. submitOrder reads uid and userPlayId, which only the detail reply
 * sets, so that reply must arrive before submitting.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.basis.helper.JSONHelper;
import com.android.basis.helper.StringUtils;
import app.util.OrderHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.base.BaseTitleBarActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.GameScreenshotAdapter;
import com.galsavel.gameapp.ui.dialog.PopupWindow_Paizhao;

import app.image.PictureSelectorHelper;

import picker.OptionPickerBuilder;

import picker.OptionPicker;

import app.util2.AppManager;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ErrorCodeHandler;
import app.util2.LoadingDialog;
import app.util2.ThrottledClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.transaction.ui.PictureSelectCallback;
import app.transaction.ui.RejectImageUploadCallback;
import app.transaction.ui.RejectRemarkSelectListener;

import model.GameInfo;
import model.LittleNumItem;
import model.SellOrderBean;
import model.UserInfo;

import app.http2.ApiResponse;
import app.http2.HttpClient;
import app.http2.StringResponseListener;

import app.error.ApiException;

import callback.ResultCallback;

import network.ApiUrls;
import network.NetKit;

public class TransactionRejectRementionActivity extends BaseTitleBarActivity {
    public static final int DEFAULT_INT = 0;
    @BindView(R.id.et_tv_SellingPrice)
    public EditText et_tv_SellingPrice;
    @BindView(R.id.et_tv_cumulativeRecharge)
    public TextView et_tv_cumulativeRecharge;
    @BindView(R.id.et_tv_finalRevenue)
    public TextView et_tv_finalRevenue;
    @BindView(R.id.et_tv_productTitle)
    public EditText et_tv_productTitle;
    @BindView(R.id.et_service)
    public EditText et_service;
    @BindView(R.id.et_tv_rolename)
    public EditText et_tv_rolename;
    @BindView(R.id.et_roleid)
    public EditText et_roleid;
    @BindView(R.id.iv_addphoto)
    public ImageView iv_addphoto;
    @BindView(R.id.tv_ServiceCharge)
    public TextView tv_ServiceCharge;
    @BindView(R.id.et_trumpet)
    public TextView et_trumpet;
    @BindView(R.id.et_selfname)
    public TextView etSelfname;
    @BindView(R.id.et_commoditydescription)
    public EditText et_commoditydescription;
    @BindView(R.id.tv_touse)
    public TextView tvTouse;
    @BindView(R.id.ivMark)
    public ImageView ivMark;
    @BindView(R.id.re_choose)
    public RelativeLayout reChoose;
    @BindView(R.id.rel_littleNum)
    public RelativeLayout relLittleNum;
    @BindView(R.id.relativeCharge)
    public RelativeLayout relativeCharge;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_offer)
    public TextView tv_offer;
    @BindView(R.id.rec_photo)
    public RecyclerView rec_photo;
    /**
     * Order id read from the intent's SellOrderBean; it is sent as "id" in both the detail request
     * and the final submit.
     */
    public int itemId;
    /**
     * Set only from "user_play_id" in the detail reply and echoed back unchanged in submitOrder.
     */
    public int userPlayId;
    /**
     * Set only from the detail reply; until that reply arrives it is null and submitOrder would
     * send a null "uid".
     */
    public String uid;
    /**
     * First set from the detail reply, then replaced when the game chooser returns; it is used by
     * the account request and by submitOrder.
     */
    public String gameId;
    public String gameName;
    public String nickname;
    public String gameServer;
    public String roleName;
    public String roleId; //角色ID
    /**
     * payAmount through commodityDescription are copied from the form on each submit tap. profit
     * is also overwritten by the detail reply and by the price watcher, so its last writer wins.
     */
    public String payAmount;
    public String sellingPrice;
    public String profit;
    public String productTitle;
    public String commodityDescription;
    /**
     * A new dialog is created on every submit tap; each validation exit and both submitOrder
     * outcomes must close it, or the blocking spinner stays up.
     */
    public LoadingDialog loadingDialog;
    public String TAG = "TransactionRejectRementionActivity";
    /**
     * Comes from the detail reply's "servicecharge" and is recomputed whenever the price text
     * changes; submitOrder sends the current value.
     */
    public double serviceCharge = 0.00;
    /**
     * When true, the next tap on ivMark shows tvTouse and sets it false; when false, the tap hides
     * tvTouse and sets it back to true.
     */
    public boolean descriptionVisible = true;
    /**
     * Rebuilt on every tap of iv_addphoto; PopupClickListener dismisses it, so it must exist
     * before that listener fires.
     */
    public PopupWindow_Paizhao popupWindow;
    /**
     * Loaded once in initBefore and used for the account request token; the submit handler reads
     * the user again into a local that shadows this field.
     */
    public UserInfo userInfo;

    //初始话一个适配器
    public final GameScreenshotAdapter screenshotAdapter = new GameScreenshotAdapter();
    public PopupClickListener popupClickListener = new PopupClickListener();
    public DataCallback resultCallback = new DataCallback();
    /**
     * nicknameList and littleNumList are rebuilt together from each account reply, so index i in
     * one matches index i in the other.
     */
    public ArrayList<String> nicknameList;
    public ArrayList<LittleNumItem> littleNumList;

    @Override
    public int getLayout() {
        return R.layout.activity_transaction_bohui;
    }

    @Override
    public void initToolbar() {
        setupTitleBar(mToolbar, "重新上架");
    }

    @Override
    public void initBefore(@Nullable Bundle savedInstanceState) {
        userInfo = AuthUtils.getUser();
    }

    @Override
    public void initData() {
        try {
            // If the intent has no "item" extra, the cast yields null and getId throws; the catch
            // below only logs it, so no detail request is sent and the form stays empty.
            SellOrderBean item = (SellOrderBean) getIntent().getSerializableExtra("item");
            itemId = item.getId();
            HashMap<String, String> map = new HashMap<>();
            map.put("id", itemId + "");

            // The tag "getTransactiondtile" is how DataCallback.onSuccess2 tells this reply apart
            // from the other requests.
            NetKit.post2(ApiUrls.TRANSACTION_DETAIL,
                    resultCallback, map, "getTransactiondtile");
        } catch (Exception e) {
            CommonUtils.logDebug(TAG, e.toString() + "");

        }
    }

    @Override
    public void initView() {
        // Screenshots scroll sideways in a single row; the prefetch count of 5 lets the next few
        // thumbnails bind early.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        linearLayoutManager.setInitialPrefetchItemCount(5);
        rec_photo.setLayoutManager(linearLayoutManager);
        rec_photo.setAdapter(screenshotAdapter);
    }

    @Override
    public void initListener() {
        ivMark.setOnClickListener(v -> {
            if (descriptionVisible) {
                descriptionVisible = false;
                tvTouse.setVisibility(View.VISIBLE);
            } else {
                descriptionVisible = true;
                tvTouse.setVisibility(View.GONE);
            }
        });

        // Taps the throttling base class accepts reach onValidClick, where the view id selects the
        // action; taps it rejects reach onRapidClick, which only shows a toast.
        ThrottledClickListener clickListener = new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {
                int i = v.getId();
                if (i == R.id.iv_addphoto) {
                    popupWindow = new PopupWindow_Paizhao(TransactionRejectRementionActivity.this, popupClickListener);
                    // The photo-source popup is anchored to the bottom centre of the R.id.my view
                    // with no offset.
                    popupWindow.showAtLocation((View) findViewById(R.id.my), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else if (i == R.id.tv_offer) {
                    // The dialog is shown before any validation, which is why every early return
                    // below cancels or dismisses it.
                    loadingDialog = new LoadingDialog(TransactionRejectRementionActivity.this);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();
                    // Reads the user again instead of using the field, so a login that expired
                    // after the screen opened is caught here; this local's token is the one used
                    // for upload and submit.
                    UserInfo userInfo = AuthUtils.getUser();
                    if (userInfo == null || OrderHelper.isBlank(userInfo.token)) {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        startActivity(new Intent(TransactionRejectRementionActivity.this, LoginVerActivity.class));
                        CommonUtils.showToast("登录过期，请重新登录!");
                        return;
                    }
                    // Copies the form into fields before validation, because submitOrder reads
                    // these fields rather than the views.
                    gameName = etSelfname.getText().toString();
                    nickname = et_trumpet.getText().toString();
                    gameServer = et_service.getText().toString();
                    roleName = et_tv_rolename.getText().toString();
                    roleId = et_roleid.getText().toString();
                    payAmount = et_tv_cumulativeRecharge.getText().toString();
                    sellingPrice = et_tv_SellingPrice.getText().toString();

                    productTitle = et_tv_productTitle.getText().toString();
                    commodityDescription = et_commoditydescription.getText().toString();

                    // Checks run in form order and the first empty field stops the submit with its
                    // own toast. payAmount is not checked for emptiness.
                    if (TextUtils.isEmpty(gameName)) {
                        CommonUtils.showToast("选择游戏不能为空~");
                        loadingDialog.cancel();
                        return;
                    }
                    if (TextUtils.isEmpty(nickname)) {
                        CommonUtils.showToast("出售小号不能为空~");
                        loadingDialog.cancel();
                        return;
                    }
                    if (TextUtils.isEmpty(gameServer)) {
                        CommonUtils.showToast("游戏区服不能为空~");
                        loadingDialog.cancel();
                        return;
                    }
                    if (TextUtils.isEmpty(roleName)) {
                        CommonUtils.showToast("角色名不能为空~");
                        loadingDialog.cancel();
                        return;
                    }
                    if (TextUtils.isEmpty(roleId)) {
                        CommonUtils.showToast("角色ID不能为空~");
                        loadingDialog.cancel();
                        return;
                    }
                    if (TextUtils.isEmpty(sellingPrice)) {
                        CommonUtils.showToast("出售价格不能为空~");
                        loadingDialog.cancel();
                        return;
                    }

                    if (TextUtils.isEmpty(productTitle)) {
                        CommonUtils.showToast("商品标题不能为空~");
                        loadingDialog.cancel();
                        return;
                    }

                    if (TextUtils.isEmpty(commodityDescription)) {
                        CommonUtils.showToast("商品描述不能为空~");
                        loadingDialog.cancel();
                        return;
                    }
                    // The price must be strictly above 5, matching the minimum fee in the price
                    // watcher: "5" is rejected and "5.01" passes.
                    if (Float.parseFloat(sellingPrice) <= 5) {
                        CommonUtils.showToast("出售价格不能低于最低手续费5元~");
                        loadingDialog.cancel();
                        return;
                    }

                    int itemCount = screenshotAdapter.getItemCount();
                    // Accepts 3 to 10 screenshots inclusive; for example, 2 or 11 falls to the
                    // else branch with the 3–10 toast.
                    if (itemCount >= 3 && itemCount <= 10) {
                        boolean isNewImages = false;
                        for (int i1 = 0; i1 < itemCount; i1++) {
                            LocalMedia localMedia = screenshotAdapter.photos.get(i1);
                            // A path not starting with "http" is treated as a newly picked local
                            // image; one such image is enough to send the whole set down the
                            // upload path.
                            if (!localMedia.getPath().startsWith("http") && !localMedia.getPath().startsWith("https")) {
                                isNewImages = true;
                            }
                        }
                        if (isNewImages) {
                            // 处理新上传的图片
                            ArrayList<LocalMedia> photos = screenshotAdapter.photos;
                            ArrayList<File> fileList = new ArrayList<>();
                            ArrayList<String> existingFileList = new ArrayList<>();
                            for (int i1 = 0; i1 < photos.size(); i1++) {
                                LocalMedia localMedia = photos.get(i1);
                                // Splits the photos: paths starting with "http" stay as strings to
                                // be sent as they are, and local items become Files from their
                                // real path so they can be uploaded.
                                if (localMedia.getPath().startsWith("http") || localMedia.getPath().startsWith("https")) {
                                    existingFileList.add(localMedia.getPath());
                                } else {
                                    fileList.add(new File(localMedia.getRealPath()));
                                }
                            }
                            HashMap<String, String> map = new HashMap<>();
                            map.put("token", userInfo.token);
                            // The upload callback receives the activity, the already-hosted paths
                            // and the user, so the request can go ahead once the upload finishes.
                            RejectImageUploadCallback imageUploadCallback = new RejectImageUploadCallback(TransactionRejectRementionActivity.this, existingFileList, userInfo);
                            HttpClient.getInstance().upload(map, fileList, imageUploadCallback);
                        } else {
                            // With no local images, every adapter path is passed to submitOrder
                            // directly and no upload is done.
                            ArrayList<String> existingFileList = new ArrayList<>();

                            for (LocalMedia localMedia : screenshotAdapter.photos) {
                                existingFileList.add(localMedia.getPath());
                            }

                            submitOrder(userInfo, existingFileList);
                        }
                    } else {
                        CommonUtils.showToast("需要传3-10张截图~");
                        loadingDialog.dismiss();
                    }


                } else if (i == R.id.re_choose) {
                    // The chosen account belongs to the old game, so it is cleared before the
                    // chooser opens; request code 3 is matched in onActivityResult.
                    et_trumpet.setText("");
                    Intent intent = new Intent(TransactionRejectRementionActivity.this, TransactionChooseGamesActivity.class);
                    startActivityForResult(intent, 3);
                } else if (i == R.id.rel_littleNum) {
                    // Accounts are fetched per game, so a game name must be showing first; gameId
                    // comes from either the detail reply or the chooser.
                    if (TextUtils.isEmpty(etSelfname.getText().toString())) {
                        CommonUtils.showToast("请先选择游戏再选择小号~");
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("token", userInfo.token);
                        map.put("game_id", gameId + "");
                        // The "getTransactionPgameLittleNum" tag routes the reply to the branch
                        // that builds and shows the account picker.
                        NetKit.post2(ApiUrls.TRANSACTION_LITTLE_NUM,
                                resultCallback, map, "getTransactionPgameLittleNum");

                    }
                }
            }

            @Override
            public void onRapidClick() {
                CommonUtils.showToast("请勿重复点击哦~");
            }
        };
        reChoose.setOnClickListener(clickListener);
        relLittleNum.setOnClickListener(clickListener);
        iv_addphoto.setOnClickListener(clickListener);
        tv_offer.setOnClickListener(clickListener);

        //添加输入简介的文本监听
        EditText editText = et_commoditydescription;
        DescriptionLimitWatcher watcher = new DescriptionLimitWatcher(editText);
        editText.addTextChangedListener(watcher);

        //标题
        EditText editText2 = et_tv_productTitle;
        TitleLimitWatcher watcher2 = new TitleLimitWatcher(editText2);
        editText2.addTextChangedListener(watcher2);

        //游戏区服
        EditText editText3 = et_service;
        // One TitleLimitWatcher class is reused for the title, server, role name and role id
        // fields, so all four share the same 15-character warning.
        TitleLimitWatcher watcher3 = new TitleLimitWatcher(editText3);
        editText3.addTextChangedListener(watcher3);
        //角色名
        EditText editText4 = et_tv_rolename;
        TitleLimitWatcher watcher4 = new TitleLimitWatcher(editText4);
        editText4.addTextChangedListener(watcher4);
        //角色ID
        EditText editText5 = et_roleid;
        TitleLimitWatcher watcher5 = new TitleLimitWatcher(editText5);
        editText5.addTextChangedListener(watcher5);

        // Recomputes the fee and net revenue on every price edit. The fee is 5% of the price,
        // raised to at least 5. Example: 200 gives 10, shown as fee 10 and revenue 190. 60 gives
        // 3, raised to 5, so revenue is 55.
        et_tv_SellingPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    double sellPrice;
                    try {
                        // Text that is not a number, such as a lone ".", throws here; both labels
                        // are reset to zero and the serviceCharge and profit fields keep their
                        // previous values.
                        sellPrice = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        tv_ServiceCharge.setText("手续费：¥ " + 0);
                        et_tv_finalRevenue.setText("¥ " + 0);
                        return;
                    }
                    serviceCharge = sellPrice * 0.05;
                    // The raw 5% product passes through AuthUtils.parseAmount before the minimum
                    // check, so the comparison uses its result.
                    serviceCharge = AuthUtils.parseAmount(serviceCharge + "");
                    // Uses <= rather than <, so a price of exactly 100, giving 5, is unchanged,
                    // and anything lower is lifted to 5.
                    if (serviceCharge <= 5) {
                        serviceCharge = 5;
                    }

                    profit = AuthUtils.parseAmount((sellPrice - serviceCharge) + "") + "";

                    tv_ServiceCharge.setText("手续费：¥" + serviceCharge);
                    et_tv_finalRevenue.setText("¥" + profit);
                } else {
                    tv_ServiceCharge.setText("手续费：¥ " + 0);
                    et_tv_finalRevenue.setText("¥ " + 0);
                }

            }
        });

    }

    /**
     * Left empty: this screen's network replies go to DataCallback through the tag passed with
     * each request, not to these base-class hooks.
     */
    @Override
    public void onFinish2() {

    }

    @Override
    public void onSuccess2(String response, String moduleName) {

    }

    @Override
    public void onFailure(String moduleName, String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the game chooser's result (request code 3) is handled: it shows the game name and
        // stores its id as a string for later requests.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            GameInfo item = (GameInfo) data.getSerializableExtra("item");
            etSelfname.setText(item.getGame_name());
            gameId = item.getGame_id() + "";
        }
    }

    /**
     * Warns with a toast while the text is 15 characters or longer, on every change, including
     * deletions that leave it at 15 or more. It does not shorten or block the text.
     */
    public final class TitleLimitWatcher implements TextWatcher {
        public EditText mEditText;

        public TitleLimitWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String s = charSequence.toString();
            int length = s.length();
            if (mEditText != null && length >= 15) {
                CommonUtils.showToast("请输入" + 15 + "字以内~");
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String contents = editable.toString().trim();

        }
    }

    /**
     * Same warning pattern as TitleLimitWatcher, with the threshold at 100 characters for the
     * product description.
     */
    public final class DescriptionLimitWatcher implements TextWatcher {
        public EditText mEditText;

        public DescriptionLimitWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String s = charSequence.toString();
            int length = s.length();

            if (mEditText != null && length >= 100) {
                CommonUtils.showToast("请输入" + 100 + "字以内商品描述~");
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String contents = editable.toString().trim();

        }
    }

    /**
     * PopupWindow点击
     */
    public final class PopupClickListener implements View.OnClickListener {
        /**
         * Dismisses the popup first, then sends the tap to the camera or the album by view id.
         */
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            int i = v.getId();
            if (i == R.id.paizhao) {
                // Remaining slots are 10 minus the current count; for example, 10 photos leave 0,
                // so the camera is not opened and a toast says 10 is the maximum.
                int surplusPiece = 10 - screenshotAdapter.getItemCount();
                if (surplusPiece <= 0)
                    CommonUtils.showToast("最多可上传10张截图~");
                else {

                    PictureSelectorHelper.openCamera2(TransactionRejectRementionActivity.this, new RejectRemarkSelectListener(TransactionRejectRementionActivity.this));
                }
            } else if (i == R.id.xiangce) {
                int surplusPiece = 10 - screenshotAdapter.getItemCount();
                // The album picker is given the remaining slot count as its limit, for example 3
                // when 7 photos are present; picked images come back through
                // PictureSelectCallback.
                PictureSelectorHelper.openImagePicker(TransactionRejectRementionActivity.this, surplusPiece, new PictureSelectCallback(TransactionRejectRementionActivity.this));

            }
        }
    }


    /**
     * Receives every NetKit reply for this screen and branches on the tag passed with the request.
     * Failure and finish callbacks are left empty.
     */
    public final class DataCallback implements ResultCallback {
        @Override
        public void onSuccess2(String response, String moduleName) {
            if (moduleName.equals("getTransactiondtile")) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 200 fills the form; any other code leaves it as it was.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        int id = data.optInt("id");
                        gameId = data.optString("game_id");
                        String ordernumber = data.optString("ordernumber");
                        String price = data.optString("price");
                        int status = data.optInt("status");
                        String title = data.optString("title");
                        userPlayId = data.optInt("user_play_id");
                        String payamount = data.optString("payamount");
                        String describe = data.optString("describe");
                        String game_server = data.optString("game_server");
                        String role_name = data.optString("role_name");
                        String role_id = data.optString("role_id");
                        String cretetime = data.optString("createtime");
                        String dealtime = data.optString("dealtime");
                        String finishtime = data.optString("finishtime");
                        // This server value is overwritten if the price watcher runs when the
                        // price text is set further down.
                        profit = data.optString("profit");
                        String remarks = data.optString("admin_remarks");
                        String game_name = data.optString("game_name");
                        String icon = data.optString("icon");
                        String nickname = data.optString("nickname");
                        uid = data.optString("uid");
                        String servicecharge = data.optString("servicecharge");
                        serviceCharge = Double.parseDouble(servicecharge);
                        JSONArray screenshot = data.optJSONArray("screenshot");
                        // A missing "screenshot" array is treated as zero items, so the adapter
                        // simply gets an empty list.
                        int length = screenshot != null ? screenshot.length() : 0;
                        ArrayList<LocalMedia> media = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            // Each server path becomes a LocalMedia whose id is its array index;
                            // these paths are what the submit handler later checks for the "http"
                            // prefix.
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setId(i);
                            String s = screenshot.getString(i);
                            localMedia.setPath(s);
                            media.add(localMedia);
                        }

                        // addPhotos is given the parsed list; what the adapter then holds is what
                        // the 3–10 count at submit sees.
                        screenshotAdapter.addPhotos(media);
                        etSelfname.setText(game_name);
                        et_trumpet.setText(nickname);
                        et_service.setText(game_server);
                        et_tv_rolename.setText(role_name);
                        et_roleid.setText(role_id);
                        et_tv_cumulativeRecharge.setText(payamount);
                        // Setting the price runs the price watcher at once if it is already
                        // attached, replacing profit and serviceCharge with values recomputed from
                        // this price before the next labels display them.
                        et_tv_SellingPrice.setText(price);
                        et_tv_finalRevenue.setText(profit);
                        et_tv_productTitle.setText(title);
                        et_commoditydescription.setText(describe);
                        tv_ServiceCharge.setText("手续费¥" + serviceCharge);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (moduleName.equals("getTransactionPgameLittleNum")) {

                try {
                    JSONObject jSONObject = new JSONObject(response);
                    JSONObject data = jSONObject;
                    int intNum = data.optInt("code");
                    // The raw code goes through ErrorCodeHandler.handleCode, and only a result of
                    // 200 builds the lists.
                    int intCode = ErrorCodeHandler.handleCode(intNum);
                    if (intCode == 200) {
                        JSONArray data1 = data.optJSONArray("data");
                        int length = data1.length();
                        // Both lists are replaced, not appended, so a second tap on the account
                        // row does not duplicate entries.
                        littleNumList = new ArrayList<>();
                        nicknameList = new ArrayList<>();

                        for (int i = 0; i < length; i++) {
                            LittleNumItem item = new LittleNumItem();
                            item.setId(data1.optJSONObject(i).optInt("id"));
                            item.setGame_id(data1.optJSONObject(i).optInt("game_id"));
                            item.setUid(data1.optJSONObject(i).optString("uid"));
                            item.setNickname(data1.optJSONObject(i).optString("nickname"));
                            item.setGame_name(data1.optJSONObject(i).optString("game_name"));
                            item.setIcon(data1.optJSONObject(i).optString("icon"));
                            littleNumList.add(item);
                            nicknameList.add(item.getNickname());
                        }
                    } else {
                        // Any code other than 200 returns before the picker code, so no picker is
                        // shown.
                        return;
                    }
                } catch (JSONException e) {

                    CommonUtils.logDebug(TAG, e.toString());
                    return;
                }


                // The picker is built after the try block and is shown only when the response
                // code is 200 and the list was parsed. It gets the nicknameList just built.
                RejectRemarkSelectListener rejectRemarkSelectListener = new RejectRemarkSelectListener(TransactionRejectRementionActivity.this);
                OptionPickerBuilder builder = new OptionPickerBuilder(1);
                builder.context = TransactionRejectRementionActivity.this;
                builder.selectListener = rejectRemarkSelectListener;
                // The picker's choice is handled by RejectRemarkSelectListener, which is given
                // this activity.
                OptionPicker picker = new OptionPicker(builder);
                picker.setPicker(nicknameList);
                picker.applyCurrentSelection();
                picker.show();

            } else if (moduleName.equals("getTransactionCumulativeRecharge")) {
                // When the handled code is 200, fills the cumulative recharge field from
                // data.orderamount.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    int handleCode = ErrorCodeHandler.handleCode(code);
                    if (handleCode == 200) {
                        String orderamount = jsonObject.optJSONObject("data").optString("orderamount");
                        et_tv_cumulativeRecharge.setText(orderamount);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 请求失败
         */
        @Override
        public void onFailure(String moduleName, String error) {

        }

        /**
         * 请求结束
         */
        @Override
        public void onFinish2() {

        }
    }

    /**
     * Builds the resubmit form from the activity's fields, so the detail reply and a submit tap
     * must both have run first. Success and failure both close the loading dialog and show the
     * server's or the exception's message.
     */
    public final void submitOrder(UserInfo userInfo, List<String> fileUrls) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", userInfo.token);
        map.put("game_id", gameId + "");
        // uid and userPlayId come only from the detail reply; the other string fields come from
        // the snapshot taken on the submit tap.
        map.put("uid", uid);
        map.put("user_play_id", userPlayId + "");
        map.put("game_server", gameServer);
        map.put("role_name", roleName);
        map.put("role_id", roleId);
        map.put("payamount", payAmount);
        map.put("price", sellingPrice);
        map.put("servicecharge", serviceCharge + "");
        map.put("profit", profit);
        map.put("title", productTitle);
        map.put("describe", commodityDescription);
        // The screenshot paths are joined into one string by StringUtils.joinList, in adapter
        // order.
        map.put("screenshot", StringUtils.joinList(fileUrls));
        map.put("code", "3");
        map.put("id", itemId + "");
        HttpClient.getInstance().post(ApiUrls.TRANSACTION_SUBMIT, map, new StringResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object o) {
                ApiResponse apiResponse = (ApiResponse) o;
                Log.d("提交", JSONHelper.toJson2(apiResponse));
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                CommonUtils.showToast(apiResponse.getMsg());
                // Only code 200 closes activities through AppManager and then this one; any other
                // code leaves the form open with the message shown.
                if (apiResponse.getCode() == 200) {
                    AppManager.getInstance().finishAll();
                    finish();
                }
            }

            @Override
            public void onError(ApiException exception) {
                CommonUtils.showToast(exception.getMessage());
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });

    }
}
