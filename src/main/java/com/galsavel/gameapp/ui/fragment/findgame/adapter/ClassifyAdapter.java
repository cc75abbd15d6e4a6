/*
 * Binds each ClassifyBean to one item_findgame_classify row: the name, the game count followed by
 * 款, and the icon loaded through Glide, with the same placeholder drawable used while loading and
 * on error. Each row's whole layout gets a ClassifyClickListener built from this adapter and the
 * bean's classId.
 */
package com.galsavel.gameapp.ui.fragment.findgame.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import app.image.PictureSelectorHelper;
import app.ui.classify.ClassifyClickListener;

import java.util.ArrayList;

import model.ClassifyBean;

/**
 * class:分类适配器
 */

public class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    public ClassifyAdapter(ArrayList<ClassifyBean> data) {
        super(R.layout.item_findgame_classify, data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, ClassifyBean item) {
        TextView className = helper.getView(R.id.item_classify_name);
        TextView gameCount = helper.getView(R.id.item_classify_num);
        ImageView imageView = helper.getView(R.id.item_classify_img);
        RelativeLayout layoutClassify = helper.getView(R.id.item_classify);
        // Concatenating with an empty string means a null name is shown as the text null rather
        // than being passed to setText as null.
        className.setText(item.name + "");
        gameCount.setText(item.count + "款");
        String imgUrl = item.icon;
        PictureSelectorHelper.glideWith(imageView.getContext()).load(imgUrl).placeholder(R.drawable.placeholder_game).error(R.drawable.placeholder_game).into(imageView);
        int classId = item.classId;
        // A new listener is set on every bind, so a recycled row always carries the classId of the
        // bean it now shows.
        layoutClassify.setOnClickListener(new ClassifyClickListener(this, classId));
    }
}
