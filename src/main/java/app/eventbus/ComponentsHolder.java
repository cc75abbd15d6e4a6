/*
 * Creates one shared ComponentsHolder in the static initializer, by reflectively building an
 * AndroidComponentsImpl. This happens only when OrderHelper.isMainThread() returns true during
 * class loading. Otherwise, or if construction throws anything, instance stays null, so callers
 * must check it before use.
 */
package app.eventbus;

import app.util.OrderHelper;
import app.util.VKeyIdHelper;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import threading.ThreadSupport;

public abstract class ComponentsHolder {
    public static final ComponentsHolder instance;
    public final VKeyIdHelper logger;
    public final ThreadSupport threadSupport;

    public ComponentsHolder(ThreadSupport threadSupport, VKeyIdHelper logger) {
        this.threadSupport = threadSupport;
        this.logger = logger;
    }

    static {
        ComponentsHolder componentsHolder;
        if (OrderHelper.isMainThread()) {
            try {
                // Any Throwable, including a failed cast, is caught below and leaves the holder
                // null.
                componentsHolder = (ComponentsHolder) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable th) {
                componentsHolder = null;
            }
        } else {
            componentsHolder = null;
        }
        instance = componentsHolder;
    }
}
