package oaid;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/** Reads the id of its type again when the vivo id provider reports a change. */
public final class OaidObserver extends ContentObserver {
    public final int type;

    public OaidObserver(Handler handler, int type) {
        super(handler);
        this.type = type;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        OaidHelper.getInstance(OaidHelper.appContext).fetchOaid(type,
                type == 0 ? null : OaidHelper.appContext.getPackageName());
    }
}
