/*
 * Handles a click on a transaction notice row. A click passed to onValidClick records the clicked
 * message on the adapter. For a logged-in user it also posts a message update through the
 * adapter's update listener and greys the title and time text, while onRapidClick only shows a
 * toast.
 */
package message;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galsavel.gameapp.ui.activity.message.adapter.TransactionNoficeAdapter;

import java.util.HashMap;

import app.util2.AuthUtils;
import app.util2.CommonUtils;
import app.util2.ThrottledClickListener;

import model.NoticeMessage;
import model.UserInfo;

import network.ApiUrls;
import network.NetKit;

public final class TransactionClickListener extends ThrottledClickListener {
    public final TransactionNoficeAdapter adapter;
    public final NoticeMessage item;
    public final TextView titleView;
    public final TextView timeView;

    public TransactionClickListener(TransactionNoficeAdapter adapter, NoticeMessage item, TextView titleView, TextView timeView) {
        this.adapter = adapter;
        this.item = item;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    @Override
    public final void onValidClick(View v) {
        int position = adapter.getItemPosition(item);
        // selectedMessage is set before the login check, from the item's position in
        // adapter.messages.
        adapter.selectedMessage = adapter.messages.get(position);

        // 获取用户信息
        UserInfo user = AuthUtils.getUser();

        // 如果用户已登录
        if (user != null) {
            // 准备请求参数
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            map.put("id", item.getId() + "");

            // 通知服务器更新消息状态
            NetKit.post2(ApiUrls.MESSAGE_UPDATE, adapter.updateListener, map, "messageUpdate");

            // 更改点击过后的文字颜色
            titleView.setTextColor(Color.parseColor("#D3D3D3"));
            // Without a logged-in user nothing beyond selectedMessage changes: no request is sent,
            // no colors change and no login screen opens.
            timeView.setTextColor(Color.parseColor("#D3D3D3"));
        }
    }

    @Override
    public final void onRapidClick() {
        CommonUtils.showToast("请勿重复点击哦~");
    }
}
