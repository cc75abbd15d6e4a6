package player;

import android.view.View;

import com.galsavel.gameapp.ui.widget.video.MyPrepareView;

/**
 * Tapping the trailer's cover starts the video through the controller the cover is attached to;
 * before it is attached the tap does nothing.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final MyPrepareView prepareView;

    public PlayClickListener(MyPrepareView prepareView) {
        this.prepareView = prepareView;
    }

    @Override
    public final void onClick(View v) {
        if (prepareView.controlWrapper != null && !prepareView.controlWrapper.isPlaying()) {
            prepareView.controlWrapper.togglePlay();
        }
    }
}
