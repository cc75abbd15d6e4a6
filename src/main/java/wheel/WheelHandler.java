/*
 * Dispatches three message codes for a WheelView: 1000 redraws it, 2000 calls f(2), and 3000 posts
 * a WheelSelectionNotifier 200 ms later.
 */
package wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

import app.ui.wheel.WheelSelectionNotifier;

/**
 * WheelView 的消息处理器：刷新、滚动与选中回调
 */
public final class WheelHandler extends Handler {

    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000+0:
                wheelView.invalidate();
                break;

            case 2000+0:
                wheelView.f(2);
                break;

            case 3000+0:
                // The notifier is posted only while e is non-null, and any other code is ignored.
                if (wheelView.e != null) {
                    wheelView.postDelayed(new WheelSelectionNotifier(wheelView), 200L);
                }
                break;
        }
    }
}
