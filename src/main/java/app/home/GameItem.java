package app.home;

import java.util.List;

/**
 * One game of a new-game day section (GameSection), from its list_son JSON: id, name, intercept
 * (label), icon, bannerground (picture), tag, type_name, discount and server_time.
 */
public final class GameItem {
    public int id;
    public String name;
    public String intercept;
    public String icon;
    public String bannerGround;
    public List<String> tags;
    /**
     * Comma-separated type names.
     */
    public String typeName;
    public String discount;
    public String serverTime;
}
