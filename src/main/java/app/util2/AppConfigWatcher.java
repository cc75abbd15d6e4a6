/*
 * Refreshes the shared CommonUtils.baseScaledDensity from the application's display metrics
 * whenever a configuration change arrives with a positive font scale; low-memory callbacks are
 * ignored.
 */
package app.util2;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/**
 * 全局配置监听器
 *
 */
public final class AppConfigWatcher implements ComponentCallbacks {

    /**
     * Supplies the resources whose current scaledDensity is read on each change.
     */
    public final Application application;

    public AppConfigWatcher(Application application) {
        this.application = application;
    }

    // ComponentCallbacks
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 配置改变且字体缩放比例有效时，重新获取当前的缩放密度
        if (newConfig != null && newConfig.fontScale > 0) {
            CommonUtils.baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    public void onLowMemory() {

    }
}
