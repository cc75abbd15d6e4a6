/*
 * Dismiss listener for the balance screen's filter popup that puts the given arrow drawable back
 * as tvLookall's right-hand icon. This resets the arrow however the popup closes, including an
 * outside tap.
 */
package app.wallet.listener;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.galsavel.gameapp.ui.activity.wallet.MyPlatFormActivity;

/*
    筛选弹框消失的时候的监听
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MyPlatFormActivity activity;
    public final Drawable drawable;

    public PopupDismissListener(MyPlatFormActivity activity, Drawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }

    @Override
    public final void onDismiss() {
        // 设置小箭头的样式
        activity.tvLookall.setCompoundDrawables(null, null, drawable, null);
    }
}
