/*
 * Maps one row of the xUtils DownInfo table, keyed by game_id. Fields with @Column are stored; the
 * fields without it live only in memory. btnStatus and progress start at 0, and toString prints
 * every field for logging. DownInfoBeanLase maps the same table name with different Java types for
 * some fields.
 */
package com.galsavel.gameapp.bean;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 下载实体
 */
@Table(name = "DownInfo")
public class DownInfoBean implements Serializable {
    /**
     * isId with autoGen false makes game_id the primary key. The caller must set it before saving,
     * and two beans with equal game_id refer to one row.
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
    /**
     * The Java field name and the column name differ here: packname is stored in the pack_name
     * column.
     */
    @Column(name="pack_name")
    public   String packname;

    @Column(name="features")
    public   String features;//游戏特点

    /**
     * btnStatus is stored in the column named status, and progress in progress. A new bean holds 0
     * for both.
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
     * starttime is a String here, while DownInfoBeanLase maps the same column of the same table as
     * an int.
     */
    @Column(name="starttime")
    public   String starttime;//开服时间
    public String tag;
    public List<String> special_tag;//特殊标签
    public List<String> key_tag;//重点标签
    public long mstarttime;
    public String game_url;
    public long createtimes;

    public int sort;

    public String discount;

    public int coupon_count;

    /**
     * Most strings print in quotes, but starttime, discount and the two lists print bare. A null
     * list prints as null.
     */
    @Override
    public String toString() {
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
                ", tag='" + tag + '\'' +
                ", special_tag=" + special_tag +
                ", key_tag=" + key_tag +
                ", mstarttime=" + mstarttime +
                ", game_url='" + game_url + '\'' +
                ", createtimes=" + createtimes +
                ", sort=" + sort +
                ", discount=" + discount +
                ", coupon_count=" + coupon_count +
                '}';
    }
}
