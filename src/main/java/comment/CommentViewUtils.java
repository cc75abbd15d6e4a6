/*
 * Static helpers: epoch text parsed to an int or written into a view holder, builders appended and
 * stored in maps, a null check that names its caller, and single-entry iterators for kotlinx
 * coroutines' Android main dispatcher and exception pre-handler.
 */
package comment;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.transaction.fragment.RebateFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.util.VKeyIdHelper;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import app.util2.CommonUtils;

public final class CommentViewUtils {
    /**
     * Parses the text CommonUtils.formatEpoch gives for (j, str) as a decimal int; text that is
     * not one throws NumberFormatException.
     */
    public static int toIntValue(long j, String str) {
        return Integer.valueOf(CommonUtils.formatEpoch(j, str));
    }

    /**
     * Relies on ArrayList.toString, so ("ids=", [1, 2]) yields "ids=[1, 2]".
     */
    public static String joinWithList(String str, ArrayList arrayList) {
        return str + arrayList;
    }

    /**
     * A zero i means the checked value was null; any other i returns at once. A VKeyIdHelper frame
     * must be on the stack, since the first loop scans until it meets one.
     */
    public static void throwIfNull(int i, String str) {
        if (i == 0) {
            // Skip past the helper's own frames to find the calling method.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = VKeyIdHelper.class.getName();
            int i2 = 0;
            while (!stackTrace[i2].getClassName().equals(name)) {
                i2++;
            }
            while (stackTrace[i2].getClassName().equals(name)) {
                i2++;
            }
            StackTraceElement stackTraceElement = stackTrace[i2];
            StringBuilder u = app.util2.StringHelper.newBuilder("Parameter specified as non-null is null: method ", stackTraceElement.getClassName(), ".", stackTraceElement.getMethodName(), ", parameter ");
            u.append(str);
            NullPointerException nullPointerException = new NullPointerException(u.toString());
            VKeyIdHelper.trimStackTrace(nullPointerException, VKeyIdHelper.class.getName());
            throw nullPointerException;
        }
    }

    /**
     * The caller's builder keeps the appended text, and view i shows the builder's whole contents,
     * not just the new part.
     */
    public static void appendAndSetText(long j, String str, StringBuilder sb, BaseViewHolder baseViewHolder, int i) {
        sb.append(CommonUtils.formatEpochSeconds(j, str));
        baseViewHolder.setText(i, sb.toString());
    }

    public static void applyActivityTextColor(GameInfoActivity gameInfoActivity, int i, TextView textView) {
        textView.setTextColor(gameInfoActivity.getResources().getColor(i));
    }

    public static void applyFragmentTextColor(RebateFragment rebateFragment, int i, TextView textView) {
        textView.setTextColor(rebateFragment.getResources().getColor(i));
    }

    /**
     * ("key", '=', "v") appends "key=v".
     */
    public static void appendWithSeparator(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }

    /**
     * Stores the builder's whole text under key str3; with an empty builder and str2 of "" the
     * stored value is just str.
     */
    public static void appendPutMap(StringBuilder sb, String str, String str2, HashMap hashMap, String str3) {
        sb.append(str);
        sb.append(str2);
        hashMap.put(str3, sb.toString());
    }

    /**
     * Any failure building the handler is rethrown as ServiceConfigurationError, the error
     * java.util.ServiceLoader raises, so callers see the same failure type as a service lookup.
     */
    public static Iterator getExceptionPreHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static Iterator getDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }
}
