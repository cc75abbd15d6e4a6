/*
 * Parses one game-list section: its time string plus a GameItem for each object in the "list_son"
 * array, copying name, icon, tag list, discount and similar fields. The section's items list is
 * always set, and so is each item's tags list; each stays empty when CommonUtils.isEmpty reports
 * its array empty.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.CommonUtils;

public final class GameSection {
    public String time;
    public List<GameItem> items;

    public static GameSection fromJson(JSONObject object) {
        GameSection section = new GameSection();
        section.time = object.optString("time");
        ArrayList<GameItem> items = new ArrayList<>();
        JSONArray son = object.optJSONArray("list_son");
        if (!CommonUtils.isEmpty(son)) {
            for (int i = 0; i < son.length(); ++i) {
                JSONObject json = son.optJSONObject(i);
                GameItem item = new GameItem();
                item.id = json.optInt("id");
                item.name = json.optString("name");
                item.intercept = json.optString("intercept");
                item.icon = json.optString("icon");
                item.bannerGround = json.optString("bannerground");
                JSONArray tag = json.optJSONArray("tag");
                ArrayList<String> tags = new ArrayList<>();
                if (!CommonUtils.isEmpty(tag)) {
                    for (int i1 = 0; i1 < tag.length(); ++i1) {
                        // optString converts each tag entry, whatever its JSON type, to text.
                        tags.add(tag.optString(i1));
                    }
                }
                // Assigned even when empty, so callers can iterate tags without a null check.
                item.tags = tags;
                item.typeName = json.optString("type_name");
                json.optLong("starttime");
                item.discount = json.optString("discount");
                item.serverTime = json.optString("server_time");
                items.add(item);
            }
        }
        section.items = items;
        return section;
    }
}
