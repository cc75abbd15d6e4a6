package order;

import java.util.List;

/**
 * 订单详情实体类
 *
 */

public final class GameOrderDetail {
    /**
     * Times and status are kept as plain strings.
     */
    public String gameName;
    public String serverName;
    public List<ItemInfo> items;
    public String orderNumber;
    public String createTime;
    public String status;
    /**
     * The order's total (orderamount) and the game's short label (intercept).
     */
    public String orderAmount;
    public String intercept;

    public static final class ItemInfo {
        public String name;
    }
}
