/*
 * Holds one voucher's amounts, game and validity window with getters and setters, and has no logic
 * of its own. The three tab subclasses add nothing to it, so one parsing path can fill any of
 * them.
 */
package com.galsavel.gameapp.bean.mine.cardroll;

/**
 * A voucher of the card-roll voucher tabs (not used, used, overdue), filled from the list JSON.
 */
public class VoucherBean {
    /**
     * Both amounts are kept as the strings the server sends, and nothing here parses or compares
     * them as numbers.
     */
    private String balance;
    private String usebalance;
    private String gamename;
    private int game_id;
    private String starttime;
    private String endtime;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUsebalance() {
        return usebalance;
    }

    public void setUsebalance(String usebalance) {
        this.usebalance = usebalance;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
