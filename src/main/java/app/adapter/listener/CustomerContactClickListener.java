/*
 * Handles a tap on one customer-contact row: the contact's address picks the channel and its
 * content holds the account number. For the QQ channel it checks that the QQ package is installed
 * and opens a chat through an mqqwpa deep link. For the WeChat channel it copies the number to the
 * system clipboard. Empty content shows a not-yet-open toast on either channel, and any other
 * address does nothing.
 */
package app.adapter.listener;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.galsavel.gameapp.ui.activity.mine.adapter.CustomerMethodAdapter;

import org.xutils.x;

import app.setting.InfoRecord;
import app.util2.CommonUtils;

/** 客服联系方式点击：QQ 打开会话，微信复制号码。 */
public final class CustomerContactClickListener implements View.OnClickListener {
    public final CustomerMethodAdapter adapter;
    public final InfoRecord contact;

    public CustomerContactClickListener(CustomerMethodAdapter adapter, InfoRecord contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        // Both channel checks compare address to fixed strings with equals, so at most one branch
        // runs per tap.
        if ("sdkqq".equals(contact.address)) {
            if (TextUtils.isEmpty(contact.content)) {
                CommonUtils.showToast("暂未开放");
            } else {
                String qq = contact.content;
                // Installation is checked before the view intent is built, so without QQ present
                // the user gets a toast and no link is sent.
                if (hasQqInstalled(adapter.getContext())) {
                    String url =
                            "mqqwpa://im/chat?chat_type=crm&uin="
                                    + qq
                                    + "&version=1&src_type=web&web_src=http:://wpa.b.qq.com";
                    adapter
                            .context
                            .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    CommonUtils.showToast("本机未安装QQ应用");
                }
            }
        }
        if ("wechat".equals(contact.address)) {
            if (TextUtils.isEmpty(contact.content)) {
                CommonUtils.showToast("暂未开放");
            } else {
                // The clipboard comes from the application context returned by x.app(), not from
                // the clicked view's context.
                ClipboardManager cmb =
                        (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(contact.content);
                CommonUtils.showToast("复制成功");
            }
        }
    }

    private boolean hasQqInstalled(Context context) {
        // getApplicationInfo throws NameNotFoundException when the package is absent, and catching
        // it is the only path that returns false.
        try {
            context.getPackageManager().getApplicationInfo("com.tencent.mobileqq", 8192);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
