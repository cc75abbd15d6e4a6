package callback;

/**
 * One abstract method, so a lambda can implement it.
 */
public interface CountListener {
    /**
     * 点赞数量监听
     * @param count 点赞数量
     */
    void onCountChanged(int count);
}
