/*
 * Serializable data holder for an expired coupon. It has the same fields as the unused-coupon
 * holder except the creation, close and activity end times. Values are stored and returned
 * unchanged through plain getters and setters, with no validation.
 */
package app.coupon2;

import java.io.Serializable;

/**
 * 已过期优惠卷
 */
public final class OverdueCouponBean implements Serializable {
    /**
     * Strings start as null. Amounts and times are kept as text, so callers must parse them before
     * any arithmetic or date comparison.
     */
    private String game_name,amount, starttime, endtime,
            condition,reasons, name;
    /**
     * game_id and status default to 0 if their setters are never called.
     */
    private int game_id, status;
    private String startfee, range;

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStartfee() {
        return startfee;
    }

    public void setStartfee(String startfee) {
        this.startfee = startfee;
    }

    public String getStarttime() {
        return starttime;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getReasons() {
        return reasons;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    @Override
    public String toString() {
        // Prints all eleven fields under the label CouOverdueBean, quoting the string fields
        // except starttime and endtime; a null field prints as null.
        return "CouOverdueBean{" +
                "game_name='" + game_name + '\'' +
                ", game_id=" + game_id +
                ", name='" + name + '\'' +
                ", amount='" + amount + '\'' +
                ", startfee='" + startfee + '\'' +
                ", starttime=" + starttime +
                ", endtime=" + endtime +
                ", status=" + status +
                ", condition='" + condition + '\'' +
                ", reasons='" + reasons + '\'' +
                ", range='" + range + '\'' +
                '}';
    }
}
