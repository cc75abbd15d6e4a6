/*
 * Small serializable holder of a game's id, name and icon plus a uid string, exposed through plain
 * getters and setters.
 */
package model;

import java.io.Serializable;

public final class GameInfo implements Serializable {

	private int game_id;		// 游戏的ID
	private String game_name;	// 游戏的名字
	private String icon;		// 游戏的图标
	/**
	 * Kept as a String, unlike the int game_id.
	 */
	private String uid;			// UID
	
	
	public int getGame_id() {
		return game_id;
	}
	public String getGame_name() {
		return game_name;
	}
	public String getIcon() {
		return icon;
	}
	public String getUid() {
		return uid;
	}
	public void setGame_id(int game_id) {
		this.game_id = game_id;
	}
	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
