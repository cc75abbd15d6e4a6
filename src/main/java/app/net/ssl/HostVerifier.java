/*
 * Hostname verifier that carries an integer mode and exposes two shared instances, for modes 0 and
 * 1, which the static block builds once. Whatever the mode, verify passes the hostname and session
 * to the platform's default HttpsURLConnection verifier and returns its answer.
 */
package app.net.ssl;

import com.galsavel.gameapp.AppContext;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class HostVerifier implements HostnameVerifier {
    /**
     * This is set only by the constructor, and both switch branches in verify give the same
     * result.
     */
    public final int mode;
    public static final HostVerifier ALLOW_ALL;
    public static final HostVerifier CHECK_HOST;

    public HostVerifier(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        int currentMode = this.mode;
        switch (currentMode) {
            case 0:
                int sslMode = AppContext.DEFAULT_FLAG;
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            default:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    static {
        ALLOW_ALL = new HostVerifier(0);
        CHECK_HOST = new HostVerifier(1);
    }
}
