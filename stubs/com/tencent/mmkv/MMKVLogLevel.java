/*
 * Replacement for MMKV's MMKVLogLevel (MMKV's native library can't load on the JVM; see MMKV).
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
