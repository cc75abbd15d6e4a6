/*
 * Replacement for SmartRefreshLayout 1.x's ClassicsHeader, written from this app's calls
 * (new ClassicsHeader(activity)): a header line whose text follows the layout's state
 * (下拉可以刷新 / 释放立即刷新 / 正在刷新... / 刷新完成) and the time of the last refresh.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows only a title line and a last-update line, without ClassicsHeader's arrow and progress
 * icons; onFinish returns a fixed 500 ms, where the library lets the finish duration be set.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView title;
    private final TextView lastUpdate;
    private final SimpleDateFormat format = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        title = new TextView(context);
        title.setText("下拉可以刷新");
        lastUpdate = new TextView(context);
        lastUpdate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        lastUpdate.setVisibility(GONE);
        addView(title);
        addView(lastUpdate);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                title.setText("下拉可以刷新");
                break;
            case ReleaseToRefresh:
                title.setText("释放立即刷新");
                break;
            case Refreshing:
                title.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        title.setText(success ? "刷新完成" : "刷新失败");
        if (success) {
            lastUpdate.setText(format.format(new Date()));
            lastUpdate.setVisibility(VISIBLE);
        }
        return 500;
    }
}
