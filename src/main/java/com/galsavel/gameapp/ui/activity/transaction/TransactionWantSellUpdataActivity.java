/*
 * Re-lists a rejected sell order. initData takes the order id from the intent's SellOrderBean and
 * fetches the order's details, and resultCallback fills the form, the screenshot adapter and the
 * ids gameId, userPlayId and uid from the reply. The user may change the game, pick a sub-account
 * from a list fetched for that game, edit the fields, and add screenshots by camera or album up to
 * ten. A price watcher keeps serviceCharge and profit in step with the typed price. On submit the
 * fields are copied into instance fields and checked; local screenshots are uploaded first through
 * WantSellUpdateUploadCallback, and if there are none, submitOrder posts the update at once.
 */
package com.galsavel.gameapp.ui.activity.transaction;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import androidx.core.content.ContextCompat;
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
import app.transaction.ui.WantSellUpdateImagePickListener;
import app.transaction.ui.WantSellUpdateSelectListener;
import app.transaction.ui.WantSellUpdateUploadCallback;
import app.util2.AppManager;
import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.DecimalInputFilter;
import app.util2.ErrorCodeHandler;
import app.util2.LoadingDialog;
import app.util2.ThrottledClickListener;
import app.http2.ApiResponse;
import app.http2.HttpClient;
import app.http2.StringResponseListener;
import app.error.ApiException;
import callback.ResultCallback;
import network.ApiUrls;
import network.NetKit;
import model.GameInfo;
import model.LittleNumItem;
import model.SellOrderBean;
import model.UserInfo;

import picker.OptionPickerBuilder;
import permission.PermissionCallback;
import picker.OptionPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing and resubmitting a sell order. Replies to the detail and sub-account requests
 * arrive in resultCallback, keyed by the method tag string passed to NetKit.post2.
 */
public class TransactionWantSellUpdataActivity extends BaseTitleBarActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.re_choose)
    public RelativeLayout reChoose;//选择游戏

    @BindView(R.id.et_selfname)
    public TextView etSelfname;//游戏名称

    @BindView(R.id.et_trumpet)
    public TextView et_trumpet;//出售小号

    @BindView(R.id.rel_littleNum)
    public RelativeLayout relLittleNum;//小号

    @BindView(R.id.et_service)
    public EditText et_service;//区服

    @BindView(R.id.et_tv_rolename)
    public EditText et_tv_rolename;//角色名称

    @BindView(R.id.et_roleid)
    public EditText et_roleid;//角色id

    @BindView(R.id.et_tv_cumulativeRecharge)
    public TextView et_tv_cumulativeRecharge;//累计充值

    @BindView(R.id.et_tv_SellingPrice)
    public EditText et_tv_SellingPrice;//售卖价格

    @BindView(R.id.et_tv_finalRevenue)
    public TextView et_tv_finalRevenue;//最终到手收益

    @BindView(R.id.et_tv_productTitle)
    public EditText et_tv_productTitle;//商品标题

    @BindView(R.id.et_commoditydescription)
    public EditText et_commoditydescription;//商品描述

    @BindView(R.id.tv_offer)
    public TextView tv_offer;//提交订单

    @BindView(R.id.tv_ServiceCharge)
    public TextView tv_ServiceCharge;//手续费

    @BindView(R.id.iv_addphoto)
    public ImageView iv_addphoto;//添加截图


    @BindView(R.id.iv_mark)
    public ImageView ivMark;

    @BindView(R.id.tv_touse)
    public TextView tvTouse;

    @BindView(R.id.rec_photo)
    public RecyclerView rec_photo;

    public String tag = TransactionWantSellUpdataActivity.class.getSimpleName();
    public static final int DEFAULT_INDEX = 0;
    public String gameName;
    public String littleNum;
    public String serverName;
    public String roleName;
    public String roleId;
    public String rechargeAmount;
    public String sellingPrice;
    public String productTitle;
    public String description;
    public LoadingDialog loadingDialog;
    /**
     * Fee in yuan. It is set from the detail reply, then recomputed by the price watcher as 5% of
     * the price with a floor of 5, and sent as servicecharge.
     */
    public double serviceCharge = 0.00;//手续费
    /**
     * Set in initData from the intent's order. It is sent as id both in the detail request and in
     * submitOrder, so the update goes to the same order that was loaded.
     */
    public int transactionId;//订单id
    /**
     * Filled only from the detail reply and sent back unchanged as user_play_id on submit.
     */
    public int userPlayId;
    public String gameId;

    public UserInfo userInfo;//用户信息
    /**
     * Tracks whether tvTouse is hidden. It starts true, so the first tap on ivMark shows the text;
     * it must match the view's initial visibility for the toggle to stay in step.
     */
    public boolean tvTouseHidden = true;
    /**
     * Filled together with littleNumNames from the sub-account reply, entry for entry, so index i
     * in the picker's names matches littleNums.get(i).
     */
    public ArrayList<LittleNumItem> littleNums;//小号集合
    public ArrayList<String> littleNumNames;//小号集合

    /**
     * Seller uid from the detail reply, sent as uid by submitOrder. It stays null if the detail
     * request never succeeds.
     */
    public String uid;
    /**
     * Assigned from the detail reply, then overwritten by the price watcher each time the price
     * text changes; submitOrder sends whatever value it holds at that moment.
     */
    public String profit;//最终到手收益

    /**
     * Holds the screenshots as LocalMedia. Its item count drives the 3 to 10 check on submit and
     * the number of free slots offered by the camera and the album.
     */
    public final GameScreenshotAdapter adapter = new GameScreenshotAdapter();
    public PopupWindow_Paizhao popupWindow;

    @Override
    public final void handleIntentBundle(@Nullable Bundle savedInstanceState) {
        // Cached user whose token is used for the sub-account request; submit reads the user again
        // from AuthUtils instead of using this field.
        userInfo = AuthUtils.getUser();
    }

    @Override
    public final int getLayout() {
        return R.layout.activity_transaction_reject_remention;
    }

    @Override
    public final void initToolbar() {
        setupTitleBar(mToolbar, "重新上架");
    }

    @Override
    public final void initView() {
        // The price watcher and the submit check parse this text with Double.valueOf and
        // Float.parseFloat, so anything this filter lets through has to parse as a number.
        et_tv_SellingPrice.setFilters(new InputFilter[]{new DecimalInputFilter()});
        loadingDialog = new LoadingDialog(this);
        // Touching outside does not close the dialog, so it stays up through validation and the
        // network call until one of the explicit dismiss calls runs.
        loadingDialog.setCanceledOnTouchOutside(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 预加载数量
        manager.setInitialPrefetchItemCount(5);
        rec_photo.setLayoutManager(manager);
        rec_photo.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        // Switches the usage hint between VISIBLE and GONE on each tap of ivMark.
        ivMark.setOnClickListener(v -> {
            if (tvTouseHidden) {
                tvTouseHidden = false;
                tvTouse.setVisibility(View.VISIBLE);
            } else {
                tvTouseHidden = true;
                tvTouse.setVisibility(View.GONE);
            }
        });
        // One throttled listener serves all four clickable views and dispatches on the view id.
        ThrottledClickListener listener = new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {
                int id = v.getId();
                if (id == R.id.re_choose) {
                    // The sub-account request sends game_id, so a chosen sub-account only fits its
                    // game; it is cleared before a new game is picked. Request code 3 is matched
                    // in onActivityResult.
                    et_trumpet.setText("");
                    startActivityForResult(new Intent(TransactionWantSellUpdataActivity.this, TransactionChooseGamesActivity.class), 3);
                } else if (id == R.id.rel_littleNum) {
                    // The game name text serves as the sign that a game is chosen; gameId itself
                    // comes from the detail reply or from onActivityResult.
                    if (TextUtils.isEmpty(etSelfname.getText().toString())) {
                        CommonUtils.showToast("请先选择游戏再选择小号~");
                    } else {
                        HashMap<String, String> objectObjectHashMap = new HashMap<>();
                        objectObjectHashMap.put("token", userInfo.token);
                        objectObjectHashMap.put("game_id", gameId + "");
                        NetKit.post2(ApiUrls.GAME_LITTLE_NUMS, resultCallback, objectObjectHashMap, "getTransactionPgameLittleNum");
                    }
                } else if (id == R.id.iv_addphoto) {
                    //弹出上传图片弹窗
                    popupWindow = new PopupWindow_Paizhao(TransactionWantSellUpdataActivity.this, popupClickListener);
                    // The popup is anchored at the bottom centre of the view with id my; its
                    // buttons are handled by popupClickListener.
                    popupWindow.showAtLocation((View) findViewById(R.id.my), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                } else if (id == R.id.tv_offer) {
                    UserInfo info = AuthUtils.getUser();//账号信息
                    // A null user or a blank token skips every check and sends the user to the
                    // login screen.
                    if (info != null && !OrderHelper.isBlank(info.token)) {
                        // The dialog is shown before validation, so each failed check below has to
                        // dismiss it before returning.
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        // The form is snapshotted into fields here because submitOrder reads these
                        // fields, not the views.
                        gameName = etSelfname.getText().toString();//游戏名称
                        littleNum = et_trumpet.getText().toString();//出售小号
                        serverName = et_service.getText().toString();//游戏区服
                        roleName = et_tv_rolename.getText().toString();//角色名称
                        roleId = et_roleid.getText().toString();//角色id
                        rechargeAmount = et_tv_cumulativeRecharge.getText().toString();//累计充值
                        sellingPrice = et_tv_SellingPrice.getText().toString();//订单售卖价格
                        productTitle = et_tv_productTitle.getText().toString();//商品标题
                        description = et_commoditydescription.getText().toString();//商品描述

                        // Checks run in form order and stop at the first empty field, so only one
                        // toast shows per tap.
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
                        if (TextUtils.isEmpty(description)) {
                            CommonUtils.showToast("商品描述不能为空~");
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            return;
                        }
                        // The price must be strictly above 5, so 5 itself is refused; a price of 5
                        // minus the minimum fee of 5 would leave a profit of 0.
                        if (Float.parseFloat(sellingPrice) <= 5.00) {
                            CommonUtils.showToast("出售价格不能低于最低手续费5元~");
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            return;
                        }
                        // The count includes screenshots loaded from the server as well as newly
                        // picked ones. A count of 2 or 11 is refused; 3 through 10 pass.
                        int count = adapter.getItemCount();
                        if (count < 3 || count > 10) {
                            CommonUtils.showToast("需要传3-10张截图~");
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            return;
                        }

                        // 检查是否有图片需要上传，如果有就先上传再提交，否则直接提交
                        boolean isUpload = false;
                        // A path starting with http came from the server's screenshot array. Any
                        // other path is a local file that has to be uploaded first.
                        for (int i = 0; i < count; i++) {
                            LocalMedia media = adapter.photos.get(i);
                            String path = media.getPath();
                            if (!path.startsWith("http")) {
                                isUpload = true;
                            }
                        }
                        // A mixed list is split here. Remote URLs go straight into imgUrlList, and
                        // local files, read through getRealPath, go into uploadFiles.
                        if (isUpload) {
                            // 有图片需要上传
                            ArrayList<LocalMedia> mediaList = adapter.photos;
                            final ArrayList<File> uploadFiles = new ArrayList<>();
                            final ArrayList<String> imgUrlList = new ArrayList<>();
                            for (int i = 0; i < mediaList.size(); i++) {
                                LocalMedia media = mediaList.get(i);
                                if (media.getPath().startsWith("http")) {
                                    imgUrlList.add(media.getPath());
                                } else {
                                    uploadFiles.add(new File(media.getRealPath()));

                                }
                            }
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("token", info.token);
                            // Only the token goes as form data with the files. The remote URLs and
                            // the user are handed to WantSellUpdateUploadCallback together with
                            // this activity.
                            HttpClient.getInstance().upload(hashMap, uploadFiles, new WantSellUpdateUploadCallback(TransactionWantSellUpdataActivity.this, imgUrlList, info));
                        } else {
                            // When every screenshot is already remote, the paths are submitted as
                            // they stand, in adapter order, with no upload.
                            ArrayList<LocalMedia> mediaList = adapter.photos;
                            ArrayList<String> imgUrlList = new ArrayList<>();
                            for (LocalMedia media : mediaList) {
                                imgUrlList.add(media.getPath());
                            }
                            // 提交
                            submitOrder(info, imgUrlList);
                        }

                    } else {
                        // The dismiss is guarded by isShowing because the dialog is only shown on
                        // the logged-in branch above.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        startActivity(new Intent(TransactionWantSellUpdataActivity.this, LoginVerActivity.class));
                        CommonUtils.showToast("登录过期，请重新登录!");
                    }
                }
            }

            // Runs instead of onValidClick for a click the throttle filters out, and only shows a
            // toast.
            @Override
            public void onRapidClick() {
                CommonUtils.showToast("请勿重复点击哦~");
            }
        };

        reChoose.setOnClickListener(listener);
        relLittleNum.setOnClickListener(listener);
        iv_addphoto.setOnClickListener(listener);
        tv_offer.setOnClickListener(listener);


        // Recomputes fee and profit on every edit of the price, including the setText done when
        // the detail reply fills the form.
        et_tv_SellingPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This value stays 0 when the field is empty, so the under-5 branch below also
                // runs for an empty field.
                double editTextInput = 0;
                if (!TextUtils.isEmpty(s)) {
                    editTextInput = Double.valueOf(s.toString());
                    // The fee is 5% of the price: 200 gives 10, and 80 gives 4. The result passes
                    // through AuthUtils.parseAmount before it is stored.
                    double feeAmount = editTextInput * .05;//手续费金额
                    serviceCharge = AuthUtils.parseAmount(feeAmount + "");
                    //手续费金额低于5元，手续费为5元
                    if (feeAmount <= 5.00) {
                        serviceCharge = 5.00;
                    }

                    // Profit is the price minus the stored fee, so it already reflects the floor
                    // of 5.
                    double receivedAmount = editTextInput - serviceCharge;//到手金额
                    profit = AuthUtils.parseAmount(receivedAmount + "") + "";
                    tv_ServiceCharge.setText("手续费：¥" + serviceCharge);
                    et_tv_finalRevenue.setText("¥" + profit);
                } else {
                    tv_ServiceCharge.setText("手续费：¥ 0");
                    et_tv_finalRevenue.setText("¥ 0");
                }
                // Below 5, only the two labels are reset to 0; serviceCharge and profit keep the
                // values just computed above.
                if (editTextInput < 5) {
                    CommonUtils.showToast("出售金额不能低于5元~");
                    tv_ServiceCharge.setText("手续费：¥ 0");
                    et_tv_finalRevenue.setText("¥ 0");
                }

            }
        });
        // The description warns from 100 characters and the other four text fields from 15.
        // Neither watcher shortens the text.
        et_commoditydescription.addTextChangedListener(new DescriptionWatcher());
        et_tv_productTitle.addTextChangedListener(new MaxLengthWatcher(et_tv_productTitle));
        et_service.addTextChangedListener(new MaxLengthWatcher(et_service));
        et_tv_rolename.addTextChangedListener(new MaxLengthWatcher(et_tv_rolename));
        et_roleid.addTextChangedListener(new MaxLengthWatcher(et_roleid));


    }

    @Override
    public final void initData() {
        try {
            // Expects a SellOrderBean under the key item. A missing or wrong extra is caught and
            // only logged, and then no detail request is sent.
            SellOrderBean item = (SellOrderBean) getIntent().getSerializableExtra("item");//上个页面传递过来的驳回订单数据
            transactionId = item.getId();

            HashMap<String, String> objectObjectHashMap = new HashMap<>();
            objectObjectHashMap.put("id", transactionId + "");
            // The reply is handled by resultCallback under the method tag getTransactiondtile.
            NetKit.post2(ApiUrls.TRANSACTION_DETAIL, resultCallback, objectObjectHashMap, "getTransactiondtile");

        } catch (Exception e) {
            CommonUtils.logDebug(tag, "" + e.toString());
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the game chooser started from re_choose. The chosen GameInfo arrives
        // as the item extra and sets both the name text and gameId.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            GameInfo item = (GameInfo) data.getSerializableExtra("item");
            etSelfname.setText(item.getGame_name());
            gameId = item.getGame_id() + "";
        }

    }


    /**
     * 提交订单
     */
    public final void submitOrder(UserInfo info, List<String> imgUrlList) {
        // Builds the update request from the fields snapshotted on tap, plus the ids taken from
        // the detail reply.
        HashMap<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("token", info.token);
        objectObjectHashMap.put("game_id", gameId + "");
        objectObjectHashMap.put("uid", uid);
        objectObjectHashMap.put("user_play_id", userPlayId + "");
        objectObjectHashMap.put("game_server", serverName);//游戏区服
        objectObjectHashMap.put("role_name", roleName);//角色名字
        objectObjectHashMap.put("role_id", roleId);//角色id
        objectObjectHashMap.put("payamount", rechargeAmount);//累计充值
        objectObjectHashMap.put("price", sellingPrice);//售卖金额
        objectObjectHashMap.put("servicecharge", serviceCharge + "");//手续费
        objectObjectHashMap.put("profit", profit);//最终到手收益
        objectObjectHashMap.put("title", productTitle);//商品标题
        objectObjectHashMap.put("describe", description);//商品描述
        // The screenshot URLs are joined into one string by StringUtils.joinList.
        objectObjectHashMap.put("screenshot", StringUtils.joinList(imgUrlList));//截图列表地址
        // The fixed value 2 is sent as code on every update, and id points the update at the order
        // loaded in initData.
        objectObjectHashMap.put("code", 2 + "");
        objectObjectHashMap.put("id", transactionId + "");

        // Both onError and onSuccess dismiss the loading dialog; onStart does nothing.
        HttpClient.getInstance().post(ApiUrls.UPDATE_TRANSACTION, objectObjectHashMap, new StringResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException error) {
                CommonUtils.showToast(error.getMessage());
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onSuccess(Object o) {
                ApiResponse apiResponse = (ApiResponse) o;
                Log.d("提交", JSONHelper.toJson2(apiResponse));
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                String message = apiResponse.getMsg();
                int code = apiResponse.getCode();
                CommonUtils.showToast(message);
                // Only code 200 closes the screen, through AppManager and then finish. Any other
                // code shows its message and leaves the form open for another try.
                if (code == 200) {
                    AppManager.getInstance().finishActivity();
                    finish();
                }
            }
        });

    }

    /**
     * These hooks receive nothing from this screen, because both NetKit.post2 calls in this class
     * pass resultCallback instead.
     */
    @Override
    public final void onSuccess2(String data, String method) {
    }

    @Override
    public final void onFinish2() {
    }

    @Override
    public final void onFailure(String reason, String method) {
    }

    /**
     * Handles the two buttons of the photo popup. The popup is dismissed first, whichever button
     * was hit.
     */
    public View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
            if (v.getId() == R.id.paizhao) {//拍照
                // Without camera permission, the permission is requested first and capture starts
                // only once it is granted; a denial does nothing.
                if (ContextCompat.checkSelfPermission(TransactionWantSellUpdataActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    com.github.dfqin.grantor.PermissionsUtil.requestPermission(TransactionWantSellUpdataActivity.this,
                            new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    startCameraCapture(TransactionWantSellUpdataActivity.this);
                                }

                                @Override
                                public void onDenied() {

                                }
                            }, Manifest.permission.CAMERA);
                } else {
                    startCameraCapture(TransactionWantSellUpdataActivity.this);
                }
            } else if (v.getId() == R.id.xiangce) {//相册
                // Album picks are capped at the free slots: with 7 screenshots, the picker is
                // opened for 3 more.
                int remainNum = 10 - adapter.getItemCount();
                PictureSelectorHelper.openImagePicker(TransactionWantSellUpdataActivity.this, remainNum, new WantSellUpdateImagePickListener(TransactionWantSellUpdataActivity.this));
            }
        }
    };

    /**
     * 拍照
     */
    public static void startCameraCapture(TransactionWantSellUpdataActivity activity) {
        // Applies the same ten-screenshot cap as the album: with 10 already, a toast shows and the
        // camera is not opened. It is static and takes the activity, so the permission callback
        // can call it too.
        int remainNum = 10 - activity.adapter.getItemCount();
        if (remainNum <= 0) {
            CommonUtils.showToast("最多可上传10张截图~");
            return;
        }
        PictureSelectorHelper.openCamera2(activity, new WantSellUpdateSelectListener(activity));
    }


    /**
     * Dispatches replies by method tag. The tag strings must match those passed to NetKit.post2
     * exactly, because a reply with an unmatched tag is ignored.
     */
    public ResultCallback resultCallback = new ResultCallback() {
        @Override
        public void onSuccess2(String data, String method) {
            if (method.equals("getTransactiondtile")) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only code 200 fills the form from the detail reply; any other code leaves
                    // the form as it was.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        int id = jsonObject1.optInt("id");
                        gameId = jsonObject1.optString("game_id");
                        String ordernumber = jsonObject1.optString("ordernumber");
                        String price = jsonObject1.optString("price");
                        int status = jsonObject1.optInt("status");
                        String title = jsonObject1.optString("title");
                        userPlayId = jsonObject1.optInt("user_play_id");
                        String payamount = jsonObject1.optString("payamount");
                        String describe = jsonObject1.optString("describe");
                        String game_server = jsonObject1.optString("game_server");
                        String role_name = jsonObject1.optString("role_name");
                        String role_id = jsonObject1.optString("role_id");
                        String createtime = jsonObject1.optString("createtime");
                        String dealtime = jsonObject1.optString("dealtime");
                        String finishtime = jsonObject1.optString("finishtime");
                        profit = jsonObject1.optString("profit");
                        String admin_remarks = jsonObject1.optString("admin_remarks");
                        String game_name = jsonObject1.optString("game_name");
                        String icon = jsonObject1.optString("icon");
                        String nickname = jsonObject1.optString("nickname");
                        uid = jsonObject1.optString("uid");
                        // servicecharge arrives as text and is parsed to a double before it is
                        // stored.
                        serviceCharge = Double.parseDouble(jsonObject1.optString("servicecharge"));


                        //截图
                        ArrayList<LocalMedia> list = new ArrayList<>();
                        JSONArray screenshot = jsonObject1.optJSONArray("screenshot");
                        // A missing screenshot array counts as empty. Each URL becomes a
                        // LocalMedia whose id is its index and whose path is the URL, and that
                        // http path is how the submit step tells it apart from a local file.
                        int length = screenshot != null ? screenshot.length() : 0;
                        for (int i = 0; i < length; i++) {
                            LocalMedia media = new LocalMedia();
                            media.setId(i);
                            media.setPath(screenshot.getString(i));
                            list.add(media);
                        }
                        adapter.addPhotos(list);


                        etSelfname.setText(game_name);//游戏名称
                        et_trumpet.setText(nickname);//出售小号
                        et_service.setText(game_server);//服务器区
                        et_tv_rolename.setText(role_name);//角色名称
                        et_roleid.setText(role_id);//角色id
                        et_tv_cumulativeRecharge.setText(payamount);//累计充值
                        // If the price watcher is already attached, this setText runs it at once.
                        // serviceCharge, profit and the two labels are then recomputed from the
                        // price before the next lines read them.
                        et_tv_SellingPrice.setText(price);//售卖价格
                        // Writes profit without the yen sign that the watcher puts in front of it.
                        et_tv_finalRevenue.setText(profit);//最终到手收益
                        et_tv_productTitle.setText(title);//商品标题
                        et_commoditydescription.setText(describe);//商品描述

                        tv_ServiceCharge.setText("手续费¥" + serviceCharge);//手续费
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (method.equals("getTransactionPgameLittleNum")) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.optInt("code");
                    // Sub-accounts are shown only when ErrorCodeHandler.handleCode returns 200.
                    // Any other result, or a JSONException, returns without a picker.
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONArray data1 = jsonObject.optJSONArray("data");
                        littleNums = new ArrayList<>();
                        littleNumNames = new ArrayList<>();
                        // Each item is read by index. The locals gameId and uid here shadow the
                        // activity fields, so they do not change the order's gameId or uid.
                        for (int i = 0; i < data1.length(); i++) {
                            LittleNumItem littleNumItem = new LittleNumItem();
                            int id = data1.optJSONObject(i).optInt("id");
                            int gameId = data1.optJSONObject(i).optInt("game_id");
                            String uid = data1.optJSONObject(i).optString("uid");
                            String nickname = data1.optJSONObject(i).optString("nickname");
                            String game_name = data1.optJSONObject(i).optString("game_name");
                            String icon = data1.optJSONObject(i).optString("icon");
                            littleNumItem.setId(id);
                            littleNumItem.setGame_id(gameId);
                            littleNumItem.setUid(uid);
                            littleNumItem.setNickname(nickname);
                            littleNumItem.setGame_name(game_name);
                            littleNumItem.setIcon(icon);
                            littleNums.add(littleNumItem);
                            littleNumNames.add(littleNumItem.getNickname());
                        }
                    } else {
                        return;
                    }
                } catch (JSONException e) {
                    CommonUtils.logDebug(tag, "" + e.toString());
                    return;
                }

                //解析完成
                WantSellUpdateSelectListener wantSellUpdateSelectListener = new WantSellUpdateSelectListener(TransactionWantSellUpdataActivity.this);
                // The picker is built and shown only after a 200 reply was parsed.
                OptionPickerBuilder pickerBuilder = new OptionPickerBuilder(1);
                pickerBuilder.context = TransactionWantSellUpdataActivity.this;
                pickerBuilder.selectListener = wantSellUpdateSelectListener;
                OptionPicker optionPicker = new OptionPicker(pickerBuilder);
                int byDefault = DEFAULT_INDEX;

                // The picker rows are the nicknames, and the selection is handled by the
                // WantSellUpdateSelectListener that was given this activity.
                optionPicker.setPicker(littleNumNames);
                optionPicker.applyCurrentSelection();
                optionPicker.show();
            } else if (method.equals("getTransactionCumulativeRecharge")) {
                try {
                    JSONObject object = new JSONObject(data);
                    int code = object.optInt("code");
                    if (ErrorCodeHandler.handleCode(code) == 200) {
                        JSONObject jsonObject1 = object.optJSONObject("data");
                        String orderamount = jsonObject1.optString("orderamount");
                        et_tv_cumulativeRecharge.setText(orderamount);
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
        public void onFailure(String reason, String method) {
        }
    };

    /**
     * 文本变化监听
     */
    public final class DescriptionWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Counts the characters after each change and warns from 100 on. Every further keystroke
         * at 100 or more shows the toast again, and the text itself is kept.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String temp = s.toString();
            int tempInt = temp.length();
            if (tempInt >= 100) {
                CommonUtils.showToast("请输入100字以内商品描述~");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString().trim();
        }
    }


    /**
     * Follows the same warning pattern as DescriptionWatcher, with a limit of 15, for the one
     * EditText given to the constructor.
     */
    public final class MaxLengthWatcher implements TextWatcher {

        public EditText editText;

        public MaxLengthWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String temp = s.toString();
            int tempInt = temp.length();
            // editText is only checked for null; the length is taken from the changed text s.
            if (editText != null && tempInt >= 15) {
                CommonUtils.showToast("请输入15字以内~");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString().trim();
        }
    }

}
