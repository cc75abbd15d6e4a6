/*
 * Submits a cash-out request once the password field is full. With a logged-in user it posts the
 * password, the popup's fee and an amount built from the popup's price to the cash-order endpoint,
 * tagged so the popup's callback handles the reply. Without a user it opens the login screen
 * instead. Price and fee are read from the popup at that moment, so the popup's show must have set
 * them first.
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

public final class CashPasswordListener implements CustomPasswordInputView.OnCompleteListener {
    public final KeyboardPopupWindow popup;
    public final CustomPasswordInputView passwordView;

    @Override
    public final void onComplete() {
        UserInfo mCardNo = AuthUtils.getUser();
        if (mCardNo != null) {
            final String passwordStr = passwordView.getPasswordString();
            HashMap<String, String> hashMap = new HashMap<>();
            // The money value is the popup's price appended to the builder returned by the helper,
            // which also receives the map and the user's token.
            hashMap.put("money", app.util2.StringHelper.putAndStartBuilder(hashMap, "token", mCardNo.token).append(popup.price).append("").toString());
            hashMap.put("pay_password", passwordStr);
            hashMap.put("server_fell_get", "" + popup.fee);
            // The "cashOrder" tag must match the one KeyboardPopupWindow's callback checks, or the
            // reply is ignored.
            NetKit.post2(ApiUrls.CASH_ORDER, popup.callback, hashMap, "cashOrder");
        } else {
            Context context = popup.context;
            Intent intent = new Intent(context, LoginVerActivity.class);
            context.startActivity(intent);
        }
    }


    public CashPasswordListener(KeyboardPopupWindow popupWindow, CustomPasswordInputView passwordView) {
        this.popup = popupWindow;
        this.passwordView = passwordView;
    }
}
