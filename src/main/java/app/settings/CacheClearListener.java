package app.settings;

import android.view.View;

import com.galsavel.gameapp.ui.activity.mine.settings.SettingActivity;
import com.galsavel.gameapp.ui.dialog.MillionDialog;
import com.galsavel.gameapp.uitls.CleanMessageUtil;

/**
 * Confirm button of the settings screen's "clear cache" dialog: deletes the internal and external
 * cache folders, closes the dialog and shows the new cache size.
 */
public final class CacheClearListener implements View.OnClickListener {

    private final SettingActivity activity;

    private final MillionDialog dialog;

    public CacheClearListener(SettingActivity activity, MillionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CleanMessageUtil.clearAllCache(activity);
        dialog.dismiss();
        activity.refreshCacheSize();
    }
}
