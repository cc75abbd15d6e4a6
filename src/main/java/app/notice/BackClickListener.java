/*
 * Finishes the InteractiveNewsActivity it was created for whenever the view it is attached to is
 * clicked, whatever that view's id.
 */
package app.notice;

import android.view.View;

import com.galsavel.gameapp.ui.activity.message.InteractiveNewsActivity;

public final class BackClickListener implements View.OnClickListener {

    public final InteractiveNewsActivity activity;

    public BackClickListener(InteractiveNewsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
      this.activity.finish();
    }
  }
