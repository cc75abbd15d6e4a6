package callback;

/**
 * 结果返回的监听器
 */
public interface ResultCallback {
    /**
     * 将响应结果返回
     *
     * @param result 返回结果
     */
    void onSuccess2(String result, String params);

    /**
     * 请求失败
     *
     * @param errorMsg 错误信息
     */
    void onFailure(String errorMsg, String params);

    /**
     * 最终回调
     */
    void onFinish2();
}
