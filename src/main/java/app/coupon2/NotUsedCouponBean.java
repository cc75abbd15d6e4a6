/*
 * Serializable data holder for a coupon that has not been used, filled and read only through plain
 * getters and setters with no checks or conversion. Every value is kept exactly as set, and times,
 * amounts and fees stay strings, so any parsing or comparison happens in the caller. toString
 * gives a one-line summary for logging.
 */
package app.coupon2;

import java.io.Serializable;

/**
 * 未使用优惠券
 */
public final class NotUsedCouponBean implements Serializable {
    /**
     * String fields stay null until their setter runs. Times such as starttime and endtime are not
     * parsed here, so their format is whatever the caller supplies.
     */
    private String game_name,amount, starttime, endtime,
            condition,reasons,createtime, name,activityEndTime;
    private String startfee, closetime, range;
    /**
     * Both ints default to 0 when never set, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private int game_id, status;

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getClosetime() {
        return closetime;
    }

    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }

    @Override
    public String toString() {
        // Prints the game, name, amount, fee, time, status, condition, reasons and range values
        // under the label CouNotUsedBean; createtime, closetime and activityEndTime are not
        // printed. A null string prints as null, and starttime, endtime, game_id and status appear
        // without quotes.
        return "CouNotUsedBean{" +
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
