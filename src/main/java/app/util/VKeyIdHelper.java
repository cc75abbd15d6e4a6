/*
 * Its core is an encrypted key-value store in the private SharedPreferences file
 * "vkeyid_settings". saveSecureSetting encrypts with encryptValue, using a fixed password from
 * buildKeyPart, into hex of a salt plus cipher text. readSecureSetting reverses this with
 * decryptValue, and both entry points lock on the class. The rest are null-check helpers that
 * throw with this class's frames trimmed from the trace, an OAID lookup for the DeviceIdProvider
 * interface, and shared static fields and constants.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import app.cache.IdCallback;

import oaid.OaidHelper;
import oaid.OaidObserver;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import deviceid.Base64Util;
import deviceid.DeviceIdProvider;

import kotlinx.coroutines.internal.Symbol;

import kotlin.UninitializedPropertyAccessException;
import videoproxy.VideoProxyServer;

public final class VKeyIdHelper implements DeviceIdProvider {
    public static IdCallback listener;
    /**
     * The trailer videos' local caching proxy, created once by GameInfoActivity.
     */
    public static VideoProxyServer proxyServer;
    public static final int[] rcIconAttrs = new int[]{com.galsavel.gameapp.R.attr.rcIconBackgroundColor, com.galsavel.gameapp.R.attr.rcIconHeight, com.galsavel.gameapp.R.attr.rcIconPadding, com.galsavel.gameapp.R.attr.rcIconPaddingBottom, com.galsavel.gameapp.R.attr.rcIconPaddingLeft, com.galsavel.gameapp.R.attr.rcIconPaddingRight, com.galsavel.gameapp.R.attr.rcIconPaddingTop, com.galsavel.gameapp.R.attr.rcIconSize, com.galsavel.gameapp.R.attr.rcIconSrc, com.galsavel.gameapp.R.attr.rcIconWidth};
    public static final int[] rcProgressAttrs = new int[]{com.galsavel.gameapp.R.attr.rcBackgroundColor, com.galsavel.gameapp.R.attr.rcBackgroundPadding, com.galsavel.gameapp.R.attr.rcMax, com.galsavel.gameapp.R.attr.rcProgress, com.galsavel.gameapp.R.attr.rcProgressColor, com.galsavel.gameapp.R.attr.rcRadius, com.galsavel.gameapp.R.attr.rcReverse, com.galsavel.gameapp.R.attr.rcSecondaryProgress, com.galsavel.gameapp.R.attr.rcSecondaryProgressColor};
    public static final int[] rcTextProgressAttrs = new int[]{com.galsavel.gameapp.R.attr.rcTextProgress, com.galsavel.gameapp.R.attr.rcTextProgressColor, com.galsavel.gameapp.R.attr.rcTextProgressMargin, com.galsavel.gameapp.R.attr.rcTextProgressSize};
    public static final Symbol undefinedStatus = new Symbol("UNDEFINED");
    public static final Symbol reusableClaimedStatus = new Symbol("REUSABLE_CLAIMED");

    // Takes every fourth character of the scrambled source string.
    public static String buildKeyPart() {
        String deviceHal = new String();
        // Indices 0, 4, ..., 56 give a 15-character password, rebuilt the same way on every call,
        // so saved values stay readable only while the source string and step are unchanged.
        for(int i = 0; i < 58; i += 4) {
            deviceHal = app.util2.StringHelper.newBuilder(deviceHal).append("idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#".charAt(i)).toString();
        }

        return deviceHal;
    }

    /**
     * Returns null for a null context, a blank key, a missing or blank stored value, or any
     * failure while decrypting; otherwise returns the decrypted text stored under key.
     */
    public static String readSecureSetting(Context context, String key) {
        // The class lock is shared with saveSecureSetting, so a read never overlaps a write made
        // through this class.
        synchronized(VKeyIdHelper.class) {
            if (context == null || OrderHelper.isBlank("vkeyid_settings") || OrderHelper.isBlank(key)) {
                return null;
            }

            try {
                String valueHex = context.getSharedPreferences("vkeyid_settings", Context.MODE_PRIVATE).getString(key, "");

                if(OrderHelper.isBlank(valueHex)) {
                    return null;
                }

                String decodeKey = VKeyIdHelper.buildKeyPart();
                return VKeyIdHelper.decryptValue(decodeKey, valueHex);
            } catch(Throwable e) {
                return null;
            }
        }
    }

    /**
     * Expects the hex layout encryptValue produces, 16 bytes of salt then cipher text, and returns
     * null on any failure. Only the password of the key spec is used, and its generated salt is
     * replaced by the stored one.
     */
    public static String decryptValue(String keyStr, String hexSecureString) {
        try {
            PBEKeySpec keySp = VKeyIdHelper.createKeySpec(keyStr);
            // Two hex characters make one byte, so 64 characters give 32 bytes; an odd trailing
            // character is ignored.
            int secureStrLen = hexSecureString.length() / 2;
            byte[] secureStrBytes = new byte[secureStrLen];

            int secureStrByte;
            for(secureStrByte = 0; secureStrByte < secureStrLen; ++secureStrByte) {
                int idx = secureStrByte * 2;
                // A non-hex pair throws NumberFormatException, which the catch below turns into
                // null.
                secureStrBytes[secureStrByte] = Integer.valueOf(hexSecureString.substring(idx, idx + 2), 16).byteValue();
            }

            byte[] ivArray = VKeyIdHelper.getIvBytes();
            byte[] decryptedData = null;

            // The first 16 bytes are the salt, the rest is the cipher text.
            if(secureStrLen > 16) {
                // The iteration count 10 and key length 128 must equal those in createKeySpec, or
                // the derived key differs from the one used to encrypt.
                PBEKeySpec spec = new PBEKeySpec(keySp.getPassword(), Arrays.copyOf(secureStrBytes, 16), 10, 128);
                byte[] derivedKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
                SecretKeySpec skc = new SecretKeySpec(derivedKey, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE; the IV is the same fixed bytes that encryptValue
                // uses.
                cipher.init(2, skc, new IvParameterSpec(ivArray));
                // For 32 bytes this decrypts the 16 bytes after the salt; 16 bytes or fewer leave
                // decryptedData null.
                decryptedData = cipher.doFinal(secureStrBytes, 16, secureStrLen - 16);
            }

            if(decryptedData == null) {
                throw new Exception();
            } else {
                String decryptedValue = new String(decryptedData);
                byte[] valueBytes = decryptedValue.getBytes();
                int length = valueBytes.length;

                // Reject values containing control characters.
                for (int i = 0; i < length; ++i) {
                    byte valueByte = valueBytes[i];
                    // Bytes 0 to 31 and 127 reject the value; Java bytes are signed, so the
                    // negative bytes of non-ASCII characters pass.
                    if (valueByte >= 0 && valueByte <= 31 || valueByte >= 127) {
                        return null;
                    }
                }

                return decryptedValue;
            }
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Throws a NullPointerException whose trace starts at the caller, since trimStackTrace drops
     * this class's frames.
     */
    public static void throwIfNull(Object object) {
        if (object == null) {
            NullPointerException e = new NullPointerException();
            VKeyIdHelper.trimStackTrace(e, VKeyIdHelper.class.getName());
            throw e;
        }
    }

    public static void throwIfNullWithMessage(Object object, String message) {
        if (object == null) {
            NullPointerException e = new NullPointerException(message);
            VKeyIdHelper.trimStackTrace(e, VKeyIdHelper.class.getName());
            throw e;
        }
    }

    public static void throwIfNullWithName(Object object, String name) {
        if (object == null) {
            NullPointerException e = new NullPointerException(app.util2.StringHelper.concat(name, " must not be null"));
            VKeyIdHelper.trimStackTrace(e, VKeyIdHelper.class.getName());
            throw e;
        }
    }

    /**
     * Builds a message naming the calling method, such as "Parameter specified as non-null is
     * null: method com.a.Foo.bar, parameter id".
     */
    public static void throwIfParamNull(Object object, String parameterName) {
        if (object == null) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String className = VKeyIdHelper.class.getName();
            int index;

            // Skip the frames before this class, then the frames of this class, to reach the caller.
            for (index = 0; !stackTrace[index].getClassName().equals(className); index++) {}
            for (; stackTrace[index].getClassName().equals(className); index++) {}

            // After both loops, index points at the first frame outside this class, which is the
            // method whose parameter was null.
            StackTraceElement caller = stackTrace[index];
            String message = app.util2.StringHelper.newBuilder("Parameter specified as non-null is null: method ", caller.getClassName(), ".", caller.getMethodName(), ", parameter ").append(parameterName).toString();
            NullPointerException e = new NullPointerException(message);
            VKeyIdHelper.trimStackTrace(e, VKeyIdHelper.class.getName());
            throw e;
        }
    }

    /**
     * Drops every frame up to and including the last one whose class is className, so [X,
     * VKeyIdHelper, VKeyIdHelper, Caller, Y] gives last match 2 and keeps [Caller, Y]. It returns
     * the same exception it was given.
     */
    public static Throwable trimStackTrace(Throwable e, String className) {
        StackTraceElement[] stackTrace = e.getStackTrace();
        int length = stackTrace.length;
        int newLength = -1;
        int i = 0;

        for (int count = length; i < count; ++i) {
            if (className.equals(stackTrace[i].getClassName())) {
                newLength = i;
            }
        }

        // Pre-increment turns the last match into the first kept index; with no match, -1 becomes
        // 0 and the whole trace is kept.
        e.setStackTrace(Arrays.copyOfRange(stackTrace, ++newLength, length));
        return e;
    }

    public static void throwUninitialized(String propertyName) {
        String message = app.util2.StringHelper.concat("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        trimStackTrace(exception, VKeyIdHelper.class.getName());
        throw exception;
    }

    @Override
    public String getOaid(Context context) {
        OaidHelper.getInstance(context);
        if (!OaidHelper.supported) {
            return null;
        }

        OaidHelper oaidHelper = OaidHelper.getInstance(context);

        if(OaidHelper.supported) {
            String oaid;
            oaid = OaidHelper.oaid;

            if(oaid == null) {
                oaidHelper.fetchOaid(0, null);

                // The observer is created and registered only while none is stored, so later calls
                // reuse the one in OaidHelper.observer.
                if (OaidHelper.observer == null) {
                    Context appContext = OaidHelper.appContext;
                    OaidHelper.observer = new OaidObserver(OaidHelper.handler, 0);
                    appContext.getContentResolver().registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, OaidHelper.observer);
                }

                // The value is re-read after the fetch request, and it can still be null; the
                // caller receives it as it is.
                oaid = OaidHelper.oaid;
            }

            return oaid;
        }

        return null;
    }

    /**
     * Returns uppercase hex of the salt followed by AES/CBC cipher text, or null on any exception;
     * decryptValue splits the same layout back apart.
     */
    public static String encryptValue(String keyStr, String valueStr) {
        try {
            PBEKeySpec kp = VKeyIdHelper.createKeySpec(keyStr);
            byte[] secureDataArray = valueStr.getBytes();
            byte[] base64IvArray = VKeyIdHelper.getIvBytes();
            SecretKeySpec skc = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(kp).getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. The key comes from the spec including its fresh
            // 16-byte salt, which is why the salt must be stored with the output.
            cipher.init(1, skc, new IvParameterSpec(base64IvArray));
            byte[] saltArray = kp.getSalt();
            // Output is the salt followed by the cipher text.
            ByteBuffer buffer = ByteBuffer.allocate(saltArray.length + cipher.getOutputSize(secureDataArray.length));
            buffer.put(saltArray);
            cipher.doFinal(ByteBuffer.wrap(secureDataArray), buffer);
            byte[] encrypted = buffer.array();
            String hex;
            if (encrypted == null) {
                hex = "";
            } else {
                StringBuffer hexBuffer = new StringBuffer(encrypted.length * 2);
                for (int i = 0; i < encrypted.length; i++) {
                    byte value = encrypted[i];
                    // Masking with 0xf keeps signed bytes in range: for byte -1, -1 >> 4 is -1,
                    // which masks to 15, so the byte prints as "FF".
                    hexBuffer.append("0123456789ABCDEF".charAt(value >> 4 & 0xf));
                    hexBuffer.append("0123456789ABCDEF".charAt(value & 0xf));
                }
                hex = hexBuffer.toString();
            }
            return hex;
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Builds the key spec for the password with a 16-byte salt, 10 iterations and a 128-bit key.
     * The salt is filled by reflectively calling nextBytes on a new instance of a class whose name
     * is Base64-decoded from a string. Reflection failures propagate as the declared exceptions,
     * which both callers catch and turn into null.
     */
    public static PBEKeySpec createKeySpec(String strPwd) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        String secureRandomName = "amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=";
        Class<?> sc = Class.forName(new String(Base64Util.decode(secureRandomName)));
        Object obj = sc.newInstance();
        byte[] b = new byte[16];
        Method m = sc.getMethod("nextBytes", new Class[]{b.getClass()});
        m.setAccessible(true);
        m.invoke(obj, b);
        return new PBEKeySpec(strPwd.toCharArray(), b, 10, 128);
    }

    /**
     * Encrypts value and writes it under key through SharedPrefsUtil.saveMap. A null context or
     * blank key returns without writing, and every exception is swallowed, so the caller gets no
     * sign of failure.
     */
    public static void saveSecureSetting(Context context, String key, String value) {
        synchronized(VKeyIdHelper.class) {
            if (OrderHelper.isBlank("vkeyid_settings") || OrderHelper.isBlank(key) || context == null) {
                return;
            }

            try {
                String keyPart = buildKeyPart();
                String encryptedValue = VKeyIdHelper.encryptValue(keyPart, value);
                HashMap<String, String> parameter = new HashMap<>();
                parameter.put(key, encryptedValue);
                SharedPrefsUtil.saveMap(context, "vkeyid_settings", parameter);
            } catch(Throwable ignored) {

            }
        }
    }

    public String decodeValue(String hexValue) {
        return OrderHelper.encryptAes(hexValue);
    }

    /**
     * True when both are null; otherwise the result of value.equals.
     */
    public static boolean equalsNullSafe(Object value, Object oldValue) {
        return value == null ? oldValue == null : value.equals(oldValue);
    }

    // Takes every second character of the scrambled source string and Base64-decodes the result.
    public static byte[] getIvBytes() {
        try {
            String iv = "AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0";
            StringBuilder builder = new StringBuilder();

            // Indices 0, 2, ..., 46 pick 24 characters before decoding.
            for (int i = 0; i < 48; i += 2) {
                builder.append(iv.charAt(i));
            }

            return Base64Util.decode(builder.toString());
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * For example, (3, 7) gives -1, (7, 7) gives 0 and (9, 7) gives 1, with no subtraction that
     * could overflow.
     */
    public static int compareInts(int x, int y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    public static void throwReifiedOnly() {
        String message = "This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.";
        throw new UnsupportedOperationException(message);
    }

    public static String concatToString(String p, Object o) {
        return p + o;
    }
}
