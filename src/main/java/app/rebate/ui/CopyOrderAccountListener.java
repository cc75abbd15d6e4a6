/*
 * Handles clicks on the waiting-pay screen. Tapping the copy view puts the text shown in the
 * activity's order-account view on the system clipboard and shows a confirmation toast. Tapping
 * back closes the activity.
 */
package app.rebate.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.order.WaitingPayActivity;

import app.util2.CommonUtils;

public final class CopyOrderAccountListener implements View.OnClickListener {
    public final WaitingPayActivity activity;

    public CopyOrderAccountListener(WaitingPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Views with any other id fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_copy:
                // The text is read at click time, so whatever the view shows then is what gets
                // copied.
                String id = activity.tvOrderaccount.getText().toString();
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", id);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                CommonUtils.showToast("复制成功~");
                break;
            case R.id.iv_back:
                activity.finish();
                break;
        }
    }
}
