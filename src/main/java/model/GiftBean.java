/*
 * Game gift-pack record with private fields and plain accessors. It is not final, so WeekGiftBean
 * can extend it and fill it from JSON. Status values are kept as raw ints whose meaning callers
 * must know.
 */
package model;

import java.io.Serializable;

/**
 * 游戏礼包
 */
public class GiftBean implements Serializable {

	private int id;
	private String name;
	private int num;
	private int status;//数字越小剩余越多
	/**
	 * The field name starts with a capital letter, so its setter assigns it without this., because
	 * the parameter name differs in case.
	 */
	private String Instructions;//礼包
	private String starttime;//开始时间
	private String endtime; //结束时间
	private String content;
	private int game_id;
	private int numgift;  // 剩余礼包
	private String gamename;
	private String icon;
	private String intercept;
	/**
	 * WeekGiftBean.setData writes only 0 or 2 here.
	 */
	private int gift_status;//领取状态 1已领过 0未领取 2有兑换码礼包
	private String key;//激活码
	private String gift_bag;
	/**
	 * WeekGiftBean.setData always sets this to 1.
	 */
	private int gift_type;//礼包类型 1普通礼包 2累计礼包
	/**
	 * An int, not a boolean. It is read with isTitle() and written with setTitle(int).
	 */
	private int isTitle;

	@Override
	public String toString() {
		// The output is labelled GiftListBean and leaves out gift_bag, intercept and isTitle.
		// gift_type is printed inside quotes even though it is an int.
		return "GiftListBean{" +
				"id=" + id +
				", name='" + name + '\'' +
				", num=" + num +
				", status=" + status +
				", Instructions='" + Instructions + '\'' +
				", starttime='" + starttime + '\'' +
				", endtime='" + endtime + '\'' +
				", content='" + content + '\'' +
				", game_id=" + game_id +
				", numgift=" + numgift +
				", gamename='" + gamename + '\'' +
				", icon='" + icon + '\'' +
				", gift_status=" + gift_status +
				", key='" + key + '\'' +
				", gift_type='" + gift_type + '\'' +
				'}';
	}

	public String getContent() {
		return content;
	}
	public String getEndtime() {
		return endtime;
	}
	public int getGame_id() {
		return game_id;
	}
	public String getGamename() {
		return gamename;
	}
	public String getGift_bag() {
		return gift_bag;
	}
	public int getGift_status() {
		return gift_status;
	}
	public int getGift_type() {
		return gift_type;
	}
	public String getIcon() {
		return icon;
	}
	public int getId() {
		return id;
	}
	/**
	 * Returns the raw int, so callers compare it with a number rather than test it as a boolean.
	 */
	public int isTitle() {
		return isTitle;
	}
	public String getInstructions() {
		return Instructions;
	}
	public String getIntercept() {
		return intercept;
	}
	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}
	public int getNum() {
		return num;
	}
	public int getNumgift() {
		return numgift;
	}
	public String getStarttime() {
		return starttime;
	}
	public int getStatus() {
		return status;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public void setGame_id(int game_id) {
		this.game_id = game_id;
	}
	public void setGamename(String gamename) {
		this.gamename = gamename;
	}
	public void setGift_bag(String gift_bag) {
		this.gift_bag = gift_bag;
	}
	
	public void setGift_status(int gift_status) {
		this.gift_status = gift_status;
	}
	public void setGift_type(int gift_type) {
		this.gift_type = gift_type;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Pairs with isTitle(); the field keeps whatever int is passed.
	 */
	public void setTitle(int isTitle) {
		this.isTitle = isTitle ;
	}
	/**
	 * Assigns the capitalised field directly, since the lowercase parameter does not shadow it.
	 */
	public void setInstructions(String instructions) {
		Instructions = instructions;
	}
	public void setIntercept(String intercept) {
		this.intercept = intercept;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setNumgift(int numgift) {
		this.numgift = numgift;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
