/*
 * Click listener that closes the given WebActivity by finishing it whenever the bound view is
 * clicked.
 */
package app.web;

import android.view.View;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.ui.activity.web.WebActivity;

public final class WebBackClickListener implements View.OnClickListener {

    public final WebActivity activity;

    public WebBackClickListener(@NonNull WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
