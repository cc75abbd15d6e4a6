package com.galsavel.gameapp.callback;

import com.galsavel.gameapp.bean.DownInfoBean;

/**
 * Told when a downloaded game's package has been installed or removed.
 */
public interface TuneUpInstallCallBack {
    void success(DownInfoBean downInfo);
}
