/*
 * Implements ResultCallback with three methods that ignore their arguments. getInstance creates
 * the shared instance lazily under a class lock, using OtherUtils.isEmpty as the check for a
 * missing instance.
 */
package app.util2;

import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import callback.ResultCallback;

/** 无操作回调实现类, 实现单例 */
public final class NoOpCallback implements ResultCallback {
    public static NoOpCallback instance;
    public boolean enabled = true;

    public static NoOpCallback getInstance() {
        synchronized (NoOpCallback.class) {
            if (OtherUtils.isEmpty(instance)) {
                instance = new NoOpCallback();
            }
            return instance;
        }
    }

    @Override
    public void onFailure(String error, String raw) {}

    @Override
    public void onSuccess2(String data, String raw) {}

    @Override
    public void onFinish2() {}
}
