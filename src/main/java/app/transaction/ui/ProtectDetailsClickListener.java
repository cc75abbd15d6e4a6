/*
 * Handles clicks on the transaction protect details screen. The back icon finishes the activity.
 * The copy button puts the text of the order account view on the system clipboard as plain text,
 * then shows a toast. Other view ids fall through the switch and do nothing.
 */
package app.transaction.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util2.CommonUtils;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.transaction.TransactionProtectDetailsActivity;

public final class ProtectDetailsClickListener implements View.OnClickListener {
    public final TransactionProtectDetailsActivity activity;
    public ProtectDetailsClickListener(TransactionProtectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:activity.finish();break;
            case R.id.tv_copy:
                String NumString = activity.tvOrderaccount.getText().toString();
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Label" is only the clip's description; what gets pasted is NumString.
                ClipData clipData = ClipData.newPlainText("Label", NumString);
                clipboardManager.setPrimaryClip(clipData);
                CommonUtils.showToast("复制成功~");
                break;
        }
    }
}
