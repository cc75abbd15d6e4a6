package model;

import java.util.List;

/**
 * One game row of the find-game lists (new servers, not yet open, rankings, classification),
 * filled from the list JSON: game_id, game_name, intercept, icon, type_name, discount,
 * server_time, key_tag and tag.
 */
public final class GameItem {
    public int gameId;
    public String gameName;
    /**
     * Short label shown beside the name.
     */
    public String intercept;
    public String icon;
    /**
     * Comma-separated type names.
     */
    public String typeName;
    public String discount;
    public String serverTime;
    /**
     * Keyword tags; they fill the tag slots that tags leave free.
     */
    public List<String> keyTags;
    public List<String> tags;
}
