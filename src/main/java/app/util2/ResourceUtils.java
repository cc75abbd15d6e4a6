package app.util2;

import android.content.res.Resources;

import androidx.annotation.StringRes;

/**
 * 对固定资源的获取
 *
 */
public final class ResourceUtils {

    /**
     * 获取资源文件
     *
     * @return Resources
     */
    public static Resources getResources2() {
        // Goes through AppContextHolder, so it throws if no Application exists yet.
        return AppContextHolder.getAppContext().getResources();
    }

    /**
     * 获取字符串
     *
     * @param resId 资源ID
     * @return 字符串
     */
    public static String getString2(@StringRes int resId) {
        return getResources2().getString(resId);
    }

    /**
     * 把dp转成px
     *
     * @param dip dp值
     * @return px
     */
    public static int dpToPx(final int dip) {
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5 + 0.5, which gives 28
        // px.
        return ((int) (dip * ResourceUtils.getResources2().getDisplayMetrics().density + 0.5f));
    }
}
