package app.task2;

import com.galsavel.gameapp.ui.activity.home.NewoneWarfareWebActivity;
import com.galsavel.gameapp.ui.views.FolderTextView;

/**
 * Two of the app's small UI steps, picked by kind and run on the main thread:
 * kind 7 (NewoneWarfareWebActivity): after a newcomer coupon is claimed, the reward page reloads
 * so that it shows the claimed state;
 * kind 8 (FolderTextView): the fold/unfold animation has ended, so touches reach the children
 * again and the expand-state listener hears of the change.
 */
public final class MainThreadStep implements Runnable {
    public final int kind;
    public final Object owner;

    public MainThreadStep(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((NewoneWarfareWebActivity) owner).webView.reload();
            return;
        }
        FolderTextView view = (FolderTextView) owner;
        view.clearAnimation();
        view.animating = false;
        if (view.listener != null) {
            view.listener.onExpandStateChanged();
        }
    }
}
