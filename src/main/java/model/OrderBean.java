/*
 * Serializable order record whose private fields are read and written through plain accessors with
 * no checks. Every field except id is a String, so amounts and times are kept as the text
 * received.
 */
package model;

import java.io.Serializable;

public final class OrderBean implements Serializable {


	private String createtime;
	private String features; //游戏的特点
	private String game_name;
	/**
	 * Unlike in GameDetailsBean, game_server here is a String.
	 */
	private String game_server;
	private String icon;
	private int id;
	private String intercept;
	private String ordernumber;//订单号
	/**
	 * Amounts are Strings, so any arithmetic needs parsing first, and parsing can fail on empty or
	 * non-numeric text.
	 */
	private String payamount;
	private String price;
	private String title;
	
	
	public String getCreatetime() {
		return createtime;
	}
	public String getFeatures() {
		return features;
	}
	public String getGame_name() {
		return game_name;
	}
	public String getGame_server() {
		return game_server;
	}
	public String getIcon() {
		return icon;
	}
	/**
	 * id is the only int field and reads 0 when never set.
	 */
	public int getId() {
		return id;
	}
	public String getIntercept() {
		return intercept;
	}
	public String getOrdernumber() {
		return ordernumber;
	}
	public String getPayamount() {
		return payamount;
	}
	public String getPrice() {
		return price;
	}
	public String getTitle() {
		return title;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setFeatures(String features) {
		this.features = features;
	}
	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}
	public void setGame_server(String game_server) {
		this.game_server = game_server;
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
	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}
	public void setPayamount(String payamount) {
		this.payamount = payamount;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
