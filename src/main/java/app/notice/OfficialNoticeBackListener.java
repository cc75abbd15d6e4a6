/*
 * Finishes the OfficalNoficeActivity when the clicked view has the id iv_back. Clicks on other
 * views are ignored.
 */
package app.notice;

import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.message.OfficalNoficeActivity;

public final class OfficialNoticeBackListener implements View.OnClickListener {

   public final OfficalNoficeActivity activity;

  @Override
  public final void onClick(View view) {
    if (view.getId() == R.id.iv_back) {
      activity.finish();
    }

  }

  public OfficialNoticeBackListener(OfficalNoficeActivity activity) {
    this.activity = activity;
  }

   
}
