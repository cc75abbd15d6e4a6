package com.android.basis.helper;

import android.text.TextUtils;

import app.util.VKeyIdHelper;
import app.util2.AppContextHolder;

/**
 * Umeng analytics set-up: the channel reported as "spread" with installs and requests, the device's
 * OAID, and the full start once the user has accepted the privacy terms (remembered in KvStore, so
 * AppContext starts it again on later launches).
 */
public final class UmengHelper {

    private static final String KEY_INITIALIZED = "um_initializer_state";

    /**
     * Set by AppContext from META-INF/um_channel_yc.mp when the APK carries one.
     */
    public static String channel = "";

    private static UmengHelper instance;

    private String oaid;

    private UmengHelper() {
    }

    public static synchronized UmengHelper getInstance() {
        if (instance == null) {
            instance = new UmengHelper();
        }
        return instance;
    }

    /**
     * Records the consent and reads the OAID for the reports that follow.
     */
    public void initUmeng() {
        KvStore.getInstance().getStore().encode(KEY_INITIALIZED, true);
        getOaid();
    }

    /**
     * The device's OAID, "" where the device offers none.
     */
    public String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            oaid = new VKeyIdHelper().getOaid(AppContextHolder.getAppContext());
        }
        return oaid == null ? "" : oaid;
    }
}
