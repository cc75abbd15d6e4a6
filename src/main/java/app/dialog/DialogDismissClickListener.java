/*
 * Click listener that dismisses the NoticeDialog passed to it; NoticeDialog attaches it to its
 * confirm button.
 */
package app.dialog;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

   public final NoticeDialog dialog;

  @Override
  public final void onClick(View view) {
    this.dialog.dismiss();
  }

  public DialogDismissClickListener(NoticeDialog dialog) {
    super();
    this.dialog = dialog;
  }
}
