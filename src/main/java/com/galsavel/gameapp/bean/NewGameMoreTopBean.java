/*
 * Groups a list of DownInfoBean under one long time value. The list is public and is also
 * reachable through a getter and setter, which store and return the reference as given.
 */
package com.galsavel.gameapp.bean;

import java.util.ArrayList;

public class NewGameMoreTopBean {

    /**
     * time defaults to 0 and the list to null. toString then prints downInfoBeans_list=null.
     */
    private long time;
    public ArrayList<DownInfoBean> downInfoBeans_list;

    @Override
    public String toString() {
        return "NewGameMoreTopBean{" +
                "time=" + time +
                ", downInfoBeans_list=" + downInfoBeans_list +
                '}';
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ArrayList<DownInfoBean> getDownInfoBeans_list() {
        return downInfoBeans_list;
    }

    public void setDownInfoBeans_list(ArrayList<DownInfoBean> downInfoBeans_list) {
        this.downInfoBeans_list = downInfoBeans_list;
    }
}
