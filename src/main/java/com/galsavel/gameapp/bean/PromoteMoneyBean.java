/*
 * Parses one entry with a game name and two totals from JSON in getData. It maps the keys
 * game_name, transfer_total and usable_total onto camelCase fields that have plain getters and
 * setters.
 */
package com.galsavel.gameapp.bean;

import org.json.JSONObject;

public class PromoteMoneyBean {

    private String gameName;
    private String transferTotal;
    private String usableTotal;

    /**
     * The totals are kept as strings exactly as optString returns them. A missing key gives "",
     * and a number comes back as its text, so 12.5 becomes "12.5" and callers must parse it before
     * doing arithmetic.
     */
    public static PromoteMoneyBean getData(JSONObject object){
        PromoteMoneyBean bean = new PromoteMoneyBean();
        bean.setGameName(object.optString("game_name"));
        bean.setTransferTotal(object.optString("transfer_total"));
        bean.setUsableTotal(object.optString("usable_total"));
        return bean;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getTransferTotal() {
        return transferTotal;
    }

    public void setTransferTotal(String transferTotal) {
        this.transferTotal = transferTotal;
    }

    public String getUsableTotal() {
        return usableTotal;
    }

    public void setUsableTotal(String usableTotal) {
        this.usableTotal = usableTotal;
    }
}
