package com.galsavel.gameapp.callback;

import org.xutils.common.Callback;

/**
 * Answer of an HttpCom request; the tag is the one the request was posted with.
 */
public interface NetWorkCallback {
    void onSuccess(String result, String tag);

    void onFailure(String errorMsg, String tag);

    void onCancelled(Callback.CancelledException e, String tag);
}
