/*
 * Routes a tap on a sell-side order record to a detail screen chosen by the SellOrderBean's
 * status, passing the bean as the "item" extra. The adapter only supplies the launching Context.
 * Taps the throttling base class treats as rapid only show a toast.
 */
package app.transaction.listener;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.transaction.TransactionProtectDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutAlreadySoldDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutInSaleDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutOffshelfDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutRejectDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.TransactionSellOutTobeAuditedDetailsActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.AllTransactionOutRecordAdapter;

import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import model.SellOrderBean;

/*
 我卖出的  item点击
 */
public final class SellOutRecordClickListener extends ThrottledClickListener {
 private final AllTransactionOutRecordAdapter adapter;
 private final SellOrderBean item;

 public SellOutRecordClickListener(AllTransactionOutRecordAdapter adapter, SellOrderBean item) {
  this.adapter = adapter;
  this.item = item;
 }

 @Override
 public void onValidClick(View v) {
  // Status 1 opens TransactionSellOutTobeAuditedDetailsActivity, 2 opens InSale, 3 opens
  // AlreadySold, 5 opens Reject, 6 opens Offshelf and 7 opens TransactionProtectDetailsActivity.
  // The cases are not in numeric order, so check them all before adding one.
  switch (item.getStatus()) {
   case 1:
    adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionSellOutTobeAuditedDetailsActivity.class).putExtra("item", item));
    break;
   case 7:
    adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionProtectDetailsActivity.class).putExtra("item", item));
    break;
   case 5:
    adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionSellOutRejectDetailsActivity.class).putExtra("item", item));
    break;
   case 2:
    adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionSellOutInSaleDetailsActivity.class).putExtra("item", item));
    break;
   case 6:
    adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionSellOutOffshelfDetailsActivity.class).putExtra("item", item));
    break;
   case 3:
    adapter.getContext().startActivity(new Intent(adapter.getContext(), TransactionSellOutAlreadySoldDetailsActivity.class).putExtra("item", item));
    break;
   // Status 4 opens nothing and only tells the user the item has been taken by a buyer and awaits
   // payment. Any status outside 1 to 7 does nothing at all.
   case 4:
    CommonUtils.showToast("商品已被买家拍下,处于待付款状态~");
    break;
  }
 }

 @Override
 public void onRapidClick() {
  CommonUtils.showToast("请勿重复点击哦~");
 }
}
