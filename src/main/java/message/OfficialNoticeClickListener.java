/*
 * Handles a click on an official notice row. A click passed to onValidClick records the clicked
 * notice on the adapter. A logged-in user then gets a notice update posted through the adapter's
 * update listener, and the row's title and time text turns grey. A logged-out user is sent to the
 * login screen instead, and onRapidClick only shows a toast.
 */
package message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.activity.message.adapter.OfficalNoficeAdapter;

import java.util.HashMap;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import model.ArticleBean;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

public final class OfficialNoticeClickListener extends ThrottledClickListener {
    public final OfficalNoficeAdapter adapter;
    public final ArticleBean item;
    public final TextView titleView;
    public final TextView timeView;

    public OfficialNoticeClickListener(OfficalNoficeAdapter adapter, ArticleBean item, TextView titleView, TextView timeView) {
        this.adapter = adapter;
        this.item = item;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    /**
     * adapter.notice is set from the item's position before the login check, so it changes even
     * when the user is sent to log in.
     */
    @Override
    public final void onValidClick(View view) {
        // 获取点击项的位置
        int index = adapter.getItemPosition(item);
        // 更新 notice
        adapter.notice = adapter.notices.get(index);

        UserInfo user = AuthUtils.getUser();
        if (user != null) {
            // 已登录：调用更新接口
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            map.put("id", item.getId() + "");

            // The text is greyed right after posting, without waiting for updateListener's result.
            NetKit.post2(ApiUrls.NOTICE_UPDATE, adapter.updateListener, map, "noticeUpdate");

            // 更改点击过后的文字颜色
            titleView.setTextColor(Color.parseColor("#D3D3D3"));
            timeView.setTextColor(Color.parseColor("#D3D3D3"));
        } else {
            // 未登录：跳转到登录页面
            adapter.getContext().startActivity(new Intent(adapter.getContext(), LoginVerActivity.class));
        }
    }

    @Override
    public final void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
