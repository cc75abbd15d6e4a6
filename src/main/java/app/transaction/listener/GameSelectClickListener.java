/*
 * Toggles single selection in the game-choosing list. Tapping an unselected row checks it,
 * unchecks every other row and sends that row's GameInfo to the adapter's handler from a new
 * thread. Tapping a selected row only unchecks it.
 */
package app.transaction.listener;

import android.os.Message;
import android.view.View;

import com.galsavel.gameapp.ui.activity.transaction.adapter.TransactionChooseGamesAdapter;

import model.GameInfo;

/*
 游戏列表点击选中
 */
public final class GameSelectClickListener implements View.OnClickListener {
 private final TransactionChooseGamesAdapter adapter;
 /**
  * This is the row's state captured when the listener was built, not read from checkedStates at
  * click time.
  */
 private final Boolean selected;
 private final int position;

 public GameSelectClickListener(TransactionChooseGamesAdapter adapter, Boolean selected, int position) {
  this.adapter = adapter;
  this.selected = selected;
  this.position = position;
 }

 @Override
 public void onClick(View v) {
  if (!selected) {
   adapter.checkedStates.set(position, true);
   new Thread(new Runnable() {
    @Override
    public void run() {
     GameInfo object = adapter.games.get(position);
     Message msg = new Message();
     msg.obj = object;
     adapter.handler.sendMessage(msg);
    }
   }).start();
   for (int i = 0; i < adapter.checkedStates.size(); i++) {
    if (i != position)
     adapter.checkedStates.set(i, false);
   }
  } else
   adapter.checkedStates.set(position, false);
  // Redraws every row, so the cleared checkmarks show.
  adapter.notifyDataSetChanged();
 }

}
