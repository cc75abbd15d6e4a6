/*
 * Registers a global layout listener on the activity's decor view that compares each new visible
 * height with the last height it recorded. The constructor does all the wiring, and popupTarget
 * can be set at any time afterwards.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import razerdp.basepopup.BasePopupWindow;

/**
 * Watches the visible height of the window to detect the soft keyboard. When the keyboard hides,
 * it dismisses the popup from popupTarget.
 */
public final class KeyboardVisibilityListener {
    public View decorView;
    public int lastHeight;
    public PopupTarget popupTarget;
    public KeyboardVisibilityListener(Activity activity) {

        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                System.out.println(height+"");
                // The first layout, while lastHeight is still 0, records the baseline, so that
                // pass returns at the equality check.
                if (lastHeight == 0) {
                    lastHeight = height;
                }
                if (lastHeight ==height) {
                    return;
                }
                // Changes of 200 pixels or less are ignored and do not move the baseline. With a
                // baseline of 1800, a drop to 1000 records 1000; a later rise back to 1800 exceeds
                // 200, dismisses the popup and records 1800.
                if (lastHeight - height > 200) { // 键盘升起
                    lastHeight = height;
                } else if (height - lastHeight > 200) { // 键盘隐藏
                    // Nothing is dismissed while popupTarget is null or returns no popup, but the
                    // new height is still recorded.
                    if (popupTarget != null) {
                        BasePopupWindow popup = popupTarget.getPopup();
                        if (popup != null) {
                            popup.dismiss();
                        }
                    }
                    lastHeight= height;
                }


            }
        });
    }

    public interface PopupTarget {
        BasePopupWindow getPopup();
    }

}
