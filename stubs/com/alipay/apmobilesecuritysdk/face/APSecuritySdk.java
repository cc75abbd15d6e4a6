/*
 * Stand-in for Alipay's device-security SDK: only the callback types the app's copy
 * app/device/ApdidTokenListener implements. No device token is ever issued here.
 */
package com.alipay.apmobilesecuritysdk.face;

public final class APSecuritySdk {
    private APSecuritySdk() {
    }

    /** Told the token once the SDK has initialised (or null when it has none). */
    public interface InitResultListener {
        void onResult(TokenResult tokenResult);
    }

    public static final class TokenResult {
        public String apdidToken;
    }
}
