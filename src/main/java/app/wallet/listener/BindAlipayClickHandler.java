/*
 * Handles taps on the bind-Alipay screen. The back icon closes the activity. The bind button reads
 * the account and name fields and, for a logged-in user, posts them with the user's token to the
 * bind endpoint; the response goes to the activity's requestListener under the tag
 * "useraliCreate". Clicks arrive through ThrottledClickListener's onValidClick, and onRapidClick
 * does nothing here.
 */
package app.wallet.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.wallet.BindAlipayActivity;
import model.UserInfo;
import network.ApiUrls;
import network.NetKit;

import java.util.HashMap;

/**
 * 添加支付宝点击处理
 */
public final class BindAlipayClickHandler extends ThrottledClickListener {
    /**
     * Activity whose account and name fields are read and whose requestListener receives the bind
     * response.
     */
    public final BindAlipayActivity activity;

    public BindAlipayClickHandler(BindAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                return;
            case R.id.tv_goBind:
                final String account = activity.etAccount.getText().toString();
                final String name = activity.etName.getText().toString();
                final UserInfo user = AuthUtils.getUser();
                // With no user the login screen opens instead, and the fields are not checked at
                // all.
                if (user != null) {
                    // TextUtils.isEmpty only rejects null or zero-length text, so whitespace-only
                    // input still passes.
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(name)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("token", user.token);
                        params.put("userali", account);
                        params.put("useraliname", name);
                        NetKit.post2(ApiUrls.BIND_ALIPAY, activity.requestListener, params, "useraliCreate");
                    } else {
                        CommonUtils.showToast("请输入完整信息~");
                    }
                } else {
                    activity.startActivity(new Intent(activity, LoginVerActivity.class));
                }
        }
    }

    /**
     * Throttled repeat clicks are dropped without feedback.
     */
    @Override
    public final void onRapidClick() {}
}
