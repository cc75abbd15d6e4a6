/*
 * Opens the gift detail page for one gift from the my-gift list, passing the GiftBean under the
 * gift_info extra.
 */
package app.adapter.listener;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.gifts.MyGiftDatailActivity;
import com.galsavel.gameapp.ui.activity.mine.adapter.MyGiftInfoListAdapter;

import model.GiftBean;

/** 关闭当前页并打开礼包详情。 */
public final class GiftDetailClickListener implements View.OnClickListener {
    public final MyGiftInfoListAdapter adapter;
    public final GiftBean gift;

    public GiftDetailClickListener(MyGiftInfoListAdapter adapter, GiftBean gift) {
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public void onClick(View view) {
        // The list's activity is finished first, so it is not kept behind the detail page in the
        // back stack.
        adapter.activity.finish();
        adapter.activity.startActivity(
                new Intent(adapter.activity, MyGiftDatailActivity.class).putExtra("gift_info", gift));
    }
}
