/*
 * Gathers device and network data: the active network, a device id from a lazily created provider,
 * a UTDID with a fallback value, and Wi-Fi connection info. Each public method passes
 * CachedFetcher.fetch a distinct integer slot, a time span, a validator, a Callable and further
 * flags, timeouts and the pay record. Every validator accepts only the expected result type or
 * null. The device id provider and the UTDID client are shared static objects created on first use
 * under class-level locks.
 */
package app.device;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.crypto.StringUtils;
import app.track.DeviceIdCache;
import app.track.UtdidClient;
import config.AppConfig;
import deviceid.DeviceIdProvider;
import deviceid.DeviceIdRegistry;
import monitor.ErrorTracker;
import payment.PayRecord;
import platform.PlatformUtils;

public final class DeviceInfoHelper {
    /**
     * 获取当前网络信息
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        // The callable captures the context returned here, not the caller's context.
        Context appContext = CachedFetcher.applicationContext(context);
        // Uses slot 2 with a ten-second span; the validator accepts a NetworkInfo or null.
        return CachedFetcher.fetch(2, 10, TimeUnit.SECONDS,
                new NetworkInfoValidator(), new NetworkInfoCallable(appContext), false, 10, TimeUnit.SECONDS, null, false);
    }

    /**
     * 获取设备标识，功能关闭时返回空字符串。
     */
    public static String getUtdid(PayRecord record, Context context) {
        // When the config flag is off this returns "" before fetch runs, so no provider is
        // created.
        if (!AppConfig.getInstance().enabled) {
            return "";
        }
        Context appContext = CachedFetcher.applicationContext(context);
        return CachedFetcher.fetch(1, 1, TimeUnit.DAYS,
                new CachedFetcher.Validator() {
                    @Override
                    public Object validate(Object result) {
                        return (result instanceof String) || (result == null);
                    }
                },
                new Callable<String>() {
                    @Override
                    public String call() {
                        String id;
                        // The whole lookup holds the DeviceIdRegistry class lock, so provider
                        // creation and getDeviceId calls from different threads run one at a time.
                        synchronized (DeviceIdRegistry.class) {
                            if (appContext == null) {
                                throw new RuntimeException("Context is null");
                            }
                            // This throws inside the callable, so how a main-thread call surfaces
                            // depends on fetch.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                throw new IllegalStateException("Cannot be called from the main thread");
                            }
                            // 首次调用时创建标识提供者，之后复用
                            if (DeviceIdRegistry.provider == null && !DeviceIdRegistry.initialized) {
                                synchronized (DeviceIdRegistry.class) {
                                    if (DeviceIdRegistry.provider == null && !DeviceIdRegistry.initialized) {
                                        DeviceIdRegistry.provider = PlatformUtils.createDeviceIdProvider();
                                        DeviceIdRegistry.initialized = true;
                                    }
                                }
                            }
                            DeviceIdProvider provider = DeviceIdRegistry.provider;
                            // A missing provider or any exception from getDeviceId gives null,
                            // which the validator accepts.
                            if (provider != null) {
                                try {
                                    id = provider.getDeviceId(appContext);
                                } catch (Exception e) {
                                    id = null;
                                }
                            } else {
                                id = null;
                            }
                        }
                        return id;
                    }
                }, true, 200, TimeUnit.MILLISECONDS, record, true);
    }

    /**
     * 获取 UTDID，取不到时返回默认值，出错时返回空字符串
     */
    public static String getUtdidSafe(PayRecord record, Context context) {
        Context appContext = CachedFetcher.applicationContext(context);
        // Uses slot 3 with a one-day span, separate from the slot-1 device id.
        return CachedFetcher.fetch(3, 1, TimeUnit.DAYS,
                new CachedFetcher.Validator() {
                    @Override
                    public Object validate(Object result) {
                        return (result instanceof String) || (result == null);
                    }
                },
                new Callable<String>() {
                    @Override
                    public String call() {
                        try {
                            UtdidClient device;
                            // The client is created once and shared through
                            // DeviceIdCache.instance. If appContext is null, nothing is created
                            // and the fallback string is returned.
                            synchronized (DeviceIdCache.class) {
                                device = DeviceIdCache.instance;
                                if (device == null && appContext != null) {
                                    device = DeviceIdCache.create(appContext);
                                    DeviceIdCache.instance = device;
                                }
                            }
                            // A missing client or an empty utdid gives the fixed fallback string,
                            // not null.
                            return (device != null && !StringUtils.isEmpty(device.utdid))
                                    ? device.utdid : "ffffffffffffffffffffffff";
                        } catch (Throwable t) {
                            ErrorTracker.report(record, "third", "GetUtdidEx", t.getClass().getName());
                            return "";
                        }
                    }
                }, true, 3, TimeUnit.SECONDS, record, false);
    }

    /**
     * 获取当前 WiFi 连接信息
     */
    public static WifiInfo getWifiInfo(PayRecord record, Context context) {
        Context appContext = CachedFetcher.applicationContext(context);
        // Uses slot 5 with the same ten-second timing as getNetworkInfo.
        return CachedFetcher.fetch(5, 10, TimeUnit.SECONDS,
                new CachedFetcher.Validator() {
                    @Override
                    public Object validate(Object result) {
                        return (result instanceof WifiInfo) || (result == null);
                    }
                },
                new Callable<WifiInfo>() {
                    @Override
                    public WifiInfo call() {
                        WifiManager wm = (WifiManager) appContext.getApplicationContext()
                                .getSystemService(Context.WIFI_SERVICE);
                        return wm.getConnectionInfo();
                    }
                }, false, 10, TimeUnit.SECONDS, record, false);
    }
}
