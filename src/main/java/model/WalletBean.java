package model;

/**
 * Plain record with public fields. amount stays text, and per its comment the sign is carried
 * separately in type.
 */
public final class WalletBean {

	public int id;
	public int userId;
	public String type;    // 支出收入 （收入：“+” 支出：  “-”）
	public int transactionMoneyRecordsId;    // 表id
	public String amount;
	public String transactionMoneyRecordsType; // 表类型  1-出售 2-求售 3-出租 4-求租
	public String createtime;
	public String title;
	public int moneyType;       // 金额类型  1-元宝  2-余额

	public int extraCode; 	// 标签样式编号1 = 系统收入,2 = 自己挂的求购价格,3 = 别人挂单你求购被动成交,4 = 别人求购,你挂单被动成交
	public String extraText;	// 标签文本
	public String extraLabel;	// 额外标签



	@Override
	public String toString() {
		// Keys use snake_case names that differ from the Java field names.
		return "WalletBean{" +
				"id=" + id +
				", user_id=" + userId +
				", type='" + type + '\'' +
				", transaction_money_records_id=" + transactionMoneyRecordsId +
				", amount='" + amount + '\'' +
				", transaction_money_records_type='" + transactionMoneyRecordsType + '\'' +
				", createtime='" + createtime + '\'' +
				", title='" + title + '\'' +
				", money_type=" + moneyType +
				", subtitle='" + (String) null + '\'' +
				'}';
	}
}
