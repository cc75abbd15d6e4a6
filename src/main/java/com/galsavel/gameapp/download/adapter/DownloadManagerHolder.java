/*
 * Drives one row of the download-management list: icon, name, optional label, introduction, size,
 * speed, progress bar, delete icon and action button. update fills the views and hands
 * initBaseHolder a StateCallBack. That callback turns progress ticks into a percentage, a
 * "done/total" size text and a transfer speed. It turns each state into a status text, shows or
 * hides the progress area, and pushes the state to the button. pre_size and pretime carry the
 * previous tick between calls so speed can be measured.
 */
package com.galsavel.gameapp.download.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.button.DownloadManagerButton;
import com.galsavel.gameapp.download.button.StateCallBack;
import com.galsavel.gameapp.download.manager.DownloadManager;
import com.galsavel.gameapp.ui.views.FilletImageView;

import app.image.ImageLoader;

import listener.ActionClickListener;

import org.xutils.ex.DbException;

import app.ads.CommonUtils;

public class DownloadManagerHolder extends BaseDownloadViewHolder {


    private DownloadManagerButton down_gameinfo_button;
    private FilletImageView iv_game_icon;
    private TextView tv_game_name;
    private TextView tv_game_name_label;
    private ImageView iv_delete;
    private TextView tv_game_introduction;
    private RelativeLayout down_layout;
    private RoundCornerProgressBar progressbar;
    private TextView tv_speed;
    private TextView tv_size;

    private Activity activity;
    private DownloadInfo info;
    private DownloadManagerAdapter adapter;

    /**
     * Bytes done at the previous progress tick. It is meaningful only while pretime is non-zero.
     */
    private long pre_size = 0;
    /**
     * Time of the previous progress tick in milliseconds, where 0 means no tick has been seen
     * since update.
     */
    private long pretime = 0;


    public DownloadManagerHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }


    // Sizes up to 1024 bytes are shown as 0.0B
    public static String ByteToBig(long size) {
        double value;
        String show;    //文件大小单位

        // Each step divides by 1024 and the result is rounded to one decimal. For example, 2048
        // gives 2.0KB and 1,536,000 gives 1500 KB, then 1.46 and so "1.5M". 5,000,000,000 goes
        // through 4,768.4 M and ends as "4.7G".
        if (size > 1024) {
            value = size / 1024.0;
            if (value > 1024) {
                value /= 1024;
                show = "M";
            } else {
                show = "KB";
            }
            // This can only fire after the M branch, since a KB value is already at most 1024.
            if (value > 1024) {
                value /= 1024;
                show = "G";
            }
        } else {
            value = 0;
            show = "B";
        }
        return Math.round(value * 10) / 10.0 + show;
    }

    private void initView(View itemView) {
        down_gameinfo_button = itemView.findViewById(R.id.down_gameinfo_button);
        iv_game_icon = itemView.findViewById(R.id.iv_game_icon);
        tv_game_name = itemView.findViewById(R.id.tv_game_name);
        tv_game_name_label = itemView.findViewById(R.id.tv_game_name_label);
        iv_delete = itemView.findViewById(R.id.iv_delete);
        tv_game_introduction = itemView.findViewById(R.id.tv_game_introduction);
        down_layout = itemView.findViewById(R.id.down_layout);
        progressbar = itemView.findViewById(R.id.progressbar);
        tv_speed = itemView.findViewById(R.id.tv_speed);
        tv_size = itemView.findViewById(R.id.tv_size);
    }


    public static void onDeleteClick(DownloadInfo info, DownloadManagerAdapter adapter1, View v) {
        deleteDownload(info, adapter1, v);
    }



    private static void deleteDownload(DownloadInfo item, DownloadManagerAdapter adapter1,
                                       View v) {
        // If the manager throws DbException, the adapter is not updated and the row stays on
        // screen.
        try {
            DownloadManager.getInstance().removeDownload(item);
            adapter1.remove(item);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void showProgress(boolean show) {
        // The progress area and the introduction text take turns in the same row; the bar is set
        // from the stored progress each time it is shown.
        if (show) {
            progressbar.setProgress(info.progress);
            tv_game_introduction.setVisibility(View.GONE);
            down_layout.setVisibility(View.VISIBLE);
        } else {
            tv_game_introduction.setVisibility(View.VISIBLE);
            down_layout.setVisibility(View.GONE);
        }
    }

    public void update(Activity activity0,DownloadInfo info, DownloadManagerAdapter adapter) {
        activity = activity0;
        this.info = info;
        this.adapter = adapter;
        // Resets the speed baseline, because a reused holder would otherwise measure against
        // another row's last tick.
        pre_size = 0;
        pretime = 0;
        ImageLoader.loadUrl(info.icon, iv_game_icon);
        tv_game_name.setText(info.game_name);
        tv_game_introduction.setText(info.introduction);
        tv_size.setText(info.file_size);
        if (CommonUtils.isNotEmpty(info.getDescribe())) {
            tv_game_name_label.setVisibility(View.VISIBLE);
            tv_game_name_label.setText(info.getDescribe());
        } else {
            tv_game_name_label.setVisibility(View.GONE);
        }
        // The delete icon's click is routed through ActionClickListener with this row's info, the
        // adapter and the code 3.
        iv_delete.setOnClickListener(new ActionClickListener(info, adapter, 3));
        initBaseHolder(activity0,info, new StateCallBack() {
            @Override
            public void progress(long total, long current) {
                if (CommonUtils.isNotEmpty(progressbar)) {
                    // Percentage is computed in long arithmetic before the int cast, so 512 of
                    // 2048 bytes gives 25.
                    progressbar.setProgress((int) (100 * current / total));
                    tv_size.setText(ByteToBig(current) + "/" + info.file_size);
                    if (pretime != 0) {
                        long curtime = System.currentTimeMillis();
                        long times = curtime - pretime;
                        // Ticks in the same millisecond are skipped and keep the old baseline, so
                        // the divisor is never zero.
                        if (times > 0) {
                            // Bytes per second since the previous tick. For example, 1,048,576
                            // more bytes in 500 ms gives 2,097,152, shown as "2.0M/s".
                            tv_speed.setText(ByteToBig((current - pre_size) * 1000 / times) + "/s");
                            pre_size = current;
                            pretime = curtime;
                        }

                    } else {
                        // The first tick after update only records a baseline, so no speed appears
                        // until the second tick.
                        pretime = System.currentTimeMillis();
                        pre_size = current;
                    }
                }
            }

            @Override
            public void getState(DownloadState mState) {
                if (CommonUtils.isNotEmpty(tv_speed)) {
                    switch (mState) {
                        case WAITING:
                            tv_speed.setText("等待");
                            showProgress(false);
                            break;
                        case STARTED:
                            tv_speed.setText("开始下载");
                            showProgress(true);
                            break;
                        case STOPPED:
                            tv_speed.setText("已暂停");
                            showProgress(true);
                            break;
                        case FINISHED:
                            tv_speed.setText("下载完成");
                            showProgress(false);
                            break;
                        case INSTALLED:
                            tv_speed.setText("已安装");
                            showProgress(false);
                            break;
                        case ERROR:
                            tv_speed.setText("下载错误");
                            showProgress(false);
                            break;
                        case WRITE:
                            tv_speed.setText("解压完成");
                            showProgress(false);
                            break;
                        default:
                            break;
                    }
                    // The button receives every state, including ones the switch leaves alone.
                    down_gameinfo_button.setState(mState, info);
                }
            }
        });
        down_gameinfo_button.setOnClick(activity0, DownloadManagerHolder.this, info);

    }
}
