/*
 * Receives the outcome of the privacy-policy grant submitted by AlnoNoClickListener and only
 * writes a debug log line for success or failure; nothing is retried or returned.
 */
package app.alnono;

import android.util.Log;

import com.mob.OperationCallback;

public final class AlnoNoPolicyCallback extends OperationCallback<Void> {
    @Override
    public void onComplete(Void data) {
        Log.d("AlnoNoActivity", "隐私协议授权结果提交：成功");
    }

    @Override
    public void onFailure(Throwable t) {
        Log.d("AlnoNoActivity", "隐私协议授权结果提交：失败");
    }
}
