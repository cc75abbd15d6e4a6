/*
 * Shows a bottom-anchored popup holding a custom digit keypad, a password input view and the
 * withdrawal amount after a 1% fee, and submits a cash order once the password is complete. The
 * constructor configures the window and inflates the layout. show(money) computes the net amount
 * and fee, relabels the digit keys, in random order if requested, and displays the popup. Key
 * presses edit the password view at its cursor, and its completion callback posts token, amount,
 * password and fee to the cashOrder endpoint, whose reply netWorkCallback handles.
 * releaseResources dismisses the window and drops its references to context, anchor and digit
 * list.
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
import com.galsavel.gameapp.ui.activity.mine.CashSubmittedActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class KeyboardAndInputPopupWindow extends PopupWindow {
    private static final String TAG = "KeyboardPopupWindow";

    /**
     * When true, the digit keys are reshuffled each time the keypad is shown through show or
     * refreshKeyboardOutSideTouchable.
     */
    private boolean isRandomSort = false;//是否需要自动乱序排列键盘数字
    private Context context;
    private View anchorView;//popupWindow附着的view
    private View parentView;//popupWindow的view

    /**
     * Holds the shuffled order of the ten digits 0-9; entry i becomes the label of the key
     * commonButtonIds[i].
     */
    private List<Integer> list = new ArrayList<Integer>();
    private CustomPasswordInputView editText;
    private RelativeLayout rel_no;
    private TextView tv_price;
    private TextView tv_charge;
    /**
     * Stored by show and sent as the money field of the cash order; charge is sent as
     * server_fell_get.
     */
    private double Submit_money; //提现金额
    private double charge;//手续费

    /**
     * 数字键盘上的十个数字button
     */
    private int[] commonButtonIds = {
            R.id.button00, R.id.button01, R.id.button02, R.id.button03,
            R.id.button04, R.id.button05, R.id.button06, R.id.button07,
            R.id.button08, R.id.button09
    };

    /**
     * 构造方法
     *
     * @param context
     * @param anchorView
     * @param isRandomSort 是否需要乱序排列数字
     */
    public KeyboardAndInputPopupWindow(Context context, View anchorView, boolean isRandomSort) {
        this.context = context;
        this.anchorView = anchorView;
        this.isRandomSort = isRandomSort;
        // With a missing context or anchor the window is neither configured nor inflated, and
        // show, which checks anchorView, then does nothing.
        if (this.context == null || this.anchorView == null) {
            return;
        }
        initConfig();
        initView();
    }

    private void initConfig() {
        setOutsideTouchable(false);// 点击外部区域不关闭PopupWindow
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0));

        // 禁止默认的系统软件盘弹出，否则会影响自定义键盘的展示
        forbidDefaultSoftKeyboard();
    }

    /**
     * 禁止默认的系统键盘弹出
     */
    private void forbidDefaultSoftKeyboard() {
        if (editText == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 10) {
            try {
                // Calls setShowSoftInputOnFocus(false) by reflection so that focusing the input
                // view does not raise the system keyboard over the custom keypad; any reflection
                // failure is only printed.
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus",
                        new Class[]{boolean.class});
                method.setAccessible(true);//强制访问该方法
                method.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 传false显示键盘，传true关闭键盘
     */
    public void refreshKeyboardOutSideTouchable(boolean isOutSideTouchable) {
        // The outside-touch flag is set before the window is shown or dismissed, so the new value
        // applies when it next appears.
        setOutsideTouchable(isOutSideTouchable);
        //如果响应刷新，则显示键盘
        if (!isOutSideTouchable) {
            doRandomSortOp();
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 初始化键盘view
     */
    private void initView() {
        parentView = LayoutInflater.from(context).inflate(R.layout.keyboadviewandinput, null);
        // The completion listener below reads this local variable rather than the field.
        CustomPasswordInputView editText = parentView.findViewById(R.id.custom_input);
        rel_no = parentView.findViewById(R.id.rel_no);
        tv_price = parentView.findViewById(R.id.tv_price);
        tv_charge = parentView.findViewById(R.id.tv_charge);
        // Assigned before initKeyboardView wires the keys, whose listeners read this field at
        // click time to edit the same view.
        this.editText = editText;
        initKeyboardView(parentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(parentView);
        ThrottledClickListener doubleClickListener = new ThrottledClickListener() {
            @Override
            public void onValidClick(View v) {
                // onRapidClick is empty, so only a single click on rel_no closes the popup.
                if (v.getId() == R.id.rel_no) {
                    dismiss();
                }
            }

            @Override
            public void onRapidClick() {

            }
        };
        rel_no.setOnClickListener(doubleClickListener);
        // Fires when the password view reports completion: with a logged-in user it posts the
        // withdrawal, otherwise it opens the login screen and sends nothing.
        editText.setOnCompleteListener(new CustomPasswordInputView.OnCompleteListener() {
            @Override
            public void onComplete() {
                UserInfoBean userInfoBean = Utils.getLoginUser();
                if (userInfoBean != null) {
                    String pay_password = editText.getPasswordString();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", userInfoBean.token);
                    // Amounts go out as Java double strings, e.g. 100.0 becomes "100.0".
                    map.put("money", KeyboardAndInputPopupWindow.this.Submit_money + "");
                    map.put("pay_password", pay_password);
                    map.put("server_fell_get", KeyboardAndInputPopupWindow.this.charge + "");
                    // The tag "cashOrder" is the interface name netWorkCallback checks to route
                    // the reply.
                    HttpCom.POST(NetRequestURL.cashOrder, netWorkCallback, map, "cashOrder");
                } else {
                    context.startActivity(new Intent(context, LoginVerActivity.class));
                }
            }
        });
    }

    /**
     * Only replies tagged cashOrder are handled; failures and cancellations are ignored, leaving
     * the popup open.
     */
    NetWorkCallback netWorkCallback = new NetWorkCallback() {
        @Override
        public void onSuccess(String result, String interfaceName) {
            if (interfaceName.equals("cashOrder")) {
                LogUtils.d(TAG, "拿到提现：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply's code passes through ErrorCodeHandler.handleCode, and only a
                    // result of 200 counts as success; in both cases the server's msg is shown as
                    // a toast.
                    int code = ErrorCodeHandler.handleCode(jsonObject.optInt("code"));
                    String msg = jsonObject.optString("msg");
                    if (code == 200) {
                        CommonUtils.showToast(msg);
                        // On success the popup closes before the submitted-withdrawal screen
                        // opens.
                        dismiss();
                        context.startActivity(new Intent(context, CashSubmittedActivity.class));

                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    // An unparsable reply is only printed; no toast appears and the popup stays
                    // open.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String message, String interfaceName) {

        }

        @Override
        public void onCancelled(Callback.CancelledException message, String interfaceName) {

        }
    };

    /**
     * 初始化键盘功能
     *
     * @param parentView 键盘view
     */
    private void initKeyboardView(View parentView) {

        LinearLayout dropdownLl = parentView.findViewById(R.id.dropdownLl);
        dropdownLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        for (int i = 0; i < commonButtonIds.length; i++) {
            // Each key inserts whatever label it carries when clicked, so after a shuffle the
            // typed digit is the shown label, not the key's position.
            final Button button = parentView.findViewById(commonButtonIds[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //1、拿到文本框当前光标位置
                    int start = editText.getSelectionStart();
                    //2、拿到文本长度
                    int editEnd = editText.getText().toString().length();
                    //3、判断光标是否在最后，不在最后则插入到光标处，否则追加到末尾
                    if (start < editEnd) {
                        // Example: text "12" with the cursor at 1 and key "5" gives "152", with
                        // the cursor moved to 2, just after the inserted digit.
                        String text = editText.getText().toString();
                        //4、拼接光标前面的字符串
                        text = text.substring(0, start) + button.getText() + text.subSequence(start, editEnd);
                        editText.setText(text);
                        editText.setSelection(start + 1);
                    } else {
                        editText.setText(editText.getText().toString() + button.getText());
                        //光标移到末尾
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            });
        }
        //删除键：删除光标前面的一个字符
        View crossButton = parentView.findViewById(R.id.buttonCross);
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = editText.getText().toString().length();
                int cursor = editText.getSelectionStart();
                //1、如果有数字就进行删除
                if (index > 0 && cursor > 0 && cursor <= index) {

                    // Removes the character before the cursor; e.g. "152" with the cursor at 2
                    // becomes "12" with the cursor at 1. An empty field or a cursor at 0 leaves
                    // the text unchanged.
                    String text = editText.getText().toString();
                    text = text.substring(0, cursor - 1) + text.subSequence(cursor, index);
                    editText.setText(text);
                    editText.setSelection(cursor - 1);
                }


            }
        });

    }

    /**
     * 显示键盘
     */
    public void show(Double money) {
        // Does nothing while already showing or once the anchor is cleared. Example: money 100
        // gives fee 1.0 and net 99.0; the net that is shown and the fee that is stored both pass
        // through Utils.return2Double.
        if (!isShowing() && anchorView != null) {
            //计算到账金额和1%的手续费
            this.Submit_money = money;
            double v = money * 0.01;
            double money_price = money - v;
            tv_price.setText("¥" + Utils.return2Double(money_price + ""));
            charge = Utils.return2Double(v + "");
            tv_charge.setText("¥" + charge);
            // Keys are relabelled just before display, so a random layout changes on every show.
            doRandomSortOp();
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 对keyboard进行随机排序的操作
     */
    private void doRandomSortOp() {
        if (parentView == null) {
            return;
        }
        //如果需要乱序,那么我们现在来乱序排列
        if (isRandomSort) {
            //Step1、生产随机数
            list.clear();
            Random random = new Random();
            // Draws random indices and keeps only unseen ones until all ten digits are collected,
            // giving a permutation of 0-9.
            while (list.size() < commonButtonIds.length) {
                int num = random.nextInt(commonButtonIds.length);
                if (!list.contains(num)) {
                    list.add(num);
                }
            }
            //Step2、重置数字的内容
            for (int i = 0; i < commonButtonIds.length; i++) {
                final Button button = parentView.findViewById(commonButtonIds[i]);
                button.setText(list.get(i) + "");
            }
        } else {
            //如果不需要乱序将0-9的数字按照数值顺序正常排列
            for (int i = 0; i < commonButtonIds.length; i++) {
                // Without shuffling, the key commonButtonIds[i] shows digit i.
                final Button button = parentView.findViewById(commonButtonIds[i]);
                button.setText(i + "");
            }
        }
    }

    /**
     * 一定要释放资源，否则会有内存泄露
     */
    public void releaseResources() {
        // Dismisses first, then drops the references; after this, show returns at once because
        // anchorView is null.
        dismiss();
        if (context != null) {
            context = null;
        }

        if (anchorView != null) {
            anchorView = null;
        }

        if (list != null) {
            list.clear();
            list = null;
        }
    }
}
