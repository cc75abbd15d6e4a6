/*
 * Shows a list of game downloads where each row has one button whose label, colour and progress
 * area follow the row's status code, stored in the local database. The status codes are 0
 * download, 1 downloading (pause), 2 paused (continue), 3 retry, 4 install, 5 open and 6 waiting.
 * A click reloads the stored row and acts on its status; starting a download first asks the server
 * for a link and then hands the row to DownloadManager. DownloadManager's observer callbacks and
 * the install receiver redraw rows through setBtnStatus, which finds each row's view through
 * holderMap.
 */
package com.galsavel.gameapp.ui.activity.download.adapter;

import app.image.ImageLoader;
import app.channel.ChannelManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.bean.DownInfoBean;
import com.galsavel.gameapp.callback.NetWorkCallback;
import com.galsavel.gameapp.callback.TuneUpInstallCallBack;
import com.galsavel.gameapp.http.HttpCom;
import com.galsavel.gameapp.http.NetRequestURL;
import com.galsavel.gameapp.manager.DownloadManager;
import com.galsavel.gameapp.observer.DownloadObserver;
import com.galsavel.gameapp.receiver.InitApkBroadCastReceiver;
import com.galsavel.gameapp.uitls.CleanMessageUtil;
import app.util2.DatabaseHolder;
import com.galsavel.gameapp.uitls.FileUtils;
import com.galsavel.gameapp.uitls.LogUtils;
import app.util2.CommonUtils;
import com.galsavel.gameapp.uitls.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;

public class DownloadManageAdapter extends BaseQuickAdapter<DownInfoBean, BaseViewHolder> implements DownloadObserver, NetWorkCallback{


    private static String TAG = "DownloadManageAdapter";
    private OnItemDeleteClickLitener mOnItemDeleteClickLitener;
    private OnItenDownClickLitener mOnItemDownClickListener;
    /**
     * The row whose download-link response is being handled; startDown's callback sets it just
     * before onSuccess and showRetry read it.
     */
    private DownInfoBean mDownInfoBean;

    public void setOnItemDeleteClickLitener(OnItemDeleteClickLitener mOnItemDeleteClickLitener) {
        this.mOnItemDeleteClickLitener = mOnItemDeleteClickLitener;
    }

    public void setOnItemDownClickLitener(OnItenDownClickLitener mOnItemDownClickListener) {
        this.mOnItemDownClickListener = mOnItemDownClickListener;
    }

    /**
     * Maps game_id to the holder last bound for that game, so rows can be redrawn outside convert;
     * if two items share a game_id, the later bind wins.
     */
    private Map<String, BaseViewHolder> holderMap = new HashMap<>();
    private DbManager dbManager;

    /**
     * The database handle is taken once here and reused for every status read and save.
     */
    public DownloadManageAdapter(List<DownInfoBean> data) {
        super(R.layout.adapter_download_manage, data);
        dbManager = DatabaseHolder.getDatabase();
    }

    /**
     * Binds one row: records its holder, fills the text and icon, then adjusts the stored status
     * to the device before drawing the button.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final DownInfoBean downInfoBean) {
        LogUtils.d(TAG, "convert走的次数：");
        holderMap.put(downInfoBean.game_id, helper);
        helper.setText(R.id.tv_game_name, downInfoBean.game_name);
        helper.setText(R.id.tv_game_introduction, downInfoBean.introduction);
        final ImageView ivGameIcon = helper.getView(R.id.iv_game_icon);
        ImageLoader.loadUrl(downInfoBean.icon, ivGameIcon);
        BaseViewHolder baseViewHolder = holderMap.get(downInfoBean.game_id);
        final TextView tvDown = baseViewHolder.getView(R.id.tv_down);
        final ImageView ivDelete = baseViewHolder.getView(R.id.iv_delete);
        // An "open" row whose package is no longer installed falls back to "install" and is saved.
        if (downInfoBean.btnStatus == 5 && !Utils.isInstall(getContext(), downInfoBean.packname)) {
            downInfoBean.btnStatus = 4;
            try {
                dbManager.saveOrUpdate(downInfoBean);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // This check cannot undo the previous one, since it needs the package to be installed and
        // the first needs it absent. An "install" row whose package is now installed becomes
        // "open".
        if (downInfoBean.btnStatus == 4 && Utils.isInstall(getContext(), downInfoBean.packname)) {
            downInfoBean.btnStatus = 5;
            try {
                dbManager.saveOrUpdate(downInfoBean);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // Runs after the install checks, so an uninstalled game whose apk is also gone goes 5 to 4
        // to 0 in one bind, and is saved twice.
        File apkFile = FileUtils.getApkFile(downInfoBean.game_id);
        if (downInfoBean.btnStatus == 4 && !apkFile.exists()) {
            downInfoBean.btnStatus = 0;
            try {
                dbManager.saveOrUpdate(downInfoBean);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // isClicked false lets a waiting row (status 6) start itself when nothing in the database
        // is downloading.
        setBtnStatus(downInfoBean, false);
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(TAG, "但我点击暂停的时候：" + downInfoBean.game_name + downInfoBean.btnStatus);
                // The stored row may be newer than the bound item, for example after an observer
                // update, so the click acts on the database status; if no row is found, the bound
                // item is used.
                DownInfoBean downInfo = getDownInfo(downInfoBean);
                down(downInfo);
                // The listener gets the bound item, not the reloaded one, and is called directly,
                // so setOnItemDownClickLitener is expected to have been called before rows are
                // clicked.
                mOnItemDownClickListener.onItemDownClick(ivGameIcon, helper.getPosition(), downInfoBean);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemDeleteClickLitener.onItemDeleteClick(view, helper.getPosition(), downInfoBean);
            }
        });
        // When the receiver reports an install, this row is redrawn without auto-start, and
        // notifyDataSetChanged rebinds every row, which runs the status checks above again.
        InitApkBroadCastReceiver.getInstallStatus(new TuneUpInstallCallBack() {
            @Override
            public void success(DownInfoBean info) {
                setBtnStatus(downInfoBean, true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the apk path from the download directory and the game id; for id "123" it is
     * <download dir>/123.apk.
     */
    public File getApkFile (String gameId) {
        return new File(CommonUtils.getDownloadDirectory().getAbsolutePath(), gameId + ".apk");
    }


    /**
     * A cancelled link request changes nothing, so the row keeps the waiting status startDown
     * saved.
     */
    @Override
    public void onCancelled(Callback.CancelledException cex, String identifying) {

    }

    @Override
    public void onSuccess(String result, String identifying) {
        // The row is looked up before the tag is checked, so mDownInfoBean must already have been
        // set by startDown's link callback and its game still bound in holderMap.
        TextView tvDown = holderMap.get(mDownInfoBean.game_id).getView(R.id.tv_down);
        // Only the "gameUrl" tag used by startDown is handled; any other tag leaves the row
        // untouched.
        if (identifying.equals("gameUrl")) {
            LogUtils.d(TAG, "获取下载链接：" + result);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                // On code 200 the link is stored on the row, and DownloadManager takes the
                // download over from here.
                if (code == 200) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    String fileurl = data.optString("fileurl");
                    // An empty fileurl is handled like a non-200 code: the row goes back to 0,
                    // shows retry and is saved. A JSON parse failure is handled the same way.
                    if (!TextUtils.isEmpty(fileurl)) {
                        mDownInfoBean.down_url = fileurl;
                        DownloadManager.getInstance().down(mDownInfoBean);
                    } else {
                        showRetry(tvDown);
                        CommonUtils.showToast("下载地址异常，请联系客服");
                    }
                } else {
                    CommonUtils.showToast("下载地址异常，请联系客服");
                    showRetry(tvDown);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showRetry(tvDown);
            }
        }
    }

    /**
     * A failed link request changes nothing, so the row keeps the waiting status startDown saved.
     */
    @Override
    public void onFailure(String error, String identifying) {

    }

    /**
     * Draws the button and progress area for the row's status. isClicked is true for observer and
     * install updates and false only from convert, and only status 6 uses it.
     */
    private void setBtnStatus(DownInfoBean info, boolean isClicked) {
        int btnStatus = info.btnStatus;
        LogUtils.d("获取到的按钮状态", info.game_name + "获取到的按钮状态" + btnStatus);
        BaseViewHolder holder = holderMap.get(info.game_id);
        // Items that have never been bound have no holder, so they are skipped; they are drawn
        // when convert runs for them.
        if (holder == null) return;
        TextView downloadBtn = holder.getView(R.id.tv_down);
        TextView tvSpeed = holder.getView(R.id.tv_speed);
        if (holder != null) {
            // Unknown status values leave the row as it was drawn before.
            switch (btnStatus) {
                case 0:
                    downloadBtn.setText("下载");
                    downloadBtn.setBackgroundResource(R.drawable.orange_fillet_shape);
                    downloadBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                    showProgress(false, holder);
                    break;
                case 1:
                    downloadBtn.setText("暂停");
                    downloadBtn.setBackgroundResource(R.drawable.down_pause_shape);
                    downloadBtn.setTextColor(getContext().getResources().getColor(R.color.color_down_btn_6));
                    tvSpeed.setVisibility(View.VISIBLE);
                    showProgress(true, holder);
                    setProgress(info);
                    break;
                case 4:
                    downloadBtn.setText("安装");
                    downloadBtn.setBackgroundResource(R.drawable.orange_fillet_shape);
                    downloadBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                    showProgress(false, holder);
                    break;
                case 5:
                    downloadBtn.setText("打开");
                    downloadBtn.setBackgroundResource(R.drawable.orange_fillet_shape);
                    downloadBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                    showProgress(false, holder);
                    break;
                case 2:
                    downloadBtn.setText("继续");
                    downloadBtn.setBackgroundResource(R.drawable.orange_fillet_shape);
                    downloadBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                    showProgress(true, holder);
                    tvSpeed.setVisibility(View.GONE);
                    setProgress(info);
                    break;
                case 6:
                    downloadBtn.setText("等待");
                    downloadBtn.setBackgroundResource(R.drawable.down_wait_shape);
                    downloadBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                    tvSpeed.setVisibility(View.GONE);
                    showProgress(true, holder);
                    setProgress(info);
                    // Guarded so that redraws caused by download events do not start waiting rows;
                    // only a fresh bind can.
                    if (!isClicked) {
                        //数据库中没有正在下载的任务时，开始下载等待中的任务
                        try {
                            List<DownInfoBean> parts = dbManager.selector(DownInfoBean.class)
                                    .where("status", "=", 1).findAll();
                            if (parts == null || parts.size() <= 0) {
                                startDown(info);
                            }
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 3:
                    downloadBtn.setText("重试");
                    downloadBtn.setBackgroundResource(R.drawable.down_retry_shape);
                    downloadBtn.setTextColor(getContext().getResources().getColor(R.color.white));
                    showProgress(false, holder);
                    break;
            }
        }
    }

    /**
     * The row the link was asked for goes back to status 0, shows retry and is saved.
     */
    private void showRetry(TextView tvDown) {
        mDownInfoBean.btnStatus = 0;
        tvDown.setText("重试");
        tvDown.setBackgroundResource(R.drawable.down_retry_shape);
        try {
            dbManager.saveOrUpdate(mDownInfoBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The introduction text and the progress layout share the same space, so exactly one of them
     * is visible.
     */
    private void showProgress(boolean isShow, BaseViewHolder holder) {
        if (isShow) {
            //下载进度
            holder.getView(R.id.tv_game_introduction).setVisibility(View.GONE);
            holder.getView(R.id.down_layout).setVisibility(View.VISIBLE);
        } else {
            //游戏介绍
            holder.getView(R.id.tv_game_introduction).setVisibility(View.VISIBLE);
            holder.getView(R.id.down_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the progress bar, speed and size text from the row's stored progress and file size.
     */
    private void setProgress(DownInfoBean info) {
        long progress = info.progress;
        String file_size = info.file_size;
        String speed = info.download_speed;
        BaseViewHolder holder = holderMap.get(info.game_id);
        RoundCornerProgressBar rcpb = holder.getView(R.id.progressbar);
        TextView tvSpeed = holder.getView(R.id.tv_speed);
        TextView tvSize = holder.getView(R.id.tv_size);
        // Skipped when nothing has downloaded yet or the size is unknown, which leaves the
        // previous values in place.
        if (progress != 0 && file_size != null && !file_size.equals("")) {
            // Rounds to the nearest percent: progress 2 of file_size "3" gives 66.67 + 0.5 =
            // 67.17, cast to 67.
            int pro = (int) ((progress * 100.0f / Float.parseFloat(file_size) + 0.5f));
            rcpb.setProgress(pro);
            tvSpeed.setText(speed);
            tvSize.setText(CleanMessageUtil.getFormatSize(progress) + "/" +
                    CleanMessageUtil.getFormatSize(Float.parseFloat(file_size)));
        }
    }

    /**
     * Returns the stored row with the same game_id when there is one, otherwise the item passed
     * in; a database error also falls back to the passed item.
     */
    private DownInfoBean getDownInfo(DownInfoBean downInfoBean) {
        try {
            DownInfoBean info = dbManager.findById(DownInfoBean.class, downInfoBean.game_id);
            if (info != null) {
                downInfoBean = info;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return downInfoBean;
    }

    /**
     * Acts on a click by status. Status 6 has no case, so clicking a waiting row does nothing.
     */
    private void down(final DownInfoBean downInfoBean) {
        LogUtils.d(TAG, "当前按钮的状态：" + downInfoBean.btnStatus);
        switch (downInfoBean.btnStatus) {
            case 0:
                //检查下载列表不允许超过6个文件
                try {
                    List<DownInfoBean> downs = dbManager.selector(DownInfoBean.class)
                            .where("status", "=", 1).findAll();
                    List<DownInfoBean> pauses = dbManager.selector(DownInfoBean.class)
                            .where("status", "=", 2).findAll();
                    List<DownInfoBean> waits = dbManager.selector(DownInfoBean.class)
                            .where("status", "=", 6).findAll();
                    // Rows downloading, paused or waiting all count toward the limit.
                    int count = downs.size() + pauses.size() + waits.size();
                    LogUtils.d(TAG, downs.size() + "----" + pauses.size() + "----" + waits.size());
                    // For example 3 downloading, 2 paused and 1 waiting gives 6, so a toast is
                    // shown and nothing starts; at 5 the new download starts.
                    if (count < 6) {
                        startDown(downInfoBean);
                    } else {
                        CommonUtils.showToast("下载数量过多，请稍后重试~");
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                LogUtils.d(TAG, "但我点击暂停的时候2：" + downInfoBean.game_name + downInfoBean.btnStatus);
                DownloadManager.getInstance().pause(downInfoBean);
                break;
            case 4:
                DownloadManager.getInstance().install(downInfoBean);
                break;
            case 5:
                DownloadManager.getInstance().open(downInfoBean);
                break;
            // Retry and continue restart through startDown without the count check, since those
            // rows are already in the list.
            case 3:
                startDown(downInfoBean);
                break;
            case 2:
                startDown(downInfoBean);
                break;
        }
    }


    //下载
    private void startDown(DownInfoBean downInfoBean) {
        // Needs a bound holder for the game, since the button is redrawn here before the request
        // is sent.
        BaseViewHolder holder = holderMap.get(downInfoBean.game_id);
        TextView downloadBtn = holder.getView(R.id.tv_down);
        // The waiting status is saved before the request, so a reload while the link is pending
        // still shows "wait".
        downInfoBean.btnStatus = 6;
        downloadBtn.setText("等待");
        downloadBtn.setBackgroundResource(R.drawable.down_wait_shape);
        downloadBtn.setTextColor(getContext().getResources().getColor(R.color.white));
        try {
            dbManager.saveOrUpdate(downInfoBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", downInfoBean.game_id);
        String promoteId = ChannelManager.getInstance().getPromoteId();
        // An empty channel id is sent as "0".
        if (TextUtils.isEmpty(promoteId)) {
            map.put("promote_id", "0");
        } else {
            map.put("promote_id", promoteId);
        }
        // Each link answer is handed on for the game it was asked for, even when another download
        // was started before it came back.
        HttpCom.POST(NetRequestURL.gameUrl, new NetWorkCallback() {
            @Override
            public void onSuccess(String result, String tag) {
                // Set only when the answer arrives, so onSuccess and showRetry act on the game
                // this request was for.
                mDownInfoBean = downInfoBean;
                DownloadManageAdapter.this.onSuccess(result, tag);
            }

            @Override
            public void onFailure(String errorMsg, String tag) {
                DownloadManageAdapter.this.onFailure(errorMsg, tag);
            }

            @Override
            public void onCancelled(Callback.CancelledException e, String tag) {
                DownloadManageAdapter.this.onCancelled(e, tag);
            }
        }, map, "gameUrl");
    }

    /**
     * Registers for download state events; each later event redraws the matching row through
     * onDownloadStateChanged.
     */
    public void start() {
        DownloadManager.getInstance().addDownloadObserver(this);
    }

    /**
     * Unregisters from DownloadManager; after this, download events no longer update the rows.
     */
    public void delete() {
        DownloadManager.getInstance().deleteDownloadObserver(this);
    }


    /**
     * Draws the row from the info DownloadManager passes in, with isClicked true so a waiting row
     * is not auto-started here.
     */
    @Override
    public void onDownloadStateChanged(DownloadManager manager, DownInfoBean info) {
        setBtnStatus(info, true);
    }

    /**
     * Giving each position its own view type means RecyclerView only reuses a holder for the same
     * position, which keeps the holderMap entries pointing at the right rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemDeleteClickLitener {
        void onItemDeleteClick(View view, int position, DownInfoBean downInfoBean);
    }

    public interface OnItenDownClickLitener {
        void onItemDownClick(View view, int position, DownInfoBean downInfoBean);
    }
}
