/*
 * Shows DownInfo games in item_special_info rows through a ButterKnife-bound ViewHolder, with the
 * name, type, start time, up to three tag chips and an action button. For download links, convert
 * calls updateActionButton, which reads the game's DownloadInfo from DownloadManager, re-checks
 * whether its package is installed and relabels the button for that state. The holder keeps the
 * button's original text colours, so rows that return to the plain download look get them back.
 * Each bind also stores a SpecialItemHolder for the row in the static PackageReceiver.adapter
 * field.
 */
package com.galsavel.gameapp.ui.activity.home.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import listener.ActionClickListener;
import app.image.ImageLoader;
import app.util2.AuthUtils;
import app.util2.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.download.DownloadInfo;
import com.galsavel.gameapp.download.DownloadState;
import com.galsavel.gameapp.download.manager.DownloadManager;

import model.DownInfo;

import receivers.PackageReceiver;

import java.util.List;

public class SpecialAdapter extends BaseQuickAdapter {
    public SpecialAdapter.SpecialItemListener listener;


    public interface SpecialItemListener{
    }


    /**
     * Takes the initial rows directly; the layout id given here matches the one inflated in
     * onCreateDefViewHolder.
     */
    public SpecialAdapter(@Nullable List data) {
        super(R.layout.item_special_info,data);
    }

    // Rows get this adapter's holder; the header keeps the plain holder.
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_info, parent, false));
    }


    /**
     * Row holder whose fields ButterKnife.bind fills in the constructor, which must run before any
     * field is read.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rootView)
        public LinearLayout rootView;
        @BindView(R.id.ivGame)
        public ShapeableImageView ivGame;
        @BindView(R.id.tvGameName)
        public TextView tvGameName;
        @BindView(R.id.tv_game_name_label)
        public TextView tv_game_name_label;
        @BindView(R.id.tvGameType)
        public TextView tvGameType;
        @BindView(R.id.tvDesc)
        public TextView tvDesc;
        @BindView(R.id.tvYellow)
        public TextView tvYellow;
        @BindView(R.id.tvBlue)
        public TextView tvBlue;
        @BindView(R.id.tvOrange)
        public TextView tvOrange;
        @BindView(R.id.tvAction)
        public TextView tvAction;
        /**
         * The colours the layout gave tvAction, captured before any bind changes them, so later
         * binds can restore them.
         */
        private final ColorStateList actionTextColors;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            actionTextColors = tvAction.getTextColors();
            // The corner radius comes from the x20 dimension in pixels and is applied to all four
            // corners of the game image.
            int img_radius = contentView.getResources().getDimensionPixelSize(R.dimen.x20);
            ivGame.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                    .setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(img_radius).build());
        }
    }

    @Override
    public final void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {

        // The cast holds because onCreateDefViewHolder creates a ViewHolder for each row.
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        DownInfo downInfo = (DownInfo) o;
        ImageLoader.loadUrl(downInfo.icon,viewHolder.ivGame);
        viewHolder.tvGameName.setText(downInfo.game_name);
        //游戏标签
        if (CommonUtils.isNotEmptyText(downInfo.intercept)){
            viewHolder.tv_game_name_label.setVisibility(View.VISIBLE);
            viewHolder.tv_game_name_label.setText(downInfo.intercept);
        }else{
            viewHolder.tv_game_name_label.setVisibility(View.GONE);
        }
        if (CommonUtils.isNotEmptyText(downInfo.type_name)) {
            // Commas become spaced bars, so "RPG,Action" shows as "RPG | Action"; an empty type
            // clears the text.
            viewHolder.tvGameType.setText(downInfo.type_name.replace(",", " | "));
        } else {
            viewHolder.tvGameType.setText("");
        }
        viewHolder.tvDesc.setText(downInfo.starttime);
        // All three chips are hidden first, so a reused holder does not keep the previous row's
        // chips.
        viewHolder.setVisible(R.id.tvYellow,false);
        viewHolder.setVisible(R.id.tvBlue,false);
        viewHolder.setVisible(R.id.tvOrange,false);
        if (CommonUtils.isListNotEmpty(downInfo.special_tag)){
            // Chips show only for one to three tags; with four or more, the default branch leaves
            // all three hidden.
            switch (downInfo.special_tag.size()){
                case 1:
                    viewHolder.setVisible(R.id.tvYellow,true);
                    viewHolder.tvYellow.setText(downInfo.special_tag.get(0));
                    break;
                case 2:
                    viewHolder.setVisible(R.id.tvYellow,true);
                    viewHolder.setVisible(R.id.tvBlue,true);
                    viewHolder.tvYellow.setText(downInfo.special_tag.get(0));
                    viewHolder.tvBlue.setText(downInfo.special_tag.get(1));
                    break;
                case 3:
                    viewHolder.setVisible(R.id.tvYellow,true);
                    viewHolder.setVisible(R.id.tvBlue,true);
                    viewHolder.setVisible(R.id.tvOrange,true);
                    viewHolder.tvYellow.setText(downInfo.special_tag.get(0));
                    viewHolder.tvBlue.setText(downInfo.special_tag.get(1));
                    viewHolder.tvOrange.setText(downInfo.special_tag.get(2));
                    break;
                default:
                    break;
            }
        }
        // Restores the original colours on every bind, because updateActionButton may have set the
        // accent colour on this holder for another game.
        viewHolder.tvAction.setTextColor(viewHolder.actionTextColors);
        if (CommonUtils.isNotEmptyText(downInfo.down_url)){
            // A link containing "apk" is checked first, so a link that also contains "html" is
            // treated as a download; when down_url is empty or matches neither, the text and
            // background keep whatever the holder last had.
            if (downInfo.down_url.contains("apk")){
                //下载
                viewHolder.tvAction.setText("下载");
                viewHolder.tvAction.setBackgroundResource(R.drawable.shape_special_down);
                //判断下载信息
                updateActionButton(downInfo.game_id, viewHolder);
            }else if (downInfo.down_url.contains("html")){
                //在线玩
                viewHolder.tvAction.setText("在线玩");
                viewHolder.tvAction.setBackgroundResource(R.drawable.shape_special_play);
            }
        }
        viewHolder.tvAction.setOnClickListener(new ActionClickListener(this, downInfo, 9));

        // The static field is replaced on every bind, so it refers to the most recently bound row.
        PackageReceiver.adapter = new SpecialItemHolder(this, downInfo, viewHolder);
    }

    /**
     * Relabels the action button from the game's saved download state; convert calls it after
     * setting the button to the plain download look.
     */
    public final void updateActionButton(String game_id, ViewHolder downloadViewHolder) {
        DownloadInfo downloadInfo = DownloadManager.getDownloadInfo(game_id);
        // With no record for this game, the button keeps the download look that convert set.
        if (null == downloadInfo) {
            return;
        }
        // For a writing, finished or installed record that has a package name, the real install
        // status decides the state, which is written back to the record: installed becomes
        // INSTALLED, anything else becomes FINISHED.
        if (CommonUtils.isNotEmptyText(downloadInfo.packname) && (downloadInfo.getState() == DownloadState.WRITE.value()
                || downloadInfo.getState() == DownloadState.FINISHED.value()
                || downloadInfo.getState() == DownloadState.INSTALLED.value())) {

            boolean isInstalledApp = AuthUtils.isPackageInstalled(getContext(), downloadInfo.packname);
            if (isInstalledApp) {
                downloadInfo.setState(DownloadState.INSTALLED.value());
            }else{
                downloadInfo.setState(DownloadState.FINISHED.value());
            }
        }
        // 更新下载按钮上文字
        switch (DownloadState.valueOf(downloadInfo.getState())) {
            case WRITE:
                downloadViewHolder.setText(R.id.tvAction,"解压");
                downloadViewHolder.setBackgroundResource(R.id.tvAction,R.drawable.shape_special_open);
                downloadViewHolder.setTextColor(R.id.tvAction,ContextCompat.getColor(getContext(),R.color.colorAccent));
                break;
            case FINISHED:
                downloadViewHolder.setText(R.id.tvAction,"安装");
                downloadViewHolder.setBackgroundResource(R.id.tvAction,R.drawable.shape_special_open);
                downloadViewHolder.setTextColor(R.id.tvAction,ContextCompat.getColor(getContext(),R.color.colorAccent));
                break;
            case INSTALLED:
                downloadViewHolder.setText(R.id.tvAction,"打开");
                downloadViewHolder.setBackgroundResource(R.id.tvAction,R.drawable.shape_special_open);
                downloadViewHolder.setTextColor(R.id.tvAction,ContextCompat.getColor(getContext(),R.color.colorAccent));
                break;
            // Any other state gets the plain download label and background, and the holder's saved
            // colours replace any accent colour.
            default:
                downloadViewHolder.setText(R.id.tvAction,"下载");
                downloadViewHolder.setBackgroundResource(R.id.tvAction,R.drawable.shape_special_down);
                downloadViewHolder.tvAction.setTextColor(downloadViewHolder.actionTextColors);
                break;
        }
    }

}
