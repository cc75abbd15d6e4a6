/*
 * Mirrors page-load progress in X5TaskActivity's progress bar, hiding the bar at 100 and showing
 * it again when a later load reports lower progress.
 */
package app.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.ui.activity.web.X5TaskActivity;

/**
 * @Title: ProgressWebChromeClient
 */
public final class ProgressWebChromeClient extends WebChromeClient {

    public final X5TaskActivity activity;

    public ProgressWebChromeClient(@NonNull X5TaskActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // The bar is re-shown only if it was hidden. For example, progress 100 followed by 10
            // on the next page makes it visible again with value 10.
            if (activity.progressBar.getVisibility() == View.GONE) activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

}
