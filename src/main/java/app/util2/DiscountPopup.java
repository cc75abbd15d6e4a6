/*
 * Shows a short-lived discount tip from the pop_all_item_discount layout by an anchor view and
 * closes it after two seconds. Both methods inflate the layout, build a wrap-content PopupWindow
 * that takes no focus but closes on an outside touch, set the text, then schedule a Timer task.
 * The task runs on the Timer's own thread, cancels the timer and dismisses the popup through
 * runOnUiThread, because windows must change on the main thread. The first method wraps the
 * content as "充值享受…折"; the second shows it as given.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galsavel.gameapp.R;

import java.util.Timer;
import java.util.TimerTask;

public final class DiscountPopup {

    /**
     * 显示弹出框，指定附着view的的位置
     */
    public static void showDiscountPopupAtLocation(Activity activity, View anchor, String content) {
        // 加载弹出式菜单的布局文件
        View popupWindow_view = View.inflate(activity, R.layout.pop_all_item_discount, null);
        // 初始化 PopupWindow 窗口
        @SuppressLint("InflateParams") PopupWindow popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Overrides the focusable true given to the constructor, so the popup does not take focus
        // or key events from the activity.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true); // 设置允许在外点击消失
        TextView tvDiscountContent = popupWindow_view.findViewById(R.id.tv_discount_content);
        tvDiscountContent.setText("充值享受" + content + "折");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 获取anchor在屏幕中的坐标
            int[] location = new int[2];
            // On API 24 and later, the popup is placed at the anchor's screen position, just below
            // its bottom edge. For example, an anchor at (40, 300) with height 50 shows the popup
            // at (40, 350).
            anchor.getLocationOnScreen(location);

            // 显示在anchor的下方
            int xoff = location[0];
            int yoff = location[1] + anchor.getHeight();
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, yoff);
        } else {
            popupWindow.showAsDropDown(anchor);
        }

        //创建定时器
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends the Timer thread after this single run.
                timer.cancel();
                if (popupWindow != null) {
                    // A popup already closed by an outside touch is skipped.
                    if (popupWindow.isShowing()) {
                        //非主线程操作 需通知主线程
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        };
        timer.schedule(timerTask, 2000);
    }

    public static void showDiscountPopupDropdown(Activity activity, View anchor, String content) {
        // 加载弹出式菜单的布局文件
        View popupWindow_view = View.inflate(activity, R.layout.pop_all_item_discount, null);
        // 初始化 PopupWindow 窗口
        @SuppressLint("InflateParams") PopupWindow popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true); // 设置允许在外点击消失
        TextView tvDiscountContent = popupWindow_view.findViewById(R.id.tv_discount_content);

        // Concatenating with "" turns a null content into the text "null".
        tvDiscountContent.setText(content + "");
            popupWindow.showAsDropDown(anchor);

        //创建定时器
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        //非主线程操作 需通知主线程
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            }
                        });
                    }
                }
            }
        };
        timer.schedule(timerTask, 2000);
    }
}
