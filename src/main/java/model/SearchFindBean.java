package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the search screen starts with, from the search-find JSON: official (the suggested search
 * text), hot_data (hot games) and hot_game_type (hot types). Serializable, as the home screens
 * pass it to the search screen as an extra.
 */
public final class SearchFindBean implements Serializable {
    private String official;
    private ArrayList<HotDataBean> hot_data;
    private ArrayList<HotGameTypeBean> hot_game_type;

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    public ArrayList<HotDataBean> getHot_data() {
        return hot_data;
    }

    public void setHot_data(ArrayList<HotDataBean> hot_data) {
        this.hot_data = hot_data;
    }

    public ArrayList<HotGameTypeBean> getHot_game_type() {
        return hot_game_type;
    }

    public void setHot_game_type(ArrayList<HotGameTypeBean> hot_game_type) {
        this.hot_game_type = hot_game_type;
    }

    /**
     * A hot game: id, name and icon.
     */
    public static final class HotDataBean implements Serializable {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * A hot game type: id and name.
     */
    public static final class HotGameTypeBean implements Serializable {
        private int id;
        private String name;

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
