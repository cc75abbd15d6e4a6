/*
 * Pairs a long time value with a list of DownInfo records. toString prints both, listing each
 * record through its own toString.
 */
package model;

import java.util.ArrayList;

public final class NewGameMoreTopBean {

	public long time;
	public ArrayList<DownInfo> downInfoBeans;

	@Override
	public String toString() {
		return "NewGameMoreTopBean{" +
				"time=" + time +
				", downInfoBeans_list=" + downInfoBeans +
				'}';
	}
}
