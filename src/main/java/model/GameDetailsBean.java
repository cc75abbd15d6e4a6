/*
 * Game detail record with private fields reached only through plain getters and setters, which
 * store and return values unchanged. Several int fields hold counts or show/hide flags, and two
 * List<String> fields hold type names and screenshots. It is Serializable, so every field value,
 * the lists included, must be serializable for it to be written out.
 */
package model;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏详情Bean
 */
public final class GameDetailsBean implements Serializable {

	private int id;
	private String name;
	private String features;
	private String icon;
	private String online_welfare;
	private String recharge_rebate;
	private String introduction;
	private String background;
	private String filesize;
	private String fileurl;
	private String intercept;
	private int forum_count; // 论坛统计
	/**
	 * Both lists are held by reference. The setters store the list passed in and the getters hand
	 * back that same list, so changes on either side are shared.
	 */
	private List<String> type_name;
	private List<String> screenshot;
	/**
	 * These ints default to 0 when never set, so code reading them cannot tell an unset value from
	 * a real zero.
	 */
	private int game_server;
	private int game_gift;
	private int game_activity;
	private int game_counsel;//开服
	private int game_coupon;//优惠券
	private String game_url;
	private String starttime;
	private int is_term_show;//是否显示专区
	private String video_url;
	private int downum;   // 下载数量
	private int game_vip;   // 是否显示VIP
	private int game_transaction;     // 是否显示交易

	@Override
	public String toString() {
		// is_term_show and intercept are not included in this string.
		return "GameDetailsBean{" +
				"id=" + id +
				", name='" + name + '\'' +
				", features='" + features + '\'' +
				", icon='" + icon + '\'' +
				", online_welfare='" + online_welfare + '\'' +
				", recharge_rebate='" + recharge_rebate + '\'' +
				", introduction='" + introduction + '\'' +
				", background='" + background + '\'' +
				", filesize='" + filesize + '\'' +
				", fileurl='" + fileurl + '\'' +
				", type_name=" + type_name +
				", game_server=" + game_server +
				", game_gift=" + game_gift +
				", screenshot=" + screenshot +
				", game_activity=" + game_activity +
				", game_url='" + game_url + '\'' +
				", starttime='" + starttime + '\'' +
				", game_counsel=" + game_counsel +
                ", game_coupon=" + game_coupon +
				", forum_count=" + forum_count +
				", video_url='" + video_url + '\'' +
				", downum=" + downum +
				", game_vip=" + game_vip +
				", game_transaction=" + game_transaction +
				'}';
	}

	/**
	 * Getters return the stored field directly. String getters yield null until a setter or
	 * deserializer fills the field.
	 */
	public String getBackground() {
		return background;
	}
	public int getDownum() {
		return downum;
	}
	public String getFeatures() {
		return features;
	}
	public String getFilesize() {
		return filesize;
	}
	public String getFileurl() {
		return fileurl;
	}
	public int getForum_count() {
		return forum_count;
	}
	public int getGame_activity() {
		return game_activity;
	}
	public int getGame_counsel() {
		return game_counsel;
	}

    public int getGame_coupon() {
        return game_coupon;
    }

    public int getGame_gift() {
		return game_gift;
	}
	public int getGame_server() {
		return game_server;
	}
	/**
	 * Returns 0 unless set, so a caller treating it as a show flag sees it as off by default.
	 */
	public int getGame_transaction() {
		return game_transaction;
	}
	public String getGame_url() {
		return game_url;
	}

	public int getGame_vip() {
		return game_vip;
	}
	public String getIcon() {
		return icon;
	}
	public int getId() {
		return id;
	}
	/**
	 * intercept has a getter and setter but is absent from toString, so logs do not show its
	 * value.
	 */
	public String getIntercept() {
		return intercept;
	}
	public String getIntroduction() {
		return introduction;
	}
	/**
	 * The same zero default applies: an unset is_term_show reads as 0.
	 */
	public int getIs_term_show() {
		return is_term_show;
	}
	public String getName() {
		return name;
	}
	public String getOnline_welfare() {
		return online_welfare;
	}

	public String getRecharge_rebate() {
		return recharge_rebate;
	}

	/**
	 * Returns the same list instance stored by setScreenshot, or null when none was set.
	 */
	public List<String> getScreenshot() {
		return screenshot;
	}
	public String getStarttime() {
		return starttime;
	}
	public List<String> getType_name() {
		return type_name;
	}
	public String getVideo_url() {
		return video_url;
	}
	public void setBackground(String background) {
		this.background = background;
	}
	public void setDownum(int downum) {
		this.downum = downum;
	}
	public void setFeatures(String features) {
		this.features = features;
	}
	public void setFilesize(String filesize) {
		this.filesize = filesize;
	}
	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}
	public void setForum_count(int forum_count) {
		this.forum_count = forum_count;
	}

	public void setGame_activity(int game_activity) {
		this.game_activity = game_activity;
	}
	public void setGame_counsel(int game_counsel) {
		this.game_counsel = game_counsel;
	}

    public void setGame_coupon(int game_coupon) {
        this.game_coupon = game_coupon;
    }

    public void setGame_gift(int game_gift) {
		this.game_gift = game_gift;
	}

	public void setGame_server(int game_server) {
		this.game_server = game_server;
	}
	public void setGame_transaction(int game_transaction) {
		this.game_transaction = game_transaction;
	}
	public void setGame_url(String game_url) {
		this.game_url = game_url;
	}
	public void setGame_vip(int game_vip) {
		this.game_vip = game_vip;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIntercept(String intercept) {
		this.intercept = intercept;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public void setIs_term_show(int is_term_show) {
		this.is_term_show = is_term_show;
	}

	public void setName(String name) {
		this.name = name;
	}
	public void setOnline_welfare(String online_welfare) {
		this.online_welfare = online_welfare;
	}
	public void setRecharge_rebate(String recharge_rebate) {
		this.recharge_rebate = recharge_rebate;
	}
	/**
	 * No copy is made, so a later change to the caller's list shows through getScreenshot.
	 */
	public void setScreenshot(List<String> screenshot) {
		this.screenshot = screenshot;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	/**
	 * Like setScreenshot, this keeps the caller's list reference as it is.
	 */
	public void setType_name(List<String> type_name) {
		this.type_name = type_name;
	}
	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}
}
