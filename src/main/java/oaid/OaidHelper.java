package oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import app.util.OrderHelper;

/**
 * Reads the device's OAID from the vivo id provider (content://com.vivo.vms.IdProvider), where the
 * system says it is supported ("persist.sys.identifierid.supported" = 1). The last id read is kept
 * in oaid; observer (registered by its user) reads it again when the provider changes it.
 */
public final class OaidHelper {
    public static Context appContext;
    public static boolean supported;
    public static String oaid;
    public static OaidObserver observer;
    public static Handler handler;
    private static OaidHelper instance;

    private OaidHelper() {
    }

    public static synchronized OaidHelper getInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            supported = "1".equals(OrderHelper.getSystemProperty("persist.sys.identifierid.supported"));
            HandlerThread thread = new HandlerThread("OaidHelper");
            thread.start();
            handler = new Handler(thread.getLooper());
            instance = new OaidHelper();
        }
        return instance;
    }

    /** Reads the id of this type (0: OAID; 1 and 2 are the app's VAID and AAID) into oaid. */
    public void fetchOaid(int type, String appId) {
        String path = type == 0 ? "OAID" : (type == 1 ? "VAID_" : "AAID_") + appId;
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/" + path);
        try (Cursor cursor = appContext.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
