package com.galsavel.gameapp.ui.fragment.findgame.ranking;

import callback.ResultCallback;

/**
 * Two page-1 loads of a ranking can be out at once (the view's first load and a login event or
 * refresh); each clears the list when sent and each answer appends. Only the latest page-1
 * request's answer is handed on, so every game is listed once. Other pages pass as they are.
 */
final class LatestFirstPage {
    private int latest;

    ResultCallback wrap(int page, final ResultCallback callback) {
        if (page != 1) {
            return callback;
        }
        final int mine = ++latest;
        return new ResultCallback() {
            @Override
            public void onFailure(String msg, String tag) {
                callback.onFailure(msg, tag);
            }

            @Override
            public void onSuccess2(String response, String tag) {
                if (mine == latest) {
                    callback.onSuccess2(response, tag);
                }
            }

            @Override
            public void onFinish2() {
                callback.onFinish2();
            }
        };
    }
}
