/*
 * Click listener that dismisses the TransactionSellDialog passed to it; that dialog attaches it to
 * its confirm button.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

   public final TransactionSellDialog dialog;

  @Override
  public final void onClick(View view) {
    this.dialog.dismiss();
  }

  public DismissClickListener(TransactionSellDialog dialog) {
    super();
    this.dialog = dialog;
  }
}
