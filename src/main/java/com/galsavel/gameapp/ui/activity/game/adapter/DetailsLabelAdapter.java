/*
 * Shows one label per map item in a single tv_lab view. Each map entry's key becomes the text, and
 * its value chooses the style: "0" gives orange text with the highlighted background, and "1"
 * gives grey text with the plain background. Values other than "0" or "1" leave the view
 * unchanged.
 */
package com.galsavel.gameapp.ui.activity.game.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsavel.gameapp.R;

import java.util.Iterator;
import java.util.Map;

import app.util2.CommonUtils;

public class DetailsLabelAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder>  {
    public  String tag = "DetailsLabelAdapter";
    public DetailsLabelAdapter() {
        super(R.layout.item_details_lable_layout);
    }



    @Override
    public final void convert(@NonNull BaseViewHolder holder, Map<String, String> stringStringMap) {

        Iterator iterator = stringStringMap.keySet().iterator();
        // Every entry writes to the same view, so with several entries only the last styled one in
        // the map's iteration order stays visible. A null value throws at the equals check.
        while(iterator.hasNext()){
            String key = (String) iterator.next();
            String val = stringStringMap.get(key);

            CommonUtils.logDebug(tag,"获取值："+val + "------"+stringStringMap.size());

            if(val.equals("0")){

                CommonUtils.logDebug(tag,"获取值s1："+val);
                holder.setText(R.id.tv_lab,key);
                holder.setTextColor(R.id.tv_lab,getContext().getResources().getColor(R.color.color_f67940));

                holder.setBackgroundResource(R.id.tv_lab,R.drawable.bg_details_lab_true);

            }else if(val.equals("1")){
                CommonUtils.logDebug(tag,"获取值s12："+val);
                holder.setText(R.id.tv_lab,key);
                holder.setTextColor(R.id.tv_lab,getContext().getResources().getColor(R.color.color_8a8a8a));

                holder.setBackgroundResource(R.id.tv_lab,R.drawable.bg_details_lab_false);
            }

        }



    }
}
