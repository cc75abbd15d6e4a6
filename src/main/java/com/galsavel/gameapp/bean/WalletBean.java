/*
 * Holds one wallet ledger entry: its direction, category and type names, money type, subtitle,
 * ids, amount, linked transaction record and timestamps. The fields are private with plain
 * accessors, and toString prints most of them for logging.
 */
package com.galsavel.gameapp.bean;

public class WalletBean {

    /**
     * An int code with no mapping defined here; its meaning has to come from the data source.
     */
    private int direction;
    private String type_cate;
    private  String type_name;
    /**
     * The int fields default to 0 when a value is never set, which matches a real code of 0.
     */
    private int money_type;
    private String subtitle;
    private int id;
    private int user_id;
    private String type;
    /**
     * These two fields point at the transaction record this entry links to, as an id and a type
     * text.
     */
    private int transaction_money_records_id;
    /**
     * The amount is text, so signs and decimals stay exactly as received, and any sum means
     * parsing first.
     */
    private String amount;
    private String transaction_money_records_type;
    /**
     * Also kept as text, so sorting by it compares characters rather than times.
     */
    private String createtime;
    private String title;

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getType_cate() {
        return type_cate;
    }

    public void setType_cate(String type_cate) {
        this.type_cate = type_cate;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getMoney_type() {
        return money_type;
    }

    public void setMoney_type(int money_type) {
        this.money_type = money_type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTransaction_money_records_id() {
        return transaction_money_records_id;
    }

    public void setTransaction_money_records_id(int transaction_money_records_id) {
        this.transaction_money_records_id = transaction_money_records_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransaction_money_records_type() {
        return transaction_money_records_type;
    }

    public void setTransaction_money_records_type(String transaction_money_records_type) {
        this.transaction_money_records_type = transaction_money_records_type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String toString() {
        // Omits direction, type_cate and type_name, so those three never appear in this output.
        return "WalletBean{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", type='" + type + '\'' +
                ", transaction_money_records_id=" + transaction_money_records_id +
                ", amount='" + amount + '\'' +
                ", transaction_money_records_type='" + transaction_money_records_type + '\'' +
                ", createtime='" + createtime + '\'' +
                ", title='" + title + '\'' +
                ", money_type=" + money_type +
                ", subtitle='" + subtitle + '\'' +
                '}';
    }
}
