/*
 * Describes one VIP level for a game: an id, the level text, an original price, the game id, and
 * delete, update and create times. The class only stores values through its getters and setters.
 */
package com.galsavel.gameapp.bean;

public class VipBean {

    private int id;
    private String vip_live;
    /**
     * Price is text, so it keeps the source's exact form, and any arithmetic needs parsing first.
     */
    private String original_price;
    private int game_id;
    /**
     * Typed as Object, so it can hold any value the source supplies, including null; callers must
     * check its type before use.
     */
    private Object deletetime;
    private String updatetime;
    private String createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVip_live() {
        return vip_live;
    }

    public void setVip_live(String vip_live) {
        this.vip_live = vip_live;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public Object getDeletetime() {
        return deletetime;
    }

    public void setDeletetime(Object deletetime) {
        this.deletetime = deletetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
