/*
 * Callback with one method that receives a single string result.
 */
package app.callback;

/**
 * 回调函数
 */
public interface StringResultCallback {
    void onResult(String updateName);
}
