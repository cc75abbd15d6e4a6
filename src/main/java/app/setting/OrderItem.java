package app.setting;

/**
 * One order of the "my orders" list (orderList of the orders reply).
 */
public final class OrderItem {

    public String orderNumber;

    public String gameName;

    public String orderAmount;

    /**
     * 0 awaiting payment, 1 succeeded, 2 failed, 4 closed.
     */
    public int status;

    public String createTime;

    public String nickname;

    public String icon;

    /**
     * One line of an order's order_goods.
     */
    public static final class OrderGoods {
    }
}
