/*
 * Formats the code, status and data from the result activity into one string on the payment
 * session. It then counts down the latch so that a thread awaiting it can read alipayResult.
 */
package app.pay3;

import com.alipay.sdk.app.AlipayResultActivity;

import java.util.concurrent.CountDownLatch;

import util.SdkUtil;

public final class PayResultCallback implements AlipayResultActivity.a_2 {
    public final PaySession payContext;
    public final CountDownLatch latch;

    public PayResultCallback(PaySession paySession, CountDownLatch countDownLatch) {
        this.payContext = paySession;
        this.latch = countDownLatch;
    }

    @Override
    public final void a(int code, String status, String data) {
        this.payContext.alipayResult = SdkUtil.formatResult(code, status, data);
        // Counting down only after the write means the awaiting thread sees the formatted result,
        // not an unset field.
        this.latch.countDown();
    }
}
