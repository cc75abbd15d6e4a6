package androidx.activity;

import com.galsavel.gameapp.ui.activity.home.NewoneWarfareWebActivity;
import com.galsavel.gameapp.ui.views.FolderTextView;

/**
 * Two of the app's small UI steps, picked by kind and run on the main thread:
 * kind 7 (NewoneWarfareWebActivity): after a newcomer coupon is claimed, the reward page reloads
 * so that it shows the claimed state;
 * kind 8 (FolderTextView): the fold/unfold animation has ended, so touches reach the children
 * again and the expand-state listener hears of the change.
 */
public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    public b_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void run() {
        if (a == 7) {
            ((NewoneWarfareWebActivity) b).webView.reload();
            return;
        }
        FolderTextView view = (FolderTextView) b;
        view.clearAnimation();
        view.animating = false;
        if (view.listener != null) {
            view.listener.onExpandStateChanged();
        }
    }
}
