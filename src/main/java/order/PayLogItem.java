package order;

/**
 * One payment attempt of a recharge order, from its order_pay_logs JSON: paycodename (the pay
 * method's name) and amount.
 */
public final class PayLogItem {
    public String payCodeName;
    public String amount;
}
