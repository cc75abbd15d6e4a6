/*
 * Maps the same xUtils DownInfo table and column names as DownInfoBean, but with an int starttime
 * and a List tag. It is not Serializable and has no special_tag, discount or coupon_count. Fields
 * without @Column stay in memory only.
 */
package com.galsavel.gameapp.bean;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 游戏实体
 */
@Table(name = "DownInfo")
public class DownInfoBeanLase{
    /**
     * game_id is the primary key with autoGen false, so the caller must set it before saving.
     */
    @Column(name = "game_id", isId = true, autoGen = false)
    public String game_id;
    @Column(name = "down_url")
    public String down_url;  //下载地址
    @Column(name = "game_name")
    public String game_name;
    @Column(name = "icon")
    public String icon;
    @Column(name = "type_name")
    public String type_name;
    @Column(name="background")
    public String background;
    @Column(name="introduction")
    public String introduction;
    @Column(name="file_size")
    public String file_size;
    @Column(name="pack_name")
    public   String packname;

    @Column(name="features")
    public   String features;//游戏特点

    /**
     * btnStatus is stored in the status column and progress in the progress column. Both start at
     * 0.
     */
    @Column(name="status")
    public int btnStatus=0;
    @Column(name="progress")
    public long progress=0;
    @Column(name="download_speed")
    public  String download_speed;

    @Column(name="area_id")
    public int area_id;
    @Column(name="area_name")
    public   String area_name;
    @Column(name="describe")
    public   String describe;
    /**
     * starttime is an int here but a String in DownInfoBean, so the two classes describe one
     * column with different Java types.
     */
    @Column(name="starttime")
    public   int starttime;//开服时间
    /**
     * tag is a List<String> here, where DownInfoBean has a String. It is not stored in the table.
     */
    public List<String> tag;
    public List<String> key_tag;//重点标签
    public long mstarttime;
    public String game_url;
    public long createtimes;

    public int sort;

    @Override
    public String toString() {
        // The printed class name is DownInfoBean, so log lines from this class and DownInfoBean
        // differ only in their field lists.
        return "DownInfoBean{" +
                "game_id='" + game_id + '\'' +
                ", down_url='" + down_url + '\'' +
                ", game_name='" + game_name + '\'' +
                ", icon='" + icon + '\'' +
                ", type_name='" + type_name + '\'' +
                ", background='" + background + '\'' +
                ", introduction='" + introduction + '\'' +
                ", file_size='" + file_size + '\'' +
                ", packname='" + packname + '\'' +
                ", features='" + features + '\'' +
                ", btnStatus=" + btnStatus +
                ", progress=" + progress +
                ", download_speed='" + download_speed + '\'' +
                ", area_id=" + area_id +
                ", area_name='" + area_name + '\'' +
                ", describe='" + describe + '\'' +
                ", starttime=" + starttime +
                ", tag=" + tag +
                ", key_tag=" + key_tag +
                ", mstarttime=" + mstarttime +
                ", game_url='" + game_url + '\'' +
                ", createtimes=" + createtimes +
                ", sort=" + sort +
                '}';
    }
}
