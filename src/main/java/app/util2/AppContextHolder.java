/*
 * Finds the application Context once and caches it. On first use getAppContext asks the
 * framework's ActivityThread, through reflection, for the current Application and stores its
 * application context in an AtomicReference; later calls return the cached value. If the
 * Application cannot be obtained, the method throws NullPointerException instead of returning
 * null.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 提供全局Context的Provider
 *
 */
public final class AppContextHolder {

    public static final AtomicReference<Context> appContext = new AtomicReference<>();

    /**
     * 获取ApplicationContext
     *
     * @return 全局Context
     */
    @SuppressLint("PrivateApi")
    public static Context getAppContext() {

        if (appContext.get() == null) {
            try {
                // 反射获取Application
                Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread");
                Method activityThreadMethod = activityThreadClazz.getMethod("currentActivityThread");
                // currentActivityThread is static, so it is invoked with a null receiver.
                Object activityThread = activityThreadMethod.invoke(null);

                Method applicationMethod = activityThreadClazz.getMethod("getApplication");
                Object application = applicationMethod.invoke(activityThread);

                // A null Application is turned into the same NullPointerException as a reflection
                // failure, so callers see a single error type.
                if (application == null) {
                    throw new NullPointerException("请先在Application#onCreate函数中调用ApplicationProvider#register");
                } else {
                    appContext.set(((Application) application).getApplicationContext());
                }

            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
                e.printStackTrace();
                throw new NullPointerException("请先在Application#onCreate函数中调用ApplicationProvider#register");
            }
        }
        return appContext.get();
    }

}
