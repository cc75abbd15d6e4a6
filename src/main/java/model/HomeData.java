/*
 * Groups one activity entry and one page of DownInfo game records. The nested classes are static,
 * so they can be built without a HomeData instance.
 */
package model;

import java.util.List;

public final class HomeData {

	public ActivityInfo activityInfo;
	public GameListPage gameListPage;

	public static final class ActivityInfo{
		public String url;
		public String icon;
		public String name;
		public int type;
		public int status;
	}

	public static final class GameListPage{
	    public int total;
	    public String title;
		public String moreUrl;
		public List<DownInfo> games;
	}
}
