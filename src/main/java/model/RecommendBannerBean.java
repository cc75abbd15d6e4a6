/*
 * Holds one banner entry for an XBanner carousel: image, icon, names, subtitle, game id, type and
 * paper id. toString lists most fields under snake-case keys but leaves out subtitle.
 */
package model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public final class RecommendBannerBean extends SimpleBannerInfo {
    public String blockImg;
    public String icon;
    public String name;
    public String subtitle;
    public String typeName;
    public int gameId;
    public int type;
    public int paperId;

    /**
     * Returns null, so this bean supplies no URL through this method, and blockImg is not used
     * here.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String toString() {
        return "RecommendBannerBean{" +
                "game_id=" + gameId +
                ", block_img='" + blockImg + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", type_name='" + typeName + '\'' +
                ", type='" + type + '\'' +
                ", paper_id='" + paperId + '\'' +
                '}';
    }
}
