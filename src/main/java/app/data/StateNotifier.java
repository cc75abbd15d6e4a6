/*
 * Forwards a UserInfo to every registered listener through one shared instance. getInstance
 * creates that instance lazily with double-checked locking. register adds a LifecycleOwner only if
 * it implements Listener, and dispatch calls each listener on the caller's thread.
 */
package app.data;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArraySet;

import model.UserInfo;

public final class StateNotifier {
    /**
     * Copy-on-write set: a repeat add is ignored, and dispatch iterates a snapshot, so a listener
     * added during dispatch is not called in that pass.
     */
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    public volatile static StateNotifier instance;//单例 volatile保证指令重排有序性

    public static StateNotifier getInstance() {
        if (instance == null) {//避免不必要的同步
            synchronized (StateNotifier.class) {//同步避免创建多个实例
                if (instance == null) {//创建对象，分配内存、初始化、指向地址，volatile防重排
                    instance = new StateNotifier();//对instance进行初始化
                }
            }
        }
        return instance;//获取实例
    }

    public final void dispatch(UserInfo info) {
        for (StateNotifier.Listener it : this.listeners) {
            it.onEvent(info);
        }
    }

    public final void register(LifecycleOwner lifecycleOwner) {
        // An owner that does not implement Listener is skipped without any error.
        if (lifecycleOwner instanceof Listener)
            this.listeners.add((Listener) lifecycleOwner);
    }

    /**
     * 实现此接口的LifecycleOwner注册到StateNotifier实例后即可收到通知
     *
     */
    public interface Listener {
        void onEvent(UserInfo info);
    }
}
