/*
 * An update prompt. The constructor stores the download URL, notes, update type, version and byte
 * size, and onCreate shows them, formatting the size and choosing buttons and background by update
 * type. Clicks reach onClick through the binding: cancel and note_updata close the dialog, while
 * ok disables itself, removes a leftover temp file under external storage and starts an xUtils GET
 * that saves an apk in the app directory, reporting to DownloadCallback2. progressbar, size, spend
 * and downLayout are bound but never written in this class.
 */
package com.galsavel.gameapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsavel.gameapp.R;

import java.io.File;
import java.text.DecimalFormat;

import org.xutils.http.RequestParams;
import org.xutils.x;

import app.util2.CommonUtils;

import app.dialog.DownloadCallback2;

public class VersionDialog extends Dialog{
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.note_updata)
    public TextView noteUpdata;
    @BindView(R.id.dialog_backfround)
    public RelativeLayout dialogBackfround;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_filesize)
    public TextView tvFilesize;
    @BindView(R.id.down_layout)
    public RelativeLayout downLayout;
    @BindView(R.id.ok)
    public TextView ok;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.size)
    public TextView size;
    @BindView(R.id.spend)
    public TextView spend;
    @BindView(R.id.update_content)
    public TextView update_content;


    public View contentView;
    /**
     * Only 0 and 1 are acted on in onCreate; any other value keeps the layout's own visibility and
     * background.
     */
    public int updateType;
    public String updateMessage;
    public String version;
    /**
     * Byte count as text, parsed with Integer.parseInt in onCreate, so null, non-numeric text or a
     * value above Integer.MAX_VALUE throws there.
     */
    public String fileSize;
    /**
     * May be null; in that case ok shows an error toast instead of downloading.
     */
    public String downloadUrl;

    /**
     * Only stores the arguments; nothing is parsed or displayed until onCreate runs.
     */
    public VersionDialog(Context context, String downloadUrl, String updateMessage, int updateType, String version, String fileSize) {
        super(context, R.style.loading_dialog);
        contentView = View.inflate(context, R.layout.dialog_version, null);
        this.downloadUrl = downloadUrl;
        this.updateMessage = updateMessage;
        this.updateType = updateType;
        this.version = version;
        this.fileSize = fileSize;
    }

    @OnClick({R.id.cancel, R.id.note_updata, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                //取消
                dismiss();
                break;
            case R.id.note_updata:
                //暂不更新
                dismiss();
                break;
            case R.id.ok:
                //立即更新
                ok.setText("更新中请稍后...");
                // Disabled so further taps cannot start a second download; nothing in this class
                // enables it again, even when the URL is null.
                ok.setEnabled(false);

                if (downloadUrl != null) {
                    //下载新版本
                    try {
                        //清理缓存文件
                        String path = Environment.getExternalStorageDirectory()
                                .getAbsolutePath();//存储根路径
                        // A leftover "galsavel.tmp" under the storage root is removed first; any
                        // failure is printed and the download still starts.
                        File file = new File(path, "galsavel.tmp");
                        boolean deleteResult = CommonUtils.deleteDirWihtFile(file);//删除文件夹及内部所有文件
                        CommonUtils.logDebug("DemoGames", "删除缓存文件：" + deleteResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RequestParams params = new RequestParams(downloadUrl);
                    params.setAutoResume(true);///设置是否在下载是自动断点续传
                    // With a fixed file name, the auto-resume set above can find and continue a
                    // partial file left by an earlier attempt.
                    params.setAutoRename(false);///设置是否根据头信息自动命名文件
                    params.setCancelFast(true);
                    params.setSaveFilePath(new File(CommonUtils.getAppDirectory(), "galsavel.apk").getAbsolutePath());
                    params.setHeader("referer", "https://api.demo-games.example");
                    // Progress and completion go to DownloadCallback2, which receives this
                    // dialog.
                    x.http().get(params, new DownloadCallback2(VersionDialog.this));
                } else {
                    Log.d("下载链接为空", "下载链接为空");
                    CommonUtils.showToast("下载失败，下载链接参数有误");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  //透明状态栏
        setContentView(contentView);
        // Binding also attaches the click forwarding to onClick, so it must run after
        // setContentView and before any bound field is used.
        ButterKnife.bind(this);

        update_content.setText(updateMessage);
        tvVersion.setText(new StringBuilder().append("V").append(version).toString());
        final int size = Integer.parseInt(fileSize);//单位b
        // The pattern gives exactly two decimals and no forced integer digit, so 0.5 prints as
        // .50.
        DecimalFormat df = new DecimalFormat("#.00");
        String filesize = null;
        // Thresholds are powers of 1024: 1536 becomes 1536/1024 = 1.5 and prints 1.50K, 500 prints
        // 500.00B, and 5242880 prints 5.00M.
        if (size<1024){
            filesize = df.format((double) size) + "B";
        } else if (size<1048576){
            filesize = df.format((double)size/1024) + "K";
        } else if (size<1073741824){
            filesize = df.format((double)size/1048576) + "M";
        } else {
            filesize = df.format((double)size/1073741824) + "G";
        }
        this.tvFilesize.setText(new StringBuilder().append("新版本大小为").append(filesize).toString());
        if (updateType == 1) {
            //可选更新
            noteUpdata.setVisibility(View.GONE);
            dialogBackfround.setBackgroundResource(R.drawable.updata_bg);
        } else if (updateType == 0) {
            //强制更新
            noteUpdata.setVisibility(View.VISIBLE);
            dialogBackfround.setBackgroundResource(R.drawable.updata_force_bg);
        }
    }
}
