package handlers;

import android.widget.CompoundButton;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.util.List;

import app.setting.SettingInfo;
import app.util2.DatabaseHolder;

/**
 * The "delete the installation package after installing" switch of the settings screen. Its state
 * is kept in the first SettingInfo row, which the settings screen and the package receivers read.
 */
public final class DeletePackageListener implements CompoundButton.OnCheckedChangeListener {
    public static final DeletePackageListener INSTANCE = new DeletePackageListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DbManager db = DatabaseHolder.getDatabase();
        try {
            List<SettingInfo> rows = db.findAll(SettingInfo.class);
            SettingInfo info = rows != null && !rows.isEmpty() ? rows.get(0) : new SettingInfo();
            info.deleted = isChecked;
            db.saveOrUpdate(info);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
