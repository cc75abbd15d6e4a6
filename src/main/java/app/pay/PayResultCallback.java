package app.pay;

/**
 * 支付结果回调接口
 */
public interface PayResultCallback {
    /**
     * @param isSuccess 是否支付成功
     * @param msg       返回的消息
     */
    void onResult(boolean isSuccess, String msg);
}
