/*
 * Gathers static helpers used across the app: attribute id arrays for flex and rounded views, APK
 * channel tagging, AES/CBC text encryption with hex encoding, parsing of payment result strings,
 * JSON-to-order mapping, gzip plus Base64 packing, and Kotlin coroutine Result plumbing. All
 * fields are final and no method writes to them, so the helpers share no state. Many helpers catch
 * exceptions and return null, an empty string, "?" or a default map instead of throwing, so
 * callers must check what comes back. The coroutine helpers work as a set: failure wraps a
 * Throwable, recoverResult and mapResult convert between completion states and Result values, and
 * resumeCancellableWith feeds a Result into a continuation.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import com.galsavel.gameapp.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.jvm.internal.SuspendFunction;

import org.json.JSONArray;

import model.TradeOrderBean;

import apk.ApkChannelReader;
import dispatch.CoroutineState;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import result.Result;

import crypto.HashUtil;
import app.crypto.Rc4Cipher;
import app.util2.CommonUtils;
import tools.ApkCommentWriter;
import payment.PayRecord;
import util.CrashLogger;
import apk.ApkSigner;
import status.AlipayResultStatus;
import tracking.ErrorTracker;

/**
 * Static-only holder; INSTANCE is created, but no instance members exist, so every call goes
 * through the static methods.
 */
public class OrderHelper {
    /**
     * Attribute ids in a fixed order; when such an array is passed to Android's styled-attribute
     * lookup, each value's index in the result matches its index here, so reordering entries
     * shifts those indices.
     */
    public static final int[] FLEX_CHILD_ATTRS = {R.attr.layout_alignSelf, R.attr.layout_flexBasisPercent,
            R.attr.layout_flexGrow, R.attr.layout_flexShrink, R.attr.layout_maxHeight, R.attr.layout_maxWidth,
            R.attr.layout_minHeight, R.attr.layout_minWidth, R.attr.layout_order, R.attr.layout_wrapBefore};
    public static final int[] FLEX_LAYOUT_ATTRS = {R.attr.alignContent, R.attr.alignItems,
            R.attr.dividerDrawable, R.attr.dividerDrawableHorizontal, R.attr.dividerDrawableVertical,
            R.attr.flexDirection, R.attr.flexWrap, R.attr.justifyContent, R.attr.maxLine, R.attr.showDivider,
            R.attr.showDividerHorizontal, R.attr.showDividerVertical};
    /**
     * The empty arrays stand for attribute sets with no entries.
     */
    public static final int[] EMPTY_ATTRS = {};
    public static final int[] ROUND_RECT_ATTRS = {R.attr.mv_backgroundColor, R.attr.mv_cornerRadius,
            R.attr.mv_isRadiusHalfHeight, R.attr.mv_isWidthHeightEqual, R.attr.mv_strokeColor, R.attr.mv_strokeWidth};
    public static final int[] EMPTY_VIEW_ATTRS = {};
    public static final int[] EMPTY_STYLE_ATTRS = {};
    /**
     * Coroutine marker symbols are meant to be compared by identity, so each must stay a single
     * shared instance.
     */
    public static final Symbol REMOVED_TASK_STATE = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY_STATE = new Symbol("CLOSED_EMPTY");
    public static final OrderHelper INSTANCE = new OrderHelper();

    /**
     * onDone is called on every path, including a missing file and a caught exception, so callers
     * continue whatever the outcome.
     */
    public static void signApkAndRun(File apkFile, String content, Runnable onDone) {
        if (!apkFile.exists() || !apkFile.isFile()) {
            onDone.run();
            return;
        }
        try {
            // A null signing block chooses the comment-writing path; any other value goes through
            // ApkSigner instead.
            ByteBuffer signingBlock = ApkChannelReader.readSigningBlock(apkFile);
            System.out.println("Apk Signing Block =" + signingBlock);
            if (signingBlock == null) {
                // no signing block present
                ApkCommentWriter.writeComment(apkFile, apkFile, content);
                onDone.run();
            } else {
                // signing block present
                ApkSigner.sign(apkFile, content);
                onDone.run();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            onDone.run();
        }
    }

    /**
     * Checks run in order: a transform wins, then null or CharSequence, then Character, then
     * String.valueOf. A null value reaches the CharSequence branch, and Appendable appends the
     * text "null"; 'x' appends one char, and 42 appends "42".
     */
    public static final void appendValue(Appendable appendable, Object value, Function1 transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(value));
        } else if (value != null ? value instanceof CharSequence : true) {
            appendable.append((CharSequence) value);
        } else if (value instanceof Character) {
            appendable.append(((Character) value).charValue());
        } else {
            appendable.append(String.valueOf(value));
        }
    }

    /**
     * Reverses encryptAes: it reads two hex digits per byte, then decrypts with the same key and
     * IV. Bad hex digits, a wrong key length or bad padding all end in null.
     */
    public static String decryptAes(String hex) {
        try {
            byte[] key = getAesKey();
            // An odd-length input drops its last digit, because the length is halved with integer
            // division.
            byte[] encrypted = new byte[hex.length() / 2];
            for (int index = 0; index < encrypted.length; index++) {
                // For example, "FF" parses to 255, and byteValue gives -1, which is the same bit
                // pattern as 0xFF.
                encrypted[index] = Integer.valueOf(hex.substring(index * 2, index * 2 + 2), 16).byteValue();
            }
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, spec, new IvParameterSpec(getAesIv()));
            byte[] decrypted = cipher.doFinal(encrypted);
            // Decodes with the platform default charset, the same one encryptAes uses through
            // getBytes().
            return new String(decrypted);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Encrypts the default-charset bytes and returns uppercase hex, two characters per cipher
     * byte; any failure returns null.
     */
    public static String encryptAes(String text) {
        try {
            byte[] key = getAesKey();
            byte[] plain = text.getBytes();
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, spec, new IvParameterSpec(getAesIv()));
            byte[] encrypted = cipher.doFinal(plain);
            if (encrypted != null) {
                StringBuffer hex = new StringBuffer(encrypted.length * 2);
                for (int index = 0; index < encrypted.length; index++) {
                    // The mask removes sign extension: byte 0xAB is -85, -85 >> 4 is 0xFFFFFFFA,
                    // and & 15 gives 10, so 'A' is written, then -85 & 15 gives 11, so 'B' is
                    // written.
                    hex.append("0123456789ABCDEF".charAt(encrypted[index] >> 4 & 15));
                    hex.append("0123456789ABCDEF".charAt(encrypted[index] & 15));
                }
                return hex.toString();
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The key comes from Rc4Cipher.rc4Transform; encrypt and decrypt both call it, which keeps
     * them symmetric.
     */
    public static byte[] getAesKey() {
        return Rc4Cipher.rc4Transform(new byte[]{});
    }

    /**
     * The IV is the RC4 transform of a HashUtil hash. On any failure it falls back to a new
     * 16-byte array, the AES block length, so Cipher.init still gets a correctly sized IV.
     */
    public static byte[] getAesIv() {
        try {
            return Rc4Cipher.rc4Transform(HashUtil.hash("".getBytes("UTF-8")));
        } catch (Exception ex) {
            return new byte[16];
        }
    }

    /**
     * Blank input returns null. Otherwise the UTF-8 bytes are hashed with SHA-1, each digest byte
     * is passed through String.format and appended in order, and exceptions return null.
     */
    public static String sha1Hex(String text) {
        try {
            if (isBlank(text))
                return null;
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(text.getBytes("UTF-8"));
            byte[] hash = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < hash.length; index++)
                builder.append(String.format("", new Object[]{Byte.valueOf(hash[index])}));
            return builder.toString();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns true for null, empty or all-whitespace text: "  \t" gives true, while " a" gives
     * false at its second char.
     */
    public static boolean isBlank(String text) {
        if (text != null && text.length() != 0) {
            for (int index = 0; index < text.length(); index++) {
                if (!Character.isWhitespace(text.charAt(index)))
                    return false;
            }
        }
        return true;
    }

    /**
     * The cast to T is erased, so checked exceptions pass through without being declared. The
     * method never returns normally; its return type only lets callers write throw
     * rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Holds the class lock, so concurrent calls store one at a time. A null context returns early,
     * and any Throwable from encryption or storage is swallowed.
     */
    public static void reportEvent(Context context, String value) {
        synchronized (OrderHelper.class) {
            if (isBlank(""))
                return;
            if (isBlank(""))
                return;
            if (context == null)
                return;
            try {
                // The value is encrypted with a key part from VKeyIdHelper before SharedPrefsUtil
                // persists it as a one-entry map.
                String encrypted = VKeyIdHelper.encryptValue(VKeyIdHelper.buildKeyPart(), value);
                HashMap<String, String> values = new HashMap<>();
                values.put("", encrypted);
                SharedPrefsUtil.saveMap(context, "", values);
            } catch (Throwable throwable) {}
            return;
        }
    }

    /**
     * i must index a JSON object in array; otherwise optJSONObject returns null and the first
     * field access throws NullPointerException. Missing keys do not throw: optInt gives 0 and
     * optString gives an empty string.
     */
    public static TradeOrderBean parseOrderInfo(JSONArray array, int i) {
        TradeOrderBean tradeOrderBean = new TradeOrderBean();
        tradeOrderBean.setId(array.optJSONObject(i).optInt("id"));
        tradeOrderBean.setOrdernumberno(array.optJSONObject(i).optString("ordernumberno"));
        tradeOrderBean.setOrdernumber(array.optJSONObject(i).optString("ordernumber"));
        tradeOrderBean.setTrp_id(array.optJSONObject(i).optInt("trp_id"));
        tradeOrderBean.setBuy_status(array.optJSONObject(i).optInt("buy_status"));
        tradeOrderBean.setUser_id(array.optJSONObject(i).optInt("user_id"));
        tradeOrderBean.setIcon(array.optJSONObject(i).optString("icon"));
        tradeOrderBean.setNickname(array.optJSONObject(i).optString("nickname"));
        tradeOrderBean.setGame_name(array.optJSONObject(i).optString("game_name"));
        tradeOrderBean.setIntercept(array.optJSONObject(i).optString("intercept"));
        tradeOrderBean.setTitle(array.optJSONObject(i).optString("title"));
        tradeOrderBean.setFinishtime(array.optJSONObject(i).optString("finishtime"));
        tradeOrderBean.setPrice(array.optJSONObject(i).optString("price"));
        tradeOrderBean.setPayamount(array.optJSONObject(i).optString("payamount"));
        tradeOrderBean.setPaymoney(array.optJSONObject(i).optString("paymoney"));
        tradeOrderBean.setCreatetime(array.optJSONObject(i).optString("createtime"));
        tradeOrderBean.setRole_name(array.optJSONObject(i).optString("role_name"));
        tradeOrderBean.setGame_server(array.optJSONObject(i).optString("game_server"));
        tradeOrderBean.setSeltime(array.optJSONObject(i).optString("seltime"));
        tradeOrderBean.setAccount_id(array.optJSONObject(i).optString("account_id"));
        tradeOrderBean.setAccount_password(array.optJSONObject(i).optString("account_password"));
        tradeOrderBean.setGame_id(array.optJSONObject(i).optString("game_id"));
        tradeOrderBean.setUsername(array.optJSONObject(i).optString("username"));
        // Logs the whole bean, including fields such as account_password, through
        // CommonUtils.logDebug.
        CommonUtils.logDebug("ContentValues", "tojson：" + tradeOrderBean.toString());
        return tradeOrderBean;
    }

    /**
     * A null map or an absent key both give an empty string; a non-String value would throw
     * ClassCastException at the cast.
     */
    public static String parseBracketValue(Map map, String key) {
        if (map == null)
            return "";
        String value = (String) map.get(key);
        if (value == null)
            return "";
        return value;
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(key, default) through reflection. The
     * receiver is ignored because the method is static. Any reflection failure leaves the empty
     * default.
     */
    public static String getSystemProperty(String key) {
        String value = "";
        try {
            Class propertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = propertiesClass.getMethod("get", new Class[] { String.class, String.class });
            value = (String)getMethod.invoke(propertiesClass, new Object[] { key, "" });
        } catch (Exception exception) {}
        return value;
    }

    // parses "key={value};key={value}" into a map
    public static Map<String, String> parseBracketMap(String text) {
        // Example: "a={1};b={x}" gives {a=1, b=x}. For the first entry, key is "a", the prefix
        // "a={" ends at index 3, and the value runs up to the last "}". An entry without "={"
        // makes substring(0, -1) throw. A later duplicate key overwrites an earlier one, and a ';'
        // inside a value splits it apart.
        String[] entries = text.split(";");
        Map<String, String> result = new HashMap<>();
        for (String str : entries) {
            int start = str.indexOf("={");
            String key = str.substring(0, start);
            String prefix = app.util2.StringHelper.concat(key, "={");
            start = str.indexOf(prefix);
            String value = str.substring(start + prefix.length(), str.lastIndexOf("}"));
            result.put(key, value);
        }
        return result;
    }

    /**
     * Starts from a default map with the canceled status code and message. A successful parse
     * replaces that map entirely, so keys missing from text are absent. If parsing throws, the
     * error is tracked as "FormatResultEx" and the default map is returned.
     */
    public static Map<String, String> parseAlipayResult(PayRecord record, String text) {
        AlipayResultStatus status = AlipayResultStatus.fromCode(AlipayResultStatus.CANCELED.code());
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", Integer.toString(status.code()));
        result.put("memo", status.message());
        result.put("result", "");
        try {
            result = parseBracketMap(text);
        } catch (Throwable error) {
            ErrorTracker.track(record, "", "FormatResultEx", error);
        }
        return result;
    }

    /**
     * Returns capture group 2 of the first match. No match returns "?", and so does a pattern with
     * fewer than two groups, since group(2) throws and the catch logs it.
     */
    public static String regexGroup(String text, String regex) {
        try {
            Pattern pattern = Pattern.compile("" + regex + "");
            Matcher matcher = pattern.matcher(text);
            if (matcher.find())
                return matcher.group(2);
        } catch (Throwable error) {
            CrashLogger.logError(error);
        }
        return "?";
    }

    /**
     * Two nulls count as equal; a null and a non-null never do.
     */
    public static boolean equalsNullable(String first, String second) {
        if (first == null)
            return (second == null);
        return first.equals(second);
    }

    /**
     * "mounted" and "mounted_ro" are the values of Environment.MEDIA_MOUNTED and
     * MEDIA_MOUNTED_READ_ONLY, so read-only storage also counts as ready.
     */
    public static boolean isExternalStorageReady() {
        String state = Environment.getExternalStorageState();
        if (state != null && state.length() > 0 && (
                state.equals("mounted") || state.equals("mounted_ro")))
            return (Environment.getExternalStorageDirectory() != null);
        return false;
    }

    // 4-byte little-endian length prefix followed by gzip data, Base64 encoded
    public static String gzipBase64(String text) {
        try {
            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // The prefix holds text.length(), a char count, not the UTF-8 byte count; "é" stores 1
            // but compresses 2 bytes. A length of 5 is written as 05 00 00 00.
            byteBuffer.putInt(text.length());
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream(text.length());
            GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(text.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer; toByteArray before this would miss the
            // end of the data.
            gzipStream.close();
            byteStream.close();
            byte[] output = new byte[byteStream.toByteArray().length + 4];
            System.arraycopy(byteBuffer.array(), 0, output, 0, 4);
            System.arraycopy(byteStream.toByteArray(), 0, output, 4, byteStream.toByteArray().length);
            // Flag 8 is Base64.URL_SAFE, so '-' and '_' replace '+' and '/'.
            return Base64.encodeToString(output, 8);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Only 1 and 2 return true; 0, negatives and larger values return false.
     */
    public static final boolean isTerminalState(int state) {
        if (state == 1 || state == 2)
            return true;
        return false;
    }

    public static final Continuation getContinuationOrNull() {
        VKeyIdHelper.throwIfParamNull(null, "<this>");
        throw null;
    }

    /**
     * Takes the task state once, turns it into a failure or success Result, and resumes the
     * continuation. With undispatched true, continuation must be a DispatchedContinuation, or the
     * cast throws.
     */
    public static final void resumeCancellableWith(CoroutineState task, Continuation continuation, boolean undispatched) {
        Object state = task.takeState();
        Throwable exception = task.exceptionOf(state);
        Object result = Result.constructor_impl(exception != null ? failure(exception) : task.successValue(state));
        if (undispatched) {
            DispatchedContinuation scoped = (DispatchedContinuation) continuation;
            Continuation delegate = scoped.continuation;
            Object scopedState = scoped.countOrElement;
            CoroutineContext context = delegate.getContext();
            // Installs the continuation's thread-context elements before resuming, so the delegate
            // runs with its own context values on this thread.
            Object oldValue = ThreadContextKt.updateThreadContext(context, scopedState);
            UndispatchedCoroutine snapshot;
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                snapshot = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue);
            } else {
                snapshot = null;
            }
            try {
                scoped.continuation.resumeWith(result);
            } finally {
                // The old context is restored only when no undispatched coroutine was recorded, or
                // when that coroutine reports clearThreadContext as true; otherwise that coroutine
                // is left to restore it.
                if (snapshot == null || snapshot.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    public static boolean isNotBlank(String text) {
        // XOR with true negates, so this is simply !isBlank(text).
        if (isBlank(text) ^ true)
            return true;
        return false;
    }

    /**
     * A CompletedExceptionally state becomes a failure carrying its cause; any other state, null
     * included, becomes a success value.
     */
    public static final Object recoverResult(Object state) {
        if (state instanceof CompletedExceptionally) {
            return Result.constructor_impl(failure(((CompletedExceptionally) state).cause));
        }
        return Result.constructor_impl(state);
    }

    /**
     * Java's % keeps the dividend's sign: -7 % 3 is -1, and adding 3 gives 2, so for a positive
     * modulus the result lies in [0, modulus). A modulus of zero throws ArithmeticException.
     */
    public static final long positiveMod(long value, long modulus) {
        long remainder = value % modulus;
        if (remainder < 0L)
            return remainder + modulus;
        return remainder;
    }

    /**
     * Only wraps block in a SuspendWrapper; block is not invoked here.
     */
    public static final SuspendFunction wrapAsCoroutine(Function2 block) {
        return new suspending.SuspendWrapper(block);
    }

    /**
     * Stores the exception in a ResultFailure, the wrapper type throwOnFailure looks for.
     */
    public static final Object failure(Throwable exception) {
        VKeyIdHelper.throwIfParamNull(exception, "exception");
        return new Result.ResultFailure(exception);
    }

    /**
     * Any value that is not a ResultFailure returns normally; a failure rethrows its exception,
     * even a checked one.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.ResultFailure) {
            throw rethrowUnchecked(((Result.ResultFailure) result).exception);
        }
    }

    /**
     * Returns true when android.os.Looper loads and getMainLooper returns non-null. The listed
     * reflection failures return false, while RuntimeExceptions still propagate.
     */
    public static final boolean isMainThread() {
        try {
            Class looperClass = Class.forName("android.os.Looper");
            Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper", new Class[0]);
            Object mainLooper = getMainLooper.invoke((Object)null, new Object[0]);
            if (mainLooper != null)
                return true;
            return false;
        } catch (ClassNotFoundException classNotFoundException) {
        } catch (NoSuchMethodException noSuchMethodException) {
        } catch (IllegalAccessException illegalAccessException) {
        } catch (InvocationTargetException invocationTargetException) {}
        return false;
    }

    public static final Object mapResult(Object result, Function1 onCancellation) {
        Throwable exception = Result.exceptionOrNull_impl(result);
        // A failure becomes CompletedExceptionally with its exception. A success with a handler
        // becomes CompletedWithCancellation. Otherwise the result passes through unchanged.
        return exception == null ? (onCancellation != null ? new CompletedWithCancellation(result, onCancellation) : result) : new CompletedExceptionally(exception, false);
    }

    // last element of the progression from start towards end with the given step
    public static final int progressionLastElement(int start, int end, int step) {
        // Example: start 0, end 10, step 3 gives end remainder 1 and start remainder 0, so diff is
        // 1 and end becomes 9 (0, 3, 6, 9). If start is not below end, end is returned unchanged.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                end -= diff < 0 ? diff + step : diff;
            }
        } else if (step < 0) {
            // Example: start 10, end 0, step -3 gives start remainder 1 and end remainder 0, so
            // diff is 1 and end becomes 1 (10, 7, 4, 1).
            if (start > end) {
                int absStep = -step;
                int startMod = start % absStep;
                int startRem = startMod < 0 ? startMod + absStep : startMod;
                int endMod = end % absStep;
                int diff = (startRem - (endMod < 0 ? endMod + absStep : endMod)) % absStep;
                end += diff < 0 ? diff + absStep : diff;
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }

    public static final Iterator arrayIterator(Object[] array) {
        // The array is checked for null by name before an iterator is built over it.
        VKeyIdHelper.throwIfParamNull(array, "array");
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }
}
