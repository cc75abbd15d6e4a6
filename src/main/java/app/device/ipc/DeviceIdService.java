/*
 * Binder interface for fetching a device id from a remote service. Stub.Proxy wraps the remote
 * IBinder: getDeviceId writes the interface token into a request parcel, sends transaction 1 and
 * waits, rethrows any exception the remote side wrote, then reads the id string from the reply.
 */
package app.device.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {

    public abstract class Stub extends Binder implements DeviceIdService {

        public static final int DEFAULT_CODE = 0;

        public static final class Proxy implements DeviceIdService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the remote side checks before it handles
                    // the call.
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    IBinder iBinder = this.remote;
                    // Flag 0 makes a blocking two-way call, so the reply is filled before it is
                    // read.
                    boolean transact = iBinder.transact(1, data, reply, DEFAULT_CODE);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    String getDeviceId() throws RemoteException;
}
