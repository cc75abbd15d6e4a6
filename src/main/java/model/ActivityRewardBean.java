/*
 * Carries one reward entry as plain mutable state behind getters and setters that store and return
 * values unchanged, with no checks. Counts such as stock, receive and total are ints that default
 * to 0, while threshold and amount are Strings, so any numeric comparison between them is left to
 * callers after parsing. It is Serializable without a declared serialVersionUID, so the
 * runtime-derived version changes whenever the field list does.
 */
package model;

import java.io.Serializable;

public final class ActivityRewardBean implements Serializable {
    private int id;
    private String name;
    private int is_term;
    private String threshold;
    private String amount;
    /**
     * stock, receive and total are independent ints. Nothing here keeps receive within stock or
     * total, and an unset value reads as 0, the same as an explicit 0.
     */
    private int stock;
    private int receive;
    private int status;
    private String reasons;
    private int total;
    private String condition;
    private String range;
    private String closetime;
    /**
     * begintime is an int while closetime and activity_end_time are Strings, so comparing the
     * start with either end needs a conversion this class does not do.
     */
    private int begintime;
    private String activity_end_time;

    public String getActivity_end_time() {
        return activity_end_time;
    }

    public String getAmount() {
        return amount;
    }

    public int getBegintime() {
        return begintime;
    }

    public String getClosetime() {
        return closetime;
    }

    public String getCondition() {
        return condition;
    }

    public int getId() {
        return id;
    }

    public int getIs_term() {
        return is_term;
    }

    public String getName() {
        return name;
    }

    public String getRange() {
        return range;
    }

    public String getReasons() {
        return reasons;
    }

    public int getReceive() {
        return receive;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public String getThreshold() {
        return threshold;
    }

    public int getTotal() {
        return total;
    }

    public void setActivity_end_time(String activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBegintime(int begintime) {
        this.begintime = begintime;
    }

    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_term(int is_term) {
        this.is_term = is_term;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
