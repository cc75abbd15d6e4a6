/*
 * Declares the layout, data, listener and view hooks pages implement.
 */
package callback;

// 接口定义了一个规范，告诉实现类它们需要提供这些方法。
public interface PageLifecycle {
    int getLayout();

    void initData();

    void initListener();

    void initView();
}
