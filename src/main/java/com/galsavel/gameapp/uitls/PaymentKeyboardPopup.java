/*
 * Builds a popup with a password input and a ten-key digit pad, and shows it at the bottom of the
 * anchor's window. The constructor inflates the layout, attaches click handlers bound to this
 * popup to each digit button, the backspace key, the dropdown area and relNoLayout, and sends
 * password completion to a ParkingPasswordListener. setKeyboardHidden(false) relabels the digit
 * keys, either 0 to 9 in order or in a random order when numbersShuffled is set, and then shows
 * the popup. setKeyboardHidden(true) dismisses it.
 */
package com.galsavel.gameapp.uitls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

import app.util2.InputBackspaceClick;
import app.util2.InputDismissClick;
import app.util2.InputInsertClick;
import app.util2.InputPopupCloseHandler;

public final class PaymentKeyboardPopup extends PopupWindow {
    /**
     * Used only as the reference for showAtLocation; with a null anchor the constructor builds no
     * content.
     */
    public View anchorView;
    public View keyboardView;
    /**
     * When true, each show relabels the keys in a random order; the constructor sets it to false.
     */
    public boolean numbersShuffled = false;

    /**
     * Holds Integer values 0..9, refilled on every shuffled show; entry i is the label of button
     * i.
     */
    public ArrayList shuffledNumbers = new ArrayList();
    public Context context;
    public RelativeLayout relNoLayout;
    public CustomPasswordInputView passwordInput;
    /**
     * The order the password pays, set by the pay screen that opens the keypad.
     */
    public String orderNumberNo;
    public String orderNumber;
    public String payAmount;

    /**
     * Index i is the button that shows digit i when the keys are not shuffled.
     */
    public int[] buttonIds = new int[]{
            R.id.button00,
            R.id.button01,
            R.id.button02,
            R.id.button03,
            R.id.button04,
            R.id.button05,
            R.id.button06,
            R.id.button07,
            R.id.button08,
            R.id.button09
    };
    public PaymentResultListener resultListener = new PaymentResultListener();

    public PaymentKeyboardPopup(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        numbersShuffled = false;

        // With a null context or anchor nothing is inflated, so keyboardView stays null and
        // setKeyboardHidden skips relabeling.
        if (context != null && anchorView != null) {

            // The popup takes no focus, and the outside-touch flag stays off until
            // setKeyboardHidden sets it.
            setOutsideTouchable(false);
            setFocusable(false);

            // ColorDrawable(0) is fully transparent.
            setBackgroundDrawable(new ColorDrawable(0));
            if (passwordInput != null) {
                try {
                    Method m = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                    m.setAccessible(true);
                    m.invoke(passwordInput, new Object[]{false});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Inflated without a parent, so the root's layout params are not applied; the size
            // comes from setWidth and setHeight below.
            keyboardView = LayoutInflater.from(this.context).inflate(R.layout.keyboadviewandinputpayment, null);
            passwordInput = keyboardView.findViewById(R.id.custom_input);
            relNoLayout = keyboardView.findViewById(R.id.rel_no);
            TextView tvPrice = keyboardView.findViewById(R.id.tv_price);

            LinearLayout dropdownLl = keyboardView.findViewById(R.id.dropdownLl);
            dropdownLl.setOnClickListener(new InputDismissClick(this));
            // Each id in buttonIds must exist in this layout, or findViewById returns null and
            // setting the listener throws.
            for (int i = 0; i < buttonIds.length; i++) {
                Button button = keyboardView.findViewById(buttonIds[i]);
                button.setOnClickListener(new InputInsertClick(this, button));
            }
            View buttonBackspace = keyboardView.findViewById(R.id.buttonCross);
            buttonBackspace.setOnClickListener(new InputBackspaceClick(this));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(keyboardView);

            setAnimationStyle(R.style.AnimBottom);
            InputPopupCloseHandler inputPopupCloseHandler = new InputPopupCloseHandler(this);
            relNoLayout.setOnClickListener(inputPopupCloseHandler);
            CustomPasswordInputView finalPasswordInput = passwordInput;
            passwordInput.setOnCompleteListener(new ParkingPasswordListener(this, finalPasswordInput));
        }

    }

    /**
     * The outside-touch flag is set before show or dismiss, so it is already in place when the
     * popup appears.
     */
    public final void setKeyboardHidden(boolean isHidden) {
        setOutsideTouchable(isHidden);
        if (!isHidden) {
            if (keyboardView != null) {
                if (numbersShuffled) {
                    shuffledNumbers.clear();

                    // 生成随机序列
                    Random random = new Random();
                    // Draws 0..9 repeatedly and keeps only unseen values until all ten are
                    // present, which takes about 29 draws on average.
                    while (shuffledNumbers.size() < buttonIds.length) {
                        int randomNumber = random.nextInt(buttonIds.length);
                        if (!shuffledNumbers.contains(randomNumber)) {
                            shuffledNumbers.add(randomNumber);
                        }
                    }

                    // 更新按钮文本
                    for (int i = 0; i < buttonIds.length; i++) {
                        Button button = keyboardView.findViewById(buttonIds[i]);
                        // For a list starting [3, 7, ...], button00 shows "3" and button01 shows
                        // "7".
                        button.setText(shuffledNumbers.get(i) + "");
                    }
                } else {
                    // Resetting the labels in order keeps text from an earlier shuffled show from
                    // remaining on the keys.
                    for (int i = 0; i < buttonIds.length; i++) {
                        Button button = keyboardView.findViewById(buttonIds[i]);
                        button.setText(i + "");
                    }
                }
            }
            // Gravity.BOTTOM with zero offsets places the popup at the bottom of the anchor's
            // window.
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }


}
