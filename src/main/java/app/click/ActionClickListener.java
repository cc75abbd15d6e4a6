/*
 * Routes clicks from several screens through one listener. The kind value picked at construction
 * selects which branch onClick runs, and target, position and extra are cast to the types that
 * branch expects. Branches claim a gift, request account cancellation by SMS code or password,
 * open a screenshot full size, act on a money-card product, or claim a money-card slot. Network
 * branches build a form map with the user token and hand it to NetKit.post2 together with a
 * callback owned by the target. A kind paired with the wrong target or extra type fails with a
 * ClassCastException on click.
 */
package app.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.galsavel.gameapp.ui.activity.game.adapter.GiftDetailListAdapter;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.mine.adapter.MyGiftInfoListAdapter;
import com.galsavel.gameapp.ui.activity.mine.settings.ApplyAcDestoryActivity;
import com.galsavel.gameapp.ui.activity.photo.EnlargeActivity;
import com.galsavel.gameapp.ui.activity.transaction.adapter.GameScreenshotAdapter;
import com.galsavel.gameapp.ui.card.MoneyCardActivity;
import com.galsavel.gameapp.ui.card.MoneyCardReceiveActivity;
import com.galsavel.gameapp.ui.card.MoneyCardReceiveViewModel;
import com.galsavel.gameapp.ui.card.MoneyCardRechargeActivity;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardAdapter;
import com.galsavel.gameapp.ui.card.adapter.MoneyCardReceiveAdapter;
import com.galsavel.gameapp.ui.payment.PaymentMethodSelectDialog;

import java.util.HashMap;

import app.card.MoneyCardPaymentCallback;
import app.card.MoneyCardReceiveCallback;
import app.data.ProductItem;
import app.data.Slot;

import app.util2.AuthUtils;
import app.util2.CommonUtils;

import model.GiftBean;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 4 have their own branches. Any other value runs the default branch, which expects
     * a MoneyCardReceiveAdapter target and a Slot extra.
     */
    private final int kind;
    private final Object target;
    /**
     * Position is not always a list index. Kinds 0 and 1 read it as the gift's remaining stock,
     * and kind 2 reads it as the cancellation mode. Kinds 3, 4 and the default read it as an item
     * index.
     */
    private final int position;
    private final Object extra;

    /**
     * Stores the same four fields as the other constructor; only the parameter order and the
     * static type of target differ.
     */
    public ActionClickListener(RecyclerView.Adapter<?> target, int position, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.extra = extra;
    }

    /**
     * Targets that are not RecyclerView adapters, such as the activity that kind 2 expects, can
     * only be passed through this constructor.
     */
    public ActionClickListener(Object target, Object extra, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                GiftDetailListAdapter gdla = (GiftDetailListAdapter) target;
                GiftBean gift = (GiftBean) extra;
                // count is the remaining stock passed in as position. Zero or below shows the
                // out-of-stock toast and sends no request.
                int count = position;
                int id = gift.getId();
                int game_id = gift.getGame_id();
                UserInfo user = AuthUtils.getUser();
                try {
                    // If getUser returns null, reading token throws, and the catch opens the login
                    // screen just as a missing token does.
                    if (user.token != null) {
                        if (count > 0) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("game_id", "" + game_id);
                            params.put("gift_id", "" + id);
                            params.put("token", "" + user.token);
                            // The adapter's own callback is handed to the post, so the result is
                            // processed in the adapter rather than here.
                            NetKit.post2(ApiUrls.GET_GIFT, gdla.callback, params, "getGiftPost");
                        } else {
                            CommonUtils.showToast("没库存了~");
                        }
                    } else {
                        Intent intent = new Intent(gdla.getContext(), LoginVerActivity.class);
                        gdla.getContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(gdla.getContext(), LoginVerActivity.class);
                    gdla.getContext().startActivity(intent);
                }
                break;
            case 1:
                MyGiftInfoListAdapter mgila = (MyGiftInfoListAdapter) target;
                GiftBean myGift = (GiftBean) extra;
                int myCount = position;
                int myId = myGift.getId();
                int myGame_id = myGift.getGame_id();
                UserInfo u = AuthUtils.getUser();
                try {
                    // Unlike kind 0, a null user is checked explicitly here, so the catch only
                    // covers other failures.
                    if (u != null && u.token != null) {
                        if (myCount > 0) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("game_id", "" + myGame_id);
                            params.put("gift_id", "" + myId);
                            params.put("token", "" + u.token);
                            NetKit.post2(ApiUrls.GET_GIFT, mgila.requestCallback, params, "getGiftPost");
                        } else {
                            CommonUtils.showToast("没库存了~");
                        }
                    } else {
                        Intent intent = new Intent(mgila.getContext(), LoginVerActivity.class);
                        mgila.getContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    Intent intent = new Intent(mgila.getContext(), LoginVerActivity.class);
                    mgila.getContext().startActivity(intent);
                }
                break;
            case 2:
                ApplyAcDestoryActivity am = (ApplyAcDestoryActivity) target;
                CheckBox cb = (CheckBox) extra;
                int postion = position;
                if (cb.isChecked()) {
                    // A nonzero position selects SMS-code cancellation (type 1), and zero selects
                    // password cancellation (type 2). Both paths run only after the notice
                    // checkbox is ticked.
                    if (postion != 0) {
                        CommonUtils.logDebug("ApplyAcDestoryActivity", "验证码注销");
                        UserInfo user2 = AuthUtils.getUser();
                        if (user2 != null) {
                            try {
                                // Non-numeric or empty input throws and is only logged. The code
                                // is posted as typed, so "0123" keeps its leading zero.
                                String codeText = am.inputCode.getText().toString();
                                int code = Integer.parseInt(codeText);
                                // parseInt accepts a sign, so input such as -12 parses but is
                                // dropped here without a request.
                                if (code >= 0) {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("token", user2.token);
                                    params.put("type", "1");
                                    params.put("sms_code", codeText);

                                    NetKit.post2(ApiUrls.ACCOUNT_CANCEL, am.requestCallback, params, "delAccount");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        CommonUtils.logDebug("ApplyAcDestoryActivity", "密码注销");
                        UserInfo user2 = AuthUtils.getUser();
                        if (user2 != null) {
                            try {
                                String pwd = am.inputPassword.getText().toString().trim();
                                // The password is trimmed first, so one made only of spaces sends
                                // nothing. The trimmed value is what gets posted.
                                if (!pwd.equals("")) {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("token", user2.token);
                                    params.put("type", "2");
                                    params.put("password", pwd);

                                    //调用接口
                                    NetKit.post2(ApiUrls.ACCOUNT_CANCEL, am.requestCallback, params, "checkPassword");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    CommonUtils.showToast("请您查看并同意账号注销须知");
                }
                break;
            case 3:
                GameScreenshotAdapter gsa = (GameScreenshotAdapter) target;
                int p = position;
                ViewGroup view = (ViewGroup) extra;
                // position indexes the adapter's photos list. The real file path of that media is
                // passed under the bitmap key, and the activity is started from the context of the
                // ViewGroup in extra.
                LocalMedia media = gsa.photos.get(p);
                Intent intent = new Intent(view.getContext(), EnlargeActivity.class);
                Bundle bundle = new Bundle();
                String path = media.getRealPath();
                bundle.putString("bitmap", path);
                intent.putExtras(bundle);
                view.getContext().startActivity(intent);
                break;
            case 4:
                MoneyCardAdapter ca = (MoneyCardAdapter) target;
                int n = position;
                ProductItem item = (ProductItem) extra;
                // With no listener set on the adapter, the click does nothing.
                if (ca.listener != null) {
                    // the listener is a merged lambda: field kind selects the target, field owner holds the activity
                    app.click.ListenerByKind lambda =
                            (app.click.ListenerByKind) ca.listener;
                    switch (lambda.kind) {
                        // Kind 18 means the listener's owner is MoneyCardActivity. A logged-out
                        // user is sent to login; otherwise a payment method dialog opens.
                        case 18:
                            MoneyCardActivity mka = (MoneyCardActivity) lambda.owner;
                            UserInfo info = AuthUtils.getUser();
                            if (info == null) {
                                mka.startActivity(new Intent(mka, LoginVerActivity.class));
                            } else {
                                PaymentMethodSelectDialog dia = new PaymentMethodSelectDialog();
                                dia.show(mka.getSupportFragmentManager(), mka.getClass().getSimpleName());
                                // The payment callback is attached after show(). It carries the
                                // activity, the user and the clicked product.
                                dia.listener = new MoneyCardPaymentCallback(mka, info, item);
                            }
                            break;
                        default:
                            // Any other listener kind is treated as the recharge screen, where the
                            // click only moves the card adapter's selection to item n.
                            MoneyCardRechargeActivity ma = (MoneyCardRechargeActivity) lambda.owner;
                            ma.cardAdapter.selectItem(n);
                            break;
                    }
                }
                break;
            default:
                MoneyCardReceiveAdapter rca = (MoneyCardReceiveAdapter) target;
                Slot slot = (Slot) extra;
                int pos = position;
                // Disabled slots and adapters without a listener ignore the click. The listener is
                // cast to the receive activity to reach its view model.
                if (slot.enabled && rca.listener != null) {
                    MoneyCardReceiveActivity receive = (MoneyCardReceiveActivity) rca.listener;
                    MoneyCardReceiveViewModel model = receive.viewModel;
                    UserInfo info = AuthUtils.getUser();
                    if (info == null) {
                        CommonUtils.showToast("登录过期，请重新登录~");
                    } else {
                        // Only limit 2 sends a request. Limits 1, 3 and 4 each show their own
                        // refusal toast, and any other value shows a generic try-later toast.
                        if (slot.limit == 1) {
                            CommonUtils.showToast("已领取，不可重复领取~");
                        } else if (slot.limit == 3) {
                            CommonUtils.showToast("已过领取日期，不可领取~");
                        } else if (slot.limit == 4) {
                            CommonUtils.showToast("未到领取时间，不可领取~");
                        } else if (slot.limit == 2) {
                            // Integer division turns milliseconds into whole seconds; for example,
                            // 5999 ms gives 5.
                            long time = (System.currentTimeMillis() / 1000);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("token", info.token);
                            params.put("now_time", String.valueOf(time));
                            params.put("amount", String.valueOf(slot.count));
                            // The callback is built from the view model and the clicked slot
                            // position. The URL constant is passed again as the final argument.
                            NetKit.post2(ApiUrls.MONEY_CARD_RECEIVE, new MoneyCardReceiveCallback(model, pos), params, ApiUrls.MONEY_CARD_RECEIVE);
                        } else {
                            CommonUtils.showToast("暂时不可领取，请稍后重试~");
                        }
                    }
                }
                break;
        }
    }
}
