/*
 * A bottom-anchored popup, as wide as the screen, that lists share options. Each option tap passes
 * its view id to listener, and every tap, including cancel, then dismisses the popup. The rows and
 * the cancel text come from the pop_mine_share layout and are bound through the base class.
 */
package com.galsavel.gameapp.ui.pop;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galsavel.gameapp.R;


public class SharePop extends MyBasePopupWindow implements View.OnClickListener {
    @BindView(R.id.pop_wechat)
    public LinearLayout mPopWechat;//微信好友
    @BindView(R.id.pop_friend)
    public LinearLayout mPopFriend;//微信朋友圈
    @BindView(R.id.pop_qq)
    public LinearLayout pop_qq;//QQ
    @BindView(R.id.pop_qq_zone)
    public LinearLayout pop_qq_zone;//QQ空间
    @BindView(R.id.pop_linkage)
    public LinearLayout pop_linkage;//复制链接
    @BindView(R.id.pop_qr_code)
    public LinearLayout pop_qr_code;//二维码
    @BindView(R.id.pop_cancel)
    public TextView mPopCancel;//取消
    /**
     * Must be set before any option is tapped. It must also be an app.click.ListenerByKind,
     * because onClick casts it to that type and calls onShareOption.
     */
    public ShareClickListener listener;

    public SharePop(Context context) {
        super(context);
        // Uses the full display width in pixels; a zero reading leaves the popup at its default
        // width.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int pixelsWidth = dm.widthPixels;
        if (pixelsWidth != 0) {
            setWidth(pixelsWidth);
        }
        setPopupGravity(Gravity.BOTTOM);
        // This popup handles clicks on every row and on the cancel text itself, so each click ends
        // in dismiss().
        mPopWechat.setOnClickListener(this);
        mPopFriend.setOnClickListener(this);
        pop_qq.setOnClickListener(this);
        pop_qq_zone.setOnClickListener(this);
        pop_linkage.setOnClickListener(this);
        pop_qr_code.setOnClickListener(this);
        mPopCancel.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_mine_share;
    }

    @Override
    public final void onClick(View v) {
        // pop_cancel and any other id fall through to default, so they dismiss the popup without a
        // callback.
        switch (v.getId()) {
            case R.id.pop_wechat:
                ((app.click.ListenerByKind) listener).onShareOption(R.id.pop_wechat);
                break;
            case R.id.pop_friend:
                ((app.click.ListenerByKind) listener).onShareOption(R.id.pop_friend);
                break;
            case R.id.pop_qq:
                ((app.click.ListenerByKind) listener).onShareOption(R.id.pop_qq);
                break;
            case R.id.pop_qq_zone:
                ((app.click.ListenerByKind) listener).onShareOption(R.id.pop_qq_zone);
                break;
            case R.id.pop_linkage:
                ((app.click.ListenerByKind) listener).onShareOption(R.id.pop_linkage);
                break;
            case R.id.pop_qr_code:
                ((app.click.ListenerByKind) listener).onShareOption(R.id.pop_qr_code);
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Has no methods; the object stored in listener is reached through the ListenerByKind cast
     * instead.
     */
    public interface ShareClickListener {
    }
}
