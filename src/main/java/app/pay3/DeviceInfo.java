/*
 * Collects device details for the payment code. The constructor reads the Wi-Fi MAC address once,
 * and a lazily created static instance keeps it. getNetworkType is a separate stateless lookup
 * that maps the active connection to a NetworkType. Failures fall back to placeholder values
 * instead of reaching the caller, except throwables that are not Exceptions in the constructor,
 * which are rethrown.
 */
package app.pay3;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import app.device.DeviceInfoHelper;
import util.SdkUtil;

public final class DeviceInfo {
    public static DeviceInfo instance;
    public String macAddress;

    public DeviceInfo(Context context) {
        try {
            WifiInfo wifiInfo = DeviceInfoHelper.getWifiInfo(null, context);
            this.macAddress = wifiInfo.getMacAddress();
            // A null or empty address is replaced by a fixed placeholder, so a constructed
            // instance never has an empty macAddress.
            if (TextUtils.isEmpty(this.macAddress)) {
                this.macAddress = "00:00:00:00:00:00";
            }
        } catch (Exception e) {
            SdkUtil.printException(e);
            if (TextUtils.isEmpty(this.macAddress)) {
                this.macAddress = "00:00:00:00:00:00";
            }
        } catch (Throwable th) {
            if (TextUtils.isEmpty(this.macAddress)) {
                this.macAddress = "00:00:00:00:00:00";
            }
            throw th;
        }
    }

    /**
     * Creates the instance on the first call only; later calls ignore their context and return the
     * same object.
     */
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public static NetworkType getNetworkType(Context context) {
        try {
            NetworkInfo networkInfo = DeviceInfoHelper.getNetworkInfo(context);
            // Type 0 (mobile) is resolved further by subtype, and type 1 gives WIFI without
            // reading the subtype. No network or any other type gives NONE, as does any exception
            // in the lookup.
            if (networkInfo == null || networkInfo.getType() != 0) {
                return (networkInfo == null || networkInfo.getType() != 1) ? NetworkType.NONE : NetworkType.WIFI;
            }
            return NetworkType.fromSubtype(networkInfo.getSubtype());
        } catch (Exception e) {
            return NetworkType.NONE;
        }
    }
}
