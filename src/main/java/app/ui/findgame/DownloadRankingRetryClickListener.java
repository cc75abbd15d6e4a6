/*
 * Retries the download ranking by asking the fragment for its first page again.
 */
package app.ui.findgame;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.newService.DownLoadRankingFragment;

public final class DownloadRankingRetryClickListener implements View.OnClickListener {
    public final DownLoadRankingFragment fragment;

    @Override
    public final void onClick(View view) {
        // Goes through the fragment's own method, not through DownloadRankingListener.stop.
        fragment.requestFirstPage();
    }

    public DownloadRankingRetryClickListener(DownLoadRankingFragment fragment) {

        this.fragment = fragment;
    }
}
