/*
 * A popup anchored to the bottom of the screen shows a ten-digit keypad, a delete key and a masked
 * password field, and posts a parking payment once the field reports it is complete. The
 * constructor builds the views through initConfig and then initView, and only does so when both
 * the context and the anchor view are non-null. show stores the price and both order numbers in
 * fields, relabels the digit buttons, then displays the window; the completion listener later
 * reads those fields. The shared netWorkCallback handles the server reply by toasting its message
 * and, on code 200, calling closeAll on ActivityControlPaySuccessFinished.
 */
package com.galsavel.gameapp.uitls;
import app.util2.ThrottledClickListener;
import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.http.HttpCom;
import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class KeyboardAndInputPopupWindowPayment extends PopupWindow {
    private static final String TAG = "KeyboardAndInputPopupWindowPayment";
    /**
     * When true, doRandomSortOp gives the digit buttons a shuffled permutation of 0 to 9 each time
     * the keypad is shown; when false they read 0 to 9 in array order.
     */
    private boolean isRandomSort = false;
    /**
     * The masked field that every key listener and the completion listener read and write; it is
     * assigned in initView.
     */
    private CustomPasswordInputView editText;
    private Context context;
    // 随机产生数字的list
    private List<Integer> list = new ArrayList<>();
    /**
     * The inflated root of the popup, used to look up the buttons again on every shuffle;
     * doRandomSortOp does nothing while it is null.
     */
    private View parentView;
    private View anchorView;
    private RelativeLayout rel_no;
    private TextView tvPrice;
    /**
     * The price, ordernumber and ordernumberno fields are set only by show and are sent as
     * pay_amount, ordernumber and ordernumberno when the password completes.
     */
    private String price;
    private String ordernumber;
    private String ordernumberno;

    // 数字键盘上的数字按钮ID值集合
    private int[] commonButtonIds = new int[]{
            R.id.button00,
            R.id.button01,
            R.id.button02,
            R.id.button03,
            R.id.button04,
            R.id.button05,
            R.id.button06,
            R.id.button07,
            R.id.button08,
            R.id.button09};

    /**
     * 初始化配置
     */
    private void initConfig() {
        // The popup is neither outside-touchable nor focusable, so taps elsewhere do not close it
        // and it takes no input focus from the window beneath.
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0x0000));
        // This step only takes effect once editText has been assigned; until then the method
        // returns at once.
        forbidDefaultSoftKeyboard();
    }

    /**
     * On API levels above 10 it invokes EditText.setShowSoftInputOnFocus(false) by reflection, so
     * that focusing the password field does not raise the system keyboard; any exception is only
     * printed.
     */
    private void forbidDefaultSoftKeyboard() {
        if (this.editText == null) {
            return;
        }
        //首先获取SDK版本，强制关闭弹出的软键盘
        if (Build.VERSION.SDK_INT > 10) {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                //设置EditText不需要系统软键盘
                method.invoke(this.editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新 软键盘的setOutsideTouchable属性
     *
     * @param outsideTouchable
     */
    public void refreshKeyboardOutSideTouchable(boolean outsideTouchable) {
        // Passing false reshuffles the keys and shows the popup at the bottom of the anchor's
        // window; passing true dismisses it.
        setOutsideTouchable(outsideTouchable);
        if (!outsideTouchable) {
            // 进行随机数的布局位置打乱操作
            doRandomSortOp();
            //如果外部不可触摸则弹出此键盘
            this.showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * 初始化布局
     * <p>
     * 10个数字键，1个自定义输入框，一个删除键
     */

    private void initView() {
        // The layout is inflated with a null root, so its own layout params are dropped and the
        // size comes from setWidth and setHeight below.
        this.parentView = LayoutInflater.from(this.context).inflate(R.layout.keyboadviewandinputpayment, null);
        // 可带密文星号的密码输入框
        CustomPasswordInputView editText = parentView.findViewById(R.id.custom_input);
        rel_no = parentView.findViewById(R.id.rel_no);
        tvPrice = parentView.findViewById(R.id.tv_price);
        // The field is set so that the keypad listeners and onComplete all work on this same view.
        this.editText = editText;
        initKeyboardView(parentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(parentView);
        this.setAnimationStyle(R.style.AnimBottom);

        // Clicks that ThrottledClickListener judges too rapid are ignored, and a valid click on
        // rel_no dismisses the popup.
        ThrottledClickListener listener = new ThrottledClickListener() {
            @Override
            public void onRapidClick() {

            }

            @Override
            public void onValidClick(View v) {
                switch (v.getId()) {
                    case R.id.rel_no:
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        rel_no.setOnClickListener(listener);


        // With a logged-in user this posts the token, both order numbers, the stored price and the
        // entered password to payParking, tagged "payParking" so that netWorkCallback can match
        // the reply; with no user it opens the login screen instead.
        editText.setOnCompleteListener(new CustomPasswordInputView.OnCompleteListener() {
            @Override
            public void onComplete() {
                UserInfoBean infoBean = Utils.getLoginUser();
                if (infoBean != null) {
                    String password = editText.getPasswordString();
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("token", infoBean.token);
                    maps.put("ordernumberno", ordernumberno);
                    maps.put("ordernumber", ordernumber);
                    maps.put("pay_amount", price + "");
                    maps.put("pay_password", password);
                    HttpCom.POST(NetRequestURL.payParking, netWorkCallback, maps, "payParking");

                } else {
                    context.startActivity(new Intent(context, LoginVerActivity.class));
                }

            }
        });

    }

    private void initKeyboardView(View parentView) {
        // A tap on the dropdown strip closes the keypad.
        LinearLayout dropdownLl = parentView.findViewById(R.id.dropdownLl);
        dropdownLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        for (int i = 0; i < commonButtonIds.length; i++) {
            Button button = parentView.findViewById(commonButtonIds[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's current label is inserted, not its index, so shuffled keys type
                    // what they show: with text "12", the cursor at 1 and label 7, the result is
                    // "172" and the cursor moves to 2.
                    int index = editText.getSelectionStart();
                    int length = editText.getText().toString().length();
                    if (index < length) {
                        String text = editText.getText().toString();
                        text = text.substring(0, index)
                                + button.getText().toString()
                                + text.subSequence(index, text.length());
                        editText.setText(text);
                        editText.setSelection(index + 1);
                    } else {
                        // When the cursor is at or past the end, the label is appended and the
                        // cursor goes to the new end.
                        editText.setText(editText.getText().toString() + button.getText().toString());
                        editText.setSelection(editText.getText().toString().length());
                    }
                }

            });
        }

        View deleteBtn = parentView.findViewById(R.id.buttonCross);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The character before the cursor is removed, so "172" with the cursor at 2
                // becomes "12" with the cursor at 1; nothing happens when the text is empty or the
                // cursor is at 0.
                int length = editText.getText().toString().length();
                int index = editText.getSelectionStart();
                if (length > 0) {
                    if (index > 0 && index <= length) {
                        String text = editText.getText().toString();
                        text = text.substring(0, index - 1) + text.subSequence(index, text.length());
                        editText.setText(text);

                        editText.setSelection(index - 1);
                    }
                }
            }
        });
    }

    /**
     * 进行随机数生成打乱操作
     */
    private void doRandomSortOp() {
        if (this.parentView == null) {
            return;
        }
        if (this.isRandomSort) {
            this.list.clear();
            Random random = new Random();
            // The list is cleared first, then random indices are drawn and repeats rejected until
            // all ten distinct values 0 to 9 are held, which gives a permutation.
            while (this.list.size() < this.commonButtonIds.length) {
                int number = random.nextInt(commonButtonIds.length);
                if (!this.list.contains(number)) {
                    this.list.add(number);
                }
            }

            for (int i = 0; i < commonButtonIds.length; ++i) {
                Button button = parentView.findViewById(commonButtonIds[i]);
                // Button i takes the label list.get(i).
                button.setText("" + String.valueOf(this.list.get(i)));
            }
        } else {
            for (int i = 0; i < commonButtonIds.length; ++i) {
                Button button = parentView.findViewById(commonButtonIds[i]);
                button.setText("" + i);
            }
        }
    }


    /**
     * 释放资源
     */

    public void releaseResources() {
        // After this, show returns early because anchorView is null, so the instance is not meant
        // to be shown again.
        dismiss();
        this.context = null;
        this.anchorView = null;
        if (null != this.list) {
            this.list.clear();
            this.list = null;
        }

    }

    public KeyboardAndInputPopupWindowPayment(Context context, View anchorView, boolean isRandomSort) {
        super();
        this.context = context;
        this.anchorView = anchorView;
        this.isRandomSort = isRandomSort;
        if (context != null && anchorView != null) {
            initConfig();
            initView();
        }
    }

    /**
     * 展示软键盘
     */

    public void show(String price, String ordernumberno, String ordernumber) {
        // A call made while the popup is already showing is ignored, so it does not replace the
        // stored price or order numbers.
        if (!this.isShowing() && this.anchorView != null) {
            tvPrice.setText(price);
            this.price = price;
            this.ordernumberno = ordernumberno;
            this.ordernumber = ordernumber;
            // 进行随机数的布局位置打乱操作
            doRandomSortOp();
            this.showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Only replies tagged "payParking" are parsed, and the code passes through
     * ErrorCodeHandler.handleCode before the 200 check. The server's msg is toasted in both
     * branches. A body that is not JSON is only printed, and failures and cancellations are
     * ignored.
     */
    NetWorkCallback netWorkCallback = new NetWorkCallback() {
        @Override
        public void onSuccess(String result, String type) {
            LogUtils.d(TAG, result);
            if (type.equals("payParking")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    String msg = jsonObject.optString("msg");
                    if (code == 200) {
                        CommonUtils.showToast(msg);
                        ActivityControlPaySuccessFinished.getInstance().closeAll();
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }

        @Override
        public void onFailure(String result, String type) {

        }

        @Override
        public void onCancelled(Callback.CancelledException cex, String type) {

        }
    };

}
