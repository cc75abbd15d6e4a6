/*
 * The first click always passes because lastClickTime starts at 0. The timestamp changes only on a
 * valid click, so fast repeated taps do not extend the wait.
 */
package app.util2;

import android.view.View;

// 两秒内的重复点击交给 onRapidClick 处理
public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 2000) {
            onValidClick(view);
            // Each listener instance keeps its own timestamp, which is set only after onValidClick
            // returns.
            lastClickTime = currentTime;
        } else {
            onRapidClick();
        }
    }

    public abstract void onValidClick(View v);

    public abstract void onRapidClick();
}
