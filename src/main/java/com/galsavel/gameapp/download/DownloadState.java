package com.galsavel.gameapp.download;

/**
 * States of a game download. value() is what DownloadInfo.state keeps in the "download" table.
 * WRITE follows FINISHED once the channel data is written into the downloaded apk.
 */
public enum DownloadState {
    WAITING(0),
    STARTED(1),
    FINISHED(2),
    STOPPED(3),
    ERROR(4),
    INSTALLED(5),
    WRITE(6),
    INIT(7);

    private final int value;

    DownloadState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A stored value that matches no state gives INIT.
     */
    public static DownloadState valueOf(int value) {
        for (DownloadState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return INIT;
    }
}
