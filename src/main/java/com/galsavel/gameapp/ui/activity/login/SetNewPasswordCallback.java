/*
 * Implements ResultCallback2 and stores the ForgetPasswordResponseHandler passed in at
 * construction in a final field.
 */
package com.galsavel.gameapp.ui.activity.login;

import callback.ResultCallback2;

public final class SetNewPasswordCallback implements ResultCallback2 {
    public final ForgetPasswordResponseHandler responseHandler;

    public SetNewPasswordCallback(ForgetPasswordResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }
}
