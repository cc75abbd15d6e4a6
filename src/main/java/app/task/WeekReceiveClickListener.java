/*
 * Handles a click on a weekly-gift row. Type 0 claims the gift or copies its code, and any other
 * type opens GiftDetailActivity with the whole bean as the gift_info extra. For type 0, a user
 * without a non-empty token is sent to LoginVerActivity. With a token, status 0 requests the gift
 * using the token and the game id, passing the adapter along. Any other status copies the bean's
 * key to the clipboard and confirms with toasts.
 */
package app.task;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.activity.gifts.GiftDetailActivity;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.task.adapter.WeekReceiveAdapter;

import java.util.Objects;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import model.GiftBean;
import model.UserInfo;
import model.WeekGiftBean;

public final class WeekReceiveClickListener implements View.OnClickListener {
    public final int type;
    public final WeekReceiveAdapter adapter;
    public final WeekGiftBean giftItem;

    public WeekReceiveClickListener(WeekReceiveAdapter adapter, WeekGiftBean giftItem, int type) {
        this.type = type;
        this.adapter = adapter;
        this.giftItem = giftItem;
    }

    @Override
    public final void onClick(View view) {
        // The arms use arrow syntax, so case 0 never falls through into default.
        switch (this.type) {
            case 0 -> {
                WeekReceiveAdapter adapter = this.adapter;
                // The WeekGiftBean is assigned to a GiftBean variable, so WeekGiftBean must be a
                // GiftBean subtype.
                GiftBean gift = this.giftItem;
                // A listener built with a null adapter throws NullPointerException here, before
                // any user lookup.
                Objects.requireNonNull(adapter);
                UserInfo userInfo = AuthUtils.getUser();
                if (userInfo != null && CommonUtils.isNotEmptyText(userInfo.token)) {
                    int status = gift.getGift_status();
                    if (0 == status) {
                        CommonUtils.requestAppGameGift(userInfo.token, String.valueOf(gift.getGame_id()), adapter);
                    } else {
                        // Any other status means the gift was claimed: its code (the bean's key)
                        // is copied.
                        String textData = gift.getKey();
                        // Clipboard errors are swallowed, so the confirmation toasts appear even
                        // when the copy failed.
                        try {
                            ClipboardManager cmb = (ClipboardManager) adapter.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label", textData);
                            cmb.setPrimaryClip(clipData);
                        } catch (Exception ignored) {

                        }
                        // Two confirmations are shown: a direct Toast on the adapter's context and
                        // one through CommonUtils.showToast.
                        Toast.makeText(adapter.getContext(), "礼包码已复制", Toast.LENGTH_SHORT).show();
                        CommonUtils.showToast("礼包码已复制");
                    }
                } else {
                    adapter.getContext().startActivity(new Intent(adapter.getContext(), LoginVerActivity.class));
                }
            }
            default -> {
                BaseQuickAdapter adapter = this.adapter;
                WeekGiftBean gift = this.giftItem;
                // putExtra with the bean compiles only if WeekGiftBean is Serializable or
                // Parcelable.
                adapter.getContext().startActivity(new Intent(adapter.getContext(), GiftDetailActivity.class).putExtra("gift_info", gift));
            }
        }
    }
}
