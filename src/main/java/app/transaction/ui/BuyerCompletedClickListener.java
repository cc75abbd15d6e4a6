/*
 * Dispatches taps on the completed-purchase details screen by an index fixed at construction,
 * reading and changing views and fields of the host activity. Index 0 flips the activity's
 * dataLoaded flag and shows or hides the account and password foreground views with a matching
 * icon. Indexes 1 and 2 copy the account or password text to the clipboard, and any other index
 * opens the game's info page and closes this screen.
 */
package app.transaction.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.game.GameInfoActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionBuyerDetailsCompletedActivity;

import app.util2.CommonUtils;

/**
 * {@link View.OnClickListener} for the TransactionBuyerDetailsCompletedActivity,
 * selected by index:
 * <ul>
 *   <li>0 – toggling account/password visibility ({@code trade_detail_account_foreground})</li>
 *   <li>1, 2 – copying account and password to clipboard</li>
 *   <li>any other – navigating to the game info page</li>
 * </ul>
 */
public final class BuyerCompletedClickListener implements View.OnClickListener {

    /** Reference to the outer BuyerCompletedActivity */
    public final TransactionBuyerDetailsCompletedActivity activity;
    /**
     * Fixed per instance, so each view needs its own listener built with the index of its action.
     */
    public final int index;

    public BuyerCompletedClickListener(TransactionBuyerDetailsCompletedActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (index) {
            case 0: {
                // The flag is flipped on every tap and picks the branch, so taps alternate: a tap
                // while it is true shows both foreground views and sets it false, and the next tap
                // hides them and sets it true.
                if (activity.dataLoaded) {
                    activity.dataLoaded = false;
                    // 设置为可见
                    activity.trade_detail_account_foreground.setVisibility(View.VISIBLE);
                    activity.trade_detail_psw_foreground.setVisibility(View.VISIBLE);
                    activity.trade_detail_account_see.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_visibility_off));
                } else {
                    activity.dataLoaded = true;
                    // 设置为不可见
                    activity.trade_detail_account_foreground.setVisibility(View.GONE);
                    activity.trade_detail_psw_foreground.setVisibility(View.GONE);
                    activity.trade_detail_account_see.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_visibility_on));
                }
            }
            break;
            case 1: {
                String trim = activity.trade_detail_account.getText().toString();
                ClipboardManager cmb = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the same in both copy cases; only the text content differs.
                ClipData ScannerMode = ClipData.newPlainText("Label", trim);
                cmb.setPrimaryClip(ScannerMode);
                CommonUtils.showToast("复制成功~");
            }
            break;
            case 2: {
                String trim = activity.trade_detail_psw.getText().toString();
                ClipboardManager cmb = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData ScannerMode = ClipData.newPlainText("Label", trim);
                cmb.setPrimaryClip(ScannerMode);
                CommonUtils.showToast("复制成功~");
            }
            break;
            // Reached by any index other than 0, 1 or 2, including negative ones.
            default: {
                Intent intent2 = new Intent(activity, GameInfoActivity.class);
                intent2.putExtra("game_id", activity.gameId);
                activity.startActivity(intent2);
                // Finishing right after the start removes this screen from the back stack, so
                // leaving the game page does not return here.
                activity.finish();
            }
            break;
        }
    }
}
