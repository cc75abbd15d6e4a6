/*
 * Game download record that xUtils maps to the DownInfo table. Only fields annotated with @Column
 * become columns; the rest live in memory only. It is Serializable so it can be passed whole, and
 * toString joins the fields for logging.
 */
package model;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "DownInfo")
public final class DownInfo implements Serializable {

	/**
	 * game_id is the primary key and autoGen is false, so the caller must fill it before saving.
	 * Two records with the same id map to one row.
	 */
	@Column(name = "game_id",isId = true,autoGen = false)
	public String game_id;		// 游戏的ID
	@Column(name = "game_name")
	public String game_name;	// 游戏的名字
	@Column(name = "pack_name")
	public String packname;		// 包名
	@Column(name = "background")
	public String background;
	@Column(name = "introduction")
	public String introduction;
	@Column(name = "down_url")
	public String down_url;		// 包名的下载地址
	@Column(name = "icon")
	public String icon;			// 游戏图标
	@Column(name = "type_name")
	public String type_name;	// 游戏类型
	@Column(name = "features")
	public String features;		// 游戏特点
	@Column(name = "file_size")	
	public String file_size;	// 游戏大小
	/**
	 * The Java name btnStatus is stored under the column name status.
	 */
	@Column(name = "status")
	public int btnStatus;
	@Column(name = "progress")
	public long progress;
	@Column(name = "download_speed")
	public String download_speed;
	public String game_url;

	@Column(name = "starttime")
	public String starttime;
	@Column(name = "area_id")
	public int area_id;
	@Column(name = "area_name")
	public String area_name;
	@Column(name = "describe")
	public String describe;
	public int coupon_count;   // 优惠券数
	public long createtimes;
	public String discount;    // 折扣
	public String intercept;
	public int sort;
	public String tag;		   // 类型标签


	/**
	 * The lists carry no annotation and are not stored. Serializing this object also needs the
	 * actual list instances to be Serializable.
	 */
	public List<String> key_tag;	// 关键词标签

	public List<String> special_tag; // 特定标签数组

	public long mstarttime; // 倒计时

	@Override
	public String toString() {
		// intercept is the only field missing from this output.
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
