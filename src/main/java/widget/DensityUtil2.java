/*
 * Returns 5dp as rounded pixels: density 2.75 gives 14.
 */
package widget;

import android.content.Context;

public final class DensityUtil2 {
    public static int dpToPx(Context context) {
        return (int) ((context.getResources().getDisplayMetrics().density * 5.0f) + 0.5f);
    }
}
