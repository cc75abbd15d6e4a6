/*
 * Mutable record of a cached response body, its response status code and its expiry, with a
 * toString for logging.
 */
package app.cache2;

import androidx.annotation.NonNull;

public final class ValueData {

    /**
     * 缓存的数据
     */
    public String value = null;

    /**
     * 缓存时的接口返回状态码
     */
    public int code = 0;

    /**
     * 本条数据的过期时间戳
     */
    public long expired = System.currentTimeMillis() + 24 * 60 * 60 * 1000;

    @NonNull
    @Override
    public final String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }
}
