/*
 * Receives the security SDK's init result, puts its apdid token into the caller's one-element
 * array, then opens the condition variable so a waiting thread can read it.
 */
package app.device;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public final class ApdidTokenListener implements APSecuritySdk.InitResultListener {
    public final String[] tokens;
    public final ConditionVariable done;

    public ApdidTokenListener(String[] tokens, ConditionVariable done) {
        this.tokens = tokens;
        this.done = done;
    }

    @Override
    public final void onResult(APSecuritySdk.TokenResult tokenResult) {
        if (tokenResult != null) {
            tokens[0] = tokenResult.apdidToken;
        }
        // Opened for a null result too, so a waiter is released while tokens[0] stays unchanged.
        done.open();
    }
}
