/*
 * Accepts a fetched result only when it is a NetworkInfo or null, answering with a Boolean.
 */
package app.device;

import android.net.NetworkInfo;

public final class NetworkInfoValidator implements CachedFetcher.Validator {
    public NetworkInfoValidator() {
        super();
    }

    @Override
    public final Object validate(Object result) {
        return (result instanceof NetworkInfo) || (result == null);
    }
}
