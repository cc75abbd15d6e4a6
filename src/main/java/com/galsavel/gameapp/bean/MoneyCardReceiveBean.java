/*
 * Represents one day in a sign-in list, built either from JSON through setData or through a
 * constructor or builder. MONEY_CARD_DIFF lets a RecyclerView differ match items by sigin_date and
 * treat an item as changed when terrace, is_sign or isClick differs.
 */
package com.galsavel.gameapp.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import org.json.JSONObject;

public class MoneyCardReceiveBean {

    /**
     * These defaults hold whenever a constructor does not set a field. The boolean constructor
     * leaves sigin_date as "", so any two items built that way count as the same item in
     * MONEY_CARD_DIFF.
     */
    private String sigin_date = "";
    private int terrace = 0;
    private int is_sign = 0;
    private boolean isClick = true;

    /**
     * This constructor is private and is used only by setData, which fills the three data fields
     * and leaves isClick true.
     */
    private MoneyCardReceiveBean(){
    }

    public MoneyCardReceiveBean(String sigin_date, int terrace, int is_sign){
        this.sigin_date = sigin_date;
        this.terrace = terrace;
        this.is_sign = is_sign;
    }

    public MoneyCardReceiveBean(boolean isClick) {
        this.isClick = isClick;
    }

    /**
     * Missing keys give "" for sigin_date and 0 for terrace and is_sign.
     */
    public static MoneyCardReceiveBean setData(JSONObject object){
        MoneyCardReceiveBean bean = new MoneyCardReceiveBean();
        bean.sigin_date = object.optString("sigin_date");
        bean.terrace = object.optInt("terrace");
        bean.is_sign = object.optInt("is_sign");
        return bean;
    }

    public static DiffUtil.ItemCallback<MoneyCardReceiveBean> MONEY_CARD_DIFF = new DiffUtil.ItemCallback<MoneyCardReceiveBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull MoneyCardReceiveBean oldBean, @NonNull MoneyCardReceiveBean newBean) {
            // Calls equals on oldBean's sigin_date, so that value must be non-null. The defaults
            // and optString always provide a string. The three-argument constructor and builder
            // store whatever date they are given.
            return oldBean.sigin_date.equals(newBean.sigin_date);
        }

        @Override
        public boolean areContentsTheSame(@NonNull MoneyCardReceiveBean oldBean, @NonNull MoneyCardReceiveBean newBean) {
            // isClick takes part in the content check, so toggling it alone triggers a rebind of
            // that row without a move.
            return oldBean.terrace == newBean.terrace &&
                    oldBean.is_sign == newBean.is_sign &&
                    oldBean.isClick == newBean.isClick;
        }
    };

    /**
     * The builder creates the bean exactly as the three-argument constructor does, with isClick
     * left true.
     */
    public static MoneyCardReceiveBean builder(String sigin_date, int terrace, int is_sign){
        return new MoneyCardReceiveBean(sigin_date,terrace,is_sign);
    }

    public String getSiginDate() {
        return sigin_date;
    }

    public int getTerrace() {
        return terrace;
    }

    public int getIsSign() {
        return is_sign;
    }

    public void setIsSign(int is_sign) {
        this.is_sign = is_sign;
    }

    public boolean isClick() {
        return isClick;
    }

}
