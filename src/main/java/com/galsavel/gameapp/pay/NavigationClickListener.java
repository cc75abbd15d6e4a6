/*
 * Forwards each click to a wrapped listener and ignores clicks when the wrapped listener is null.
 */
package com.galsavel.gameapp.pay;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {

    public final View.OnClickListener listener;

    public NavigationClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            this.listener.onClick(v);
        }
    }
}
