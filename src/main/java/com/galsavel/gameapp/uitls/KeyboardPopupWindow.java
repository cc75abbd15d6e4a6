/*
 * Bottom popup for confirming a cash withdrawal. show(amount) works out a 1% charge, fills the
 * amount and charge labels, lays out the ten digit buttons in order or at random, and anchors the
 * popup to the bottom of the anchor view. Digit, backspace, dismiss and close taps go to click
 * handlers built with this popup. The password view's complete listener reads price, fee and
 * callback from here to post the request, and the callback then handles the cashOrder reply,
 * closing the popup and opening the submitted screen on success.
 */
package com.galsavel.gameapp.uitls;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.mine.CashSubmittedActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ConfirmBackspaceClick;
import app.util2.ConfirmDismissClick;
import app.util2.ConfirmInsertClick;
import app.util2.ErrorCodeHandler;
import app.util2.PopupCloseHandler;

import callback.ResultCallback;

public final class KeyboardPopupWindow extends PopupWindow {
    public TextView chargeText;
    public TextView priceText;
    /**
     * The charge set by show, sent as the fee with the cash request.
     */
    public double fee;
    /**
     * The amount passed to show, before the charge is taken off; the request's money value is
     * built from it.
     */
    public double price;

    public ResultCallback callback = new ResultCallback() {

        @Override
        public void onSuccess2(String data, String tag) {
            // Replies with any other tag are ignored.
            if (tag.equals("cashOrder")) {
                CommonUtils.logDebug("KeyboardPopupWindow", "拿到提现：" + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    // The code is passed through ErrorCodeHandler before comparison. Only 200
                    // counts as success; any other code just shows the server message and leaves
                    // the popup open.
                    int code = ErrorCodeHandler.handleCode(obj.optInt("code"));
                    String msg = obj.optString("msg");
                    if (code == 200) {
                        CommonUtils.showToast(msg);
                        KeyboardPopupWindow.this.dismiss();
                        Context context = KeyboardPopupWindow.this.context;
                        Intent intent = new Intent(context, CashSubmittedActivity.class);
                        context.startActivity(intent);
                    } else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, leaving the popup open with no message.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(String data, String tag) {
        }

        @Override
        public void onFinish2() {
        }
    };

    public View contentView;
    public View anchorView;
    public CustomPasswordInputView passwordInput;
    public RelativeLayout noButtonLayout;
    public Context context;
    /**
     * Selects random key order in refreshKeys. The constructor sets it to false, so keys stay in
     * order unless a caller changes it before show.
     */
    public boolean useRandomKeys = false;
    /**
     * Raw list of Integer digits holding the current random layout; it is cleared and refilled on
     * each refresh.
     */
    public ArrayList randomDigits = new ArrayList();
    /**
     * Button ids in order: index i is the button that shows digit i when keys are not randomized.
     */
    public int[] buttonIds = new int[]{
            R.id.button00, R.id.button01, R.id.button02, R.id.button03, R.id.button04,
            R.id.button05, R.id.button06, R.id.button07, R.id.button08, R.id.button09
    };

    public KeyboardPopupWindow(Context context, View anchorView) {
        super();
        this.context = context;
        this.anchorView = anchorView;
        useRandomKeys = false;
        // With a null context or anchor, nothing is inflated, contentView stays null and
        // refreshKeys returns at once.
        if (context != null && anchorView != null) {
            this.setOutsideTouchable(false);
            this.setFocusable(false);
            this.setBackgroundDrawable(new ColorDrawable(0));
            if (passwordInput != null) {
                try {
                    Method method = EditText.class.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                    method.setAccessible(true);
                    method.invoke(passwordInput, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            this.contentView = LayoutInflater.from(context).inflate(R.layout.keyboadviewandinput, null);
            CustomPasswordInputView inputView = this.contentView.findViewById(R.id.custom_input);
            this.noButtonLayout = this.contentView.findViewById(R.id.rel_no);
            this.priceText = this.contentView.findViewById(R.id.tv_price);
            this.chargeText = this.contentView.findViewById(R.id.tv_charge);
            this.passwordInput = inputView;
            LinearLayout dropdownLayout = this.contentView.findViewById(R.id.dropdownLl);
            dropdownLayout.setOnClickListener(new ConfirmDismissClick(this));

            for (int i = 0; i < this.buttonIds.length; ++i) {
                Button button = this.contentView.findViewById(this.buttonIds[i]);
                button.setOnClickListener(new ConfirmInsertClick(this, button));
            }

            View crossButton = this.contentView.findViewById(R.id.buttonCross);
            crossButton.setOnClickListener(new ConfirmBackspaceClick(this));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width popup as tall as
            // its layout.
            this.setWidth(-1);
            this.setHeight(-2);
            this.setContentView(this.contentView);
            PopupCloseHandler closeHandler = new PopupCloseHandler(this);
            this.noButtonLayout.setOnClickListener(closeHandler);
            // Ties the password view to the cash request, which reads price, fee and callback from
            // this popup.
            inputView.setOnCompleteListener(new CashPasswordListener(this, inputView));
        }
    }

    public final void refreshKeys() {
        if (this.contentView == null) {
            return;
        }

        // 按顺序显示数字
        if (!this.useRandomKeys) {
            for (int i = 0; i < this.buttonIds.length; ++i) {
                Button button = this.contentView.findViewById(this.buttonIds[i]);
                button.setText("" + i);
            }
        } else {
            // 显示随机排列的数字
            this.randomDigits.clear();
            Random random = new Random();

            while (true) {
                // Rejection sampling draws values from 0 to 9 and keeps only unseen ones until all
                // ten are present, which gives a random permutation. The outer loop runs once and
                // returns.
                while (this.randomDigits.size() < this.buttonIds.length) {
                    int x = random.nextInt(this.buttonIds.length);
                    if (!this.randomDigits.contains(x)) {
                        this.randomDigits.add(x);
                    }
                }

                for (int i = 0; i < this.buttonIds.length; ++i) {
                    Button button = this.contentView.findViewById(this.buttonIds[i]);
                    Object digit = this.randomDigits.get(i);
                    // Button i shows the i-th entry of the permutation, so each digit appears on
                    // exactly one button.
                    button.setText(app.util2.StringHelper.newBuilder("").append(digit).toString());
                }
                return;
            }

        }
    }

    public final void show(Double amount) {
        // Calls made while the popup is already showing do nothing, so price and fee do not change
        // under an open popup.
        if (!this.isShowing()) {
            if (this.anchorView == null) {
                return;
            }

            this.price = amount;
            // The charge is 1% of the amount: for 200.0 the charge is 2.0 and the shown amount is
            // 198.0. Each value is passed through AuthUtils.parseAmount as a string before
            // display.
            double charge = amount * 0.01;
            double actual = amount - charge;
            TextView textView = this.priceText;
            textView.setText(app.util2.StringHelper.newBuilder("¥").append(AuthUtils.parseAmount("" + actual)).toString());
            this.fee = AuthUtils.parseAmount("" + charge);
            textView = this.chargeText;
            textView.setText(app.util2.StringHelper.newBuilder("¥").append(this.fee).toString());
            // Keys are refreshed on every show, so a random layout changes each time the popup
            // opens.
            this.refreshKeys();
            this.showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
        }

    }
}
