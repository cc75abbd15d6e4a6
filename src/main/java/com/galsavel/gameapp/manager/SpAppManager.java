/*
 * Keeps an app-wide flag recording whether the app has launched before, in an MMKV store opened in
 * multi-process mode. init must run before isFirstLunch, which reads the store without a null
 * check; saveFirstLunch does nothing until then.
 */
package com.galsavel.gameapp.manager;

import android.app.Application;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

// sp管理方式 --- MMKV管理 --- 存储APP相关
public class SpAppManager {
    private static SpAppManager instance;
    private MMKV mmkv;

    public static SpAppManager getInstance() {
        if (instance == null) {
            instance = new SpAppManager();
        }
        return instance;
    }

    public void init(Application application) {
        MMKV.initialize(application, new MMKV.LibLoader() {
            @Override
            public void loadLibrary(String libName) {
                ReLinker.loadLibrary(application, libName);
            }
        }, MMKVLogLevel.LevelInfo);

        mmkv = MMKV.mmkvWithID("YouChen", MMKV.MULTI_PROCESS_MODE, "YouChenGameApp");
    }


    /**
     * 存储首次启动APP标记
     */
    public void saveFirstLunch() {
        if (mmkv != null) {
            mmkv.encode("is_first_lunch", false);
        }
    }

    /**
     * 获取是否首次启动APP
     */
    public boolean isFirstLunch() {
        // A missing key reads as true, so only an earlier saveFirstLunch makes this false.
        return mmkv.decodeBool("is_first_lunch", true);
    }
}
