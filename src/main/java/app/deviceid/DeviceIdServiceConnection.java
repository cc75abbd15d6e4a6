/*
 * Turns the binder of a bound service into a DeviceIdInterface on the shared holder, then tells
 * the holder's callback the service is ready. On disconnect it clears the holder's reference, so
 * later readers see null.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.deviceidservice.DeviceIdInterface;

public final class DeviceIdServiceConnection implements ServiceConnection {
    public final DeviceIdHolder holder;

    public DeviceIdServiceConnection(DeviceIdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder iBinder) {
        IInterface localInterface = null == iBinder ? null : iBinder
                .queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
        // A same-process binder hands back its local object; otherwise calls go through a
        // Stub.Proxy over the binder. A null binder leaves the field null, yet onDone still runs,
        // so the callback must check for null.
        this.holder.deviceIdService = null == iBinder ? null : (null == localInterface ||
                !(localInterface instanceof DeviceIdInterface)) ? new DeviceIdInterface.Stub.Proxy(iBinder) : (DeviceIdInterface) localInterface;
        DeviceIdHolder.Callback2 callback = holder.callback;
        if (callback != null) {
            callback.onDone();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        holder.deviceIdService = null;
    }
}
