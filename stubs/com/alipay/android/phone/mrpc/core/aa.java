/*
 * Stand-in for the Alipay SDK's RPC call settings (obfuscated name kept, as app/report/ReportClient
 * names it): holds the gateway address the calls would go to.
 */
package com.alipay.android.phone.mrpc.core;

public final class aa {
    public String gatewayUrl;

    /** Sets the gateway address. */
    public void a(String url) {
        this.gatewayUrl = url;
    }
}
