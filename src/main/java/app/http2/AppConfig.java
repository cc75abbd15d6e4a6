package app.http2;

/**
 * Hosts of the app's backend. Every environment takes its api and H5 host from the setting
 * {@code gameapp.server} (a Java system property, default http://127.0.0.1:8089), which points at
 * the backend on this machine. AppContext picks the environment at start.
 */
public final class AppConfig {

    public static String apiHost = Environment.RELEASE_URL.getApiHost();

    public static String h5Host = Environment.RELEASE_URL.getH5Host();

    /**
     * WeChat app id; the pay screens store the one the server returns with each order.
     */
    public static String wechatAppId = "";

    public enum Environment {
        DEVELOP_URL,
        TEST_URL,
        RELEASE_URL;

        public String getApiHost() {
            return server() + "/api/";
        }

        public String getH5Host() {
            return server() + "/h5/";
        }

        private static String server() {
            return System.getProperty("gameapp.server", "http://127.0.0.1:8089");
        }
    }
}
