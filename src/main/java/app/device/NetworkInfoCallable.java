/*
 * Returns the active network's NetworkInfo from the ConnectivityManager of the stored context's
 * application context. getNetworkInfo passes it to fetch, and a null result means no active
 * network.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.Callable;

public final class NetworkInfoCallable implements Callable {
    public final Context context;

    public NetworkInfoCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        ConnectivityManager cm = (ConnectivityManager) this.context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
