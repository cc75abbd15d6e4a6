/*
 * Stand-in for the Alipay SDK's RPC client (obfuscated name kept, as app/report/ReportClient names
 * it). There is no Alipay service to reach: each service it hands out fails every call with an
 * IOException, which the app's callers record as a failed report.
 */
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Proxy;

public final class h_2 {
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    /** Returns the RPC service of that interface, bound to the gateway in settings. */
    public <T> T a(Class<T> service, aa settings) {
        final String gateway = settings == null ? null : settings.gatewayUrl;
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    throw new IOException("Alipay RPC " + method.getName() + " to " + gateway
                            + " is not available in this build");
                });
        return service.cast(proxy);
    }
}
