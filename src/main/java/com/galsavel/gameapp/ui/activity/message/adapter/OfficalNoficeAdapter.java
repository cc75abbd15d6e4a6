/*
 * Binds each ArticleBean notice into a row that shows a relative post time, the title, the
 * content, an optional rounded cover image and read or unread text colors. Row clicks go to an
 * OfficialNoticeClickListener built from this adapter, the item and the title and content views.
 * updateListener handles the "noticeUpdate" response: when the mapped code is 200 it opens the
 * details screen for the notice field, and otherwise it toasts the server message. The notice
 * field must therefore hold the clicked item before that response arrives.
 */
package com.galsavel.gameapp.ui.activity.message.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.message.OfficalNoficeDetailsActivity;

import app.image.ImageLoader;

import java.text.ParseException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ErrorCodeHandler;
import app.util2.CommonUtils;

import model.ArticleBean;

import callback.ResultCallback;

import message.OfficialNoticeClickListener;

/**
 * 平台公告
 */
public class OfficalNoficeAdapter extends BaseQuickAdapter<ArticleBean,BaseViewHolder> {
    public String logTag = "OfficalNoficeAdapter";
    /**
     * Holds the same list reference that was passed to the constructor.
     */
    public List<ArticleBean> notices;
    /**
     * The item sent to the details screen. Nothing in this adapter assigns it, so it stays null
     * until it is set from outside.
     */
    public ArticleBean notice;
    public ResultCallback updateListener = new ResultCallback() {
        @Override
        public void onSuccess2(String result, String flag) {
            // Only responses tagged "noticeUpdate" are handled. A null flag would throw a
            // NullPointerException here.
            if(flag.equals("noticeUpdate")){
                CommonUtils.logDebug(logTag,"修改公告状态："+result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    // optInt yields 0 when "code" is absent. Only a value that ErrorCodeHandler
                    // maps to 200 counts as success.
                    int bizCode = ErrorCodeHandler.handleCode(code);
                    String msg = object.optString("msg");

                    if (bizCode == 200){
                        getContext().startActivity(new Intent(getContext(), OfficalNoficeDetailsActivity.class)
                                .putExtra("item",notice));
                    }else {
                        CommonUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFinish2() {

        }

        @Override
        public void onFailure(String result, String flag) {

        }
    };

    public OfficalNoficeAdapter(@Nullable List<ArticleBean> data) {
        super(R.layout.item_offical_nofice_layout, data);
        this.notices = data;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, ArticleBean item) {
        try {
            // The creation time is turned into a string, parsed to a timestamp and shown as
            // relative time. On a ParseException, setText is skipped and the recycled row keeps
            // its previous time text.
            helper.setText(R.id.tv_time, CommonUtils.formatTimeAgo(CommonUtils.dateTimeToTimestamp(item.getCreatetime()+"")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 公告标题
        TextView title = helper.getView(R.id.tvTitle);
        helper.setText(R.id.tvTitle, item.getTitle());

        // 公告内容
        TextView content = helper.getView(R.id.tv_content);
        helper.setText(R.id.tv_content, item.getContent());

        ImageView cover = helper.getView(R.id.iv_image);
        // The cover is shown only for a non-null, non-empty URL. Otherwise the view is set to GONE
        // so the row collapses and shows no image left over from recycling.
        if (item.getCover() != null && item.getCover() != "" && !item.getCover().equals("")){
            cover.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(item.getCover(),cover,5);
        }else {
            cover.setVisibility(View.GONE);
        }

        int isLook = item.getIs_look();
        // is_look 0 gives dark text and 1 gives light gray. Any other value leaves the colors from
        // the row's previous bind.
        switch (isLook){
            case 0://未读
                title.setTextColor(Color.parseColor("#555555"));
                content.setTextColor(Color.parseColor("#555555"));
                break;
            case 1://已读
                title.setTextColor(Color.parseColor("#D3D3D3"));
                content.setTextColor(Color.parseColor("#D3D3D3"));
                break;
        }

        LinearLayout llItem = helper.getView(R.id.ll_item);

        // A new listener is made on every bind, so the click acts on the current item and not on
        // one shown earlier in a recycled row.
        llItem.setOnClickListener(new OfficialNoticeClickListener(this,item,title,content));
    }
}
