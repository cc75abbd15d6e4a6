package com.android.basis.helper;

import com.tencent.mmkv.MMKV;

import app.util2.AppContextHolder;

/**
 * The app's MMKV key-value store (settings that must survive restarts, such as the analytics
 * consent flag and the pull-to-refresh times). MMKV is initialised on first use.
 */
public final class KvStore {

    private static KvStore instance;

    private final MMKV store;

    private KvStore() {
        MMKV.initialize(AppContextHolder.getAppContext());
        store = MMKV.defaultMMKV();
    }

    public static synchronized KvStore getInstance() {
        if (instance == null) {
            instance = new KvStore();
        }
        return instance;
    }

    public MMKV getStore() {
        return store;
    }
}
