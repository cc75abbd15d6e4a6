/*
 * A Gson model of the home screen configuration, made of a list of type items and a list of custom
 * banner entries. Each banner entry can hold its own list of sub-items. TypeItem and BannerItem
 * expose an integer order key through Sortable. Every value is read-only after parsing, since Gson
 * sets the private fields by reflection and only getters are exposed.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HomeConfig {

    /**
     * Supplies an integer key for ordering list entries.
     */
    public interface Sortable<T> {
        int getSortOrder();
    }

    /**
     * A key that is missing from the JSON leaves the matching list null, so callers must check it
     * before iterating.
     */
    @SerializedName("type_list")
    private List<HomeConfig.TypeItem> typeList;
    @SerializedName("custom_list")
    private List<HomeConfig.BannerItem> customList;

    public static final class TypeItem implements Sortable<HomeConfig.TypeItem> {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        /**
         * Always 0, so type items all tie when ordered by this key.
         */
        @Override
        public int getSortOrder() {
            return 0;
        }

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }
    }

    public static final class BannerItem implements Sortable<HomeConfig.BannerItem> {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("style")
        private int style;
        /**
         * Kept as the raw int from the JSON; isLarger returns that int rather than a boolean, so
         * callers compare it themselves.
         */
        @SerializedName("is_larger")
        private int larger;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("image")
        private String image;
        /**
         * Filled from the nested list_son array, whose elements map to SubItem.
         */
        @SerializedName("list_son")
        private List<HomeConfig.BannerItem.SubItem> subItems;
        @SerializedName("sort")
        private int sort;
        @SerializedName("type")
        private int type;
        @SerializedName("game_id")
        private String gameId;

        /**
         * The order key is taken from style.
         */
        @Override
        public int getSortOrder() {
            return this.style;
        }

        /**
         * One element of list_son. Every field except id is read as a string or a string list, and
         * a key that is absent leaves its field null, or 0 for id.
         */
        public static final class SubItem {
            @SerializedName("intercept")
            private String intercept;
            @SerializedName("server_time")
            private String serverTime;
            @SerializedName("discount")
            private String discount;
            @SerializedName("bannerground")
            private String bannerGround;
            /**
             * Stays null when the tag array is absent, so getTags can return null.
             */
            @SerializedName("tag")
            private List<String> tags;
            @SerializedName("name")
            private String name;
            @SerializedName("icon")
            private String icon;
            @SerializedName("type_name")
            private String typeName;
            @SerializedName("key_tag")
            private String keyTag;
            @SerializedName("id")
            private int id;

            public final String getBannerGround() {
                return this.bannerGround;
            }

            public final String getDiscount() {
                return this.discount;
            }

            public final String getIcon() {
                return this.icon;
            }

            public final int getId() {
                return this.id;
            }

            public final String getIntercept() {
                return this.intercept;
            }

            public final String getName() {
                return this.name;
            }

            public final String getServerTime() {
                return this.serverTime;
            }

            public final List<String> getTags() {
                return this.tags;
            }

            public final String getTypeName() {
                return this.typeName;
            }
        }

        public final String getGameId() {
            return this.gameId;
        }

        public final int getId() {
            return this.id;
        }

        public final String getImage() {
            return this.image;
        }

        /**
         * Returns the stored int as is, for example 1 or 0, not a boolean.
         */
        public final int isLarger() {
            return this.larger;
        }

        public final List<HomeConfig.BannerItem.SubItem> getSubItems() {
            return this.subItems;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getType() {
            return this.type;
        }
    }

    public final List<HomeConfig.BannerItem> getCustomList() {
        return this.customList;
    }

    public final List<HomeConfig.TypeItem> getTypeList() {
        return this.typeList;
    }
}
