/*
 * Shows a progress dialog in the progressDialog style whose content is replaced by a custom layout
 * with an animated image.
 */
package app.util2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galsavel.gameapp.R;

public final class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.progressDialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(getContext(), R.layout.dialog_customprogressdialog, null);
        ImageView iv = rootView.findViewById(R.id.iv_bg);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_upload_progress);
        // The anim_upload_progress animation is attached to the iv_bg image before the inflated
        // view replaces ProgressDialog's default content.
        iv.setAnimation(animation);
        setContentView(rootView);

    }

}
