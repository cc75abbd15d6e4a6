/*
 * Shared state for one bound service: the connection writes the service interface into
 * deviceIdService, then runs callback.onDone.
 */
package app.deviceid;

import android.content.Context;

import app.deviceidservice.DeviceIdInterface;

public final class DeviceIdHolder {
    public DeviceIdInterface deviceIdService;
    public DeviceIdServiceConnection connection;
    public Context context = null;
    public Callback2 callback = null;

    public interface Callback2<T> {
        void onDone();
    }
}
