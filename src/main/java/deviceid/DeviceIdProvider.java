package deviceid;

import android.content.Context;

/** Gives the device's OAID (the advertising id), or null where the device has none. */
public interface DeviceIdProvider {
    String getOaid(Context context);
}
