/*
 * Runs one-second "get code" countdowns for two screens on a Handler. The payload is cast to
 * app.click.ListenerByKind: kind 12 drives ApplyAcDestoryActivity, and any other kind drives
 * WithdrawalActivity, both taken from the payload's owner. Each message lowers that screen's
 * counter, shows it with an "S" suffix and posts the next message after 1000 ms. When the counter
 * reaches 0 it is reset to 60. The weak reference only decides whether work runs; the activity
 * itself is still reached through the payload.
 */
package app.util2;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.galsavel.gameapp.ui.activity.mine.settings.ApplyAcDestoryActivity;
import com.galsavel.gameapp.ui.activity.share.WithdrawalActivity;

import java.lang.ref.WeakReference;

public final class CountdownHandler<T> extends Handler {
    public interface Payload<T> {
    }
    //弱引用、界面销毁后回收防止内存泄露
    public WeakReference<T> weakReference;
    public Payload payload;

    public CountdownHandler(T t, Payload payload) {
        // The no-argument super() binds to the current thread's Looper, and the handler updates
        // views, so it must be built on the UI thread.
        super();
        weakReference = new WeakReference<T>(t);
        this.payload = payload;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T t = weakReference.get();
        if (t != null) {
            switch (((app.click.ListenerByKind) payload).kind) {
                case 12:
                    ApplyAcDestoryActivity applyAcDestoryActivity = (ApplyAcDestoryActivity) ((app.click.ListenerByKind) payload).owner;
                    TextView mGetCode = (TextView) t;
                    if (applyAcDestoryActivity.countDownSeconds > 0) {
                        // Post-decrement shows the current value, then lowers it: 60 shows "60S"
                        // and stores 59. The next tick is posted to the activity's own
                        // countDownTimer handler.
                        applyAcDestoryActivity.tvGetCode.setText(applyAcDestoryActivity.countDownSeconds-- + "S");
                        applyAcDestoryActivity.countDownTimer.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        applyAcDestoryActivity.countDownSeconds = 60;
                        applyAcDestoryActivity.tvGetCode.setText("获取验证码");
                    }
                    break;
                default:
                    WithdrawalActivity withdrawalActivity = (WithdrawalActivity) ((app.click.ListenerByKind) payload).owner;
                    TextView getCode = (TextView) t;
                    if (withdrawalActivity.countdown > 0) {
                        //倒计时进行中,此时点击事件无效
                        withdrawalActivity.getCode.setText(withdrawalActivity.countdown-- + "S");
                        // The button stays disabled while the countdown runs and is enabled again
                        // on reset.
                        withdrawalActivity.getCode.setEnabled(false);
                        withdrawalActivity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
                        CommonUtils.logError(withdrawalActivity.tag, "倒计时中，此时没有点击事件");
                    } else {
                        //倒计时结束，此时有点击事件
                        withdrawalActivity.countdown = 60;
                        withdrawalActivity.getCode.setText("获取验证码");
                        withdrawalActivity.getCode.setEnabled(true);
                        CommonUtils.logError(withdrawalActivity.tag, "倒计时结束，此时有点击事件");
                    }
                    break;
            }
        }
    }
}
