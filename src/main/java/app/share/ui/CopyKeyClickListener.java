package app.share.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import org.xutils.x;

import app.util2.CommonUtils;
import model.GiftBean;

/**
 * {@link View.OnClickListener} for copying a gift's key to the clipboard.
 * The gift item is retained via a final field.
 */
public final class CopyKeyClickListener implements View.OnClickListener {
    /** The gift item to extract the key from */
    public final GiftBean item;

    /**
     * Constructs a listener for the given gift item.
     *
     * @param item the gift to copy
     */
    public CopyKeyClickListener(GiftBean item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The clipboard service comes from x.app() rather than the clicked view, so this cast
        // assumes that call returns a usable context.
        ClipboardManager cmb = (ClipboardManager)
                x.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the deprecated plain-text setter rather than a ClipData. The key replaces the
        // clipboard contents, and the toast is always shown.
        cmb.setText(item.getKey());
        CommonUtils.showToast("复制成功");
    }
}
