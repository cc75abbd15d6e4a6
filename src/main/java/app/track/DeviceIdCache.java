/*
 * Builds a device identifier record from an id string read through a lazily created
 * PasswordCompleteListener singleton. The record is stamped with the current time and with one
 * generated id. Each load is serialized on lock, and the singleton is created at most once under
 * double-checked locking on its own lock.
 */
package app.track;

import android.content.Context;

import java.util.zip.Adler32;

import navigation.ActivityNavigator;
import app.crypto.StringUtils;

public final class DeviceIdCache {

    public static final Object lock = new Object();
    public static UtdidClient cachedRecord;

    /**
     * Joins value, secondaryId, timestamp, suffix and primaryId in that order and returns the
     * Adler-32 of the platform-default bytes. It returns 0 when the joined string counts as empty.
     */
    public static long checksum(UtdidClient record) {
        String s = String.format("%s%s%s%s%s", new Object[] { record.value, record.secondaryId, Long.valueOf(record.timestamp), record.suffix, record.primaryId });
        if (!StringUtils.isEmpty(s)) {
            Adler32 adler32 = new Adler32();
            adler32.reset();
            adler32.update(s.getBytes());
            return adler32.getValue();
        } else {
            return 0L;
        }
    }

    public static UtdidClient load(Context context) {
        UtdidClient record;
        synchronized (lock) {
            if (PasswordCompleteListener.instance == null) {
                synchronized (PasswordCompleteListener.lock) {
                    if (PasswordCompleteListener.instance == null) {
                        (PasswordCompleteListener.instance = new PasswordCompleteListener(context)).initialize();
                    }
                }
            }
            PasswordCompleteListener store = PasswordCompleteListener.instance;
            String s;
            // Holding the store's monitor guards cachedId, and readId is called only when no id is
            // cached.
            synchronized (store) {
                s = store.cachedId;
                if (s == null)
                    s = store.readId();
            }
            // No record is built when no id could be read, so callers must handle null.
            if (StringUtils.isEmpty(s)) {
                return null;
            }
            // Strips one trailing newline, so "abc\n" becomes "abc".
            String value = s.endsWith("\n") ? s.substring(0, s.length() - 1) : s;
            record = new UtdidClient();
            long timestamp = System.currentTimeMillis();
            // Primary and secondary ids share a single generated value.
            record.primaryId = record.secondaryId = ActivityNavigator.generateId();
            record.timestamp = timestamp;
            record.suffix = "";
            record.value = value;
            checksum(record);
        }
        return record;
    }
}
