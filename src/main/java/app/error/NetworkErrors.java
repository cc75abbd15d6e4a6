/*
 * Shared ApiException instances for network failures, each pairing a fixed negative code from -101
 * to -105 with a fixed message.
 */
package app.error;

/**
 * @Description: 网络请求的异常处理类
 */
public final class NetworkErrors {

    public static ApiException linkError = new ApiException(-101,"网络链接异常");

    public static ApiException networkError = new ApiException(-103,"网络异常");

    public static ApiException parseError = new ApiException(-104,"解析异常");

    private static ApiException timeError = new ApiException(-102,"请求超时");

    private static ApiException unknownError = new ApiException(-105,"网络异常");

}
