/*
 * Pays a parking order once the password field is full. With a logged-in user it posts the token,
 * the popup's order numbers and pay amount, and the trimmed password to the parking payment
 * endpoint, tagged payParking for the popup's result listener. Without a user it opens the login
 * screen instead. The order fields are read at completion time, so the popup must have set them
 * before the last digit is typed.
 */
package com.galsavel.gameapp.uitls;

import android.content.Context;
import android.content.Intent;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;

import java.util.HashMap;

import app.util2.AuthUtils;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

public final class ParkingPasswordListener implements CustomPasswordInputView.OnCompleteListener {
    public final PaymentKeyboardPopup popup;
    public final CustomPasswordInputView passwordView;

    @Override
    public final void onComplete() {
        UserInfo mCardNo = AuthUtils.getUser();
        if (mCardNo != null) {
            final String password = passwordView.getPasswordString();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("token", mCardNo.token);
            hashMap.put("ordernumberno", popup.orderNumberNo);
            hashMap.put("ordernumber", popup.orderNumber);
            hashMap.put("pay_amount", popup.payAmount);
            hashMap.put("pay_password", password);
            NetKit.post2(ApiUrls.PAY_PARKING, popup.resultListener, hashMap, "payParking");
        } else {
            // Without a logged-in user, the password is never sent.
            Context context = popup.context;
            Intent intent = new Intent(context, LoginVerActivity.class);
            context.startActivity(intent);
        }
    }


    public ParkingPasswordListener(PaymentKeyboardPopup popupWindow, CustomPasswordInputView passwordView) {
        this.popup = popupWindow;
        this.passwordView = passwordView;
    }
}
