/*
 * Shows a list of DownloadInfo rows with the adapter_download_manage layout. Each row is bound
 * through DownloadManagerHolder.update, which receives this adapter so that a delete can call back
 * into remove. remove drops entries by game id, reports an empty list through NoDataCallBack, and
 * redraws the whole list.
 */
package com.galsavel.gameapp.download.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.callback.NoDataCallBack;

import java.util.List;

public class DownloadManagerAdapter extends BaseQuickAdapter<DownloadInfo, DownloadManagerHolder> {
    private Activity activity;
    private List<DownloadInfo> infos;
    private NoDataCallBack callBack;

    public DownloadManagerAdapter(Activity activity, List<DownloadInfo> downloadInfos, NoDataCallBack callBack1) {
        super(R.layout.adapter_download_manage, downloadInfos);
        this.activity = activity;
        infos = downloadInfos;
        callBack = callBack1;
    }

    @Override
    public void convert(DownloadManagerHolder helper, DownloadInfo item) {
        helper.update(activity, item, this);
    }

    @Override
    public void remove(DownloadInfo downloadInfo) {
        for (int i = 0; i < infos.size(); i++) {
            // Entries match on game id alone, not on object identity.
            if (infos.get(i).getGame_id().equals(downloadInfo.getGame_id())) {
                infos.remove(i);
            }
        }
        // noData fires before the list is redrawn.
        if (infos.isEmpty())
            callBack.noData();
        notifyDataSetChanged();
    }
}
