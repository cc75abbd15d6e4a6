package app.transaction.ui;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.galsavel.gameapp.ui.activity.transaction.TransactionRejectRementionActivity;

import java.util.ArrayList;

/**
 * Callback for the PictureSelector image picker used in the rejection
 * activity. When the user selects screenshots, they are forwarded to the
 * activity's screenshot adapter for display.
 */
public final class PictureSelectCallback implements OnResultCallbackListener<LocalMedia> {

    public final TransactionRejectRementionActivity activity;

    /**
     * Create a new callback that forwards selected images to the
     * activity's screenshot adapter.
     *
     * @param activity the {@link TransactionRejectRementionActivity} host
     */
    public PictureSelectCallback(TransactionRejectRementionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> selectedFilePathList) {
        // Replaces the adapter's images with the whole selection rather than appending, and passes
        // the picker's list directly.
        activity.screenshotAdapter.setList(selectedFilePathList);
    }

    @Override
    public void onCancel() {
        // no-op
    }

}
