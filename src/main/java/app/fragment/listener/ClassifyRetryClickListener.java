/*
 * Retry button handler that asks the classify fragment to load page 1 again, whichever view was
 * clicked.
 */
package app.fragment.listener;

import android.view.View;

import com.galsavel.gameapp.ui.fragment.findgame.FindGanmeClassifyFragment;

/** 重试点击：重新加载第一页。 */
public final class ClassifyRetryClickListener implements View.OnClickListener {
    public final FindGanmeClassifyFragment fragment;

    public ClassifyRetryClickListener(FindGanmeClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadClassify(1);
    }
}
