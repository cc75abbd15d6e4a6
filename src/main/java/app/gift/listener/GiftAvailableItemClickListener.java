/*
 * Opens the gift detail screen when a row in the available-gifts list is tapped. It reads the
 * tapped GiftBean from the adapter's data and passes it, along with its icon, as intent extras.
 */
package app.gift.listener;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.activity.gifts.MyGiftDatailActivity;
import com.galsavel.gameapp.ui.activity.gifts.fragment.GiftAvailableFragment;

import model.GiftBean;

import app.adapter.AdapterItemListener;

/*
 礼包可用界面 item点击
 */
public final class GiftAvailableItemClickListener implements AdapterItemListener {
    private final GiftAvailableFragment fragment;

    public GiftAvailableItemClickListener(GiftAvailableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, int position) {
        // The cast expects every item in the adapter's data to be a GiftBean, and a position
        // outside the list throws.
        GiftBean itemBean = (GiftBean) adapter.getData().get(position);
        fragment.getContext().startActivity(new Intent(fragment.getContext(), MyGiftDatailActivity.class).putExtra("gift_info", itemBean).putExtra("iconString", itemBean.getIcon()));
    }
}
