/*
 * Fades the game info toolbar title as the app bar collapses. The absolute scroll offset is
 * compared with half the total scroll range; at exactly half no alpha is set.
 */
package app.listener;

import com.google.android.material.appbar.AppBarLayout;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;

import app.ads.CommonUtils;

public final class GameInfoOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final GameInfoActivity activity;

    public GameInfoOffsetListener(GameInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        int count = Math.abs(verticalOffset);
        if (count < layout.getTotalScrollRange() / 2) {
            // Below half the result is negative: with a range of 200 and an offset of 40, (40 -
            // 100) / 100 gives -0.6.
            float alpha = 1.0f * (count - layout.getTotalScrollRange() / 2) /
                    (layout.getTotalScrollRange() / 2);

            if (CommonUtils.isNotEmpty(alpha)) {
                activity.mToolbarTitle.setAlpha(alpha);
            }
        } else if (count > layout.getTotalScrollRange() / 2) {
            // Past half the value rises from 0 towards 1; an offset of 150 in a range of 200 gives
            // 0.5. Only this branch checks that the title is non-null and attached.
            float alpha = 1.0f * (count - layout.getTotalScrollRange() / 2) /
                    (layout.getTotalScrollRange() / 2);
            if (CommonUtils.isNotEmpty(alpha)) {
                if (activity.mToolbarTitle != null && activity.mToolbarTitle.isAttachedToWindow())
                    activity.mToolbarTitle.setAlpha(alpha);
            }
        }
    }
}
