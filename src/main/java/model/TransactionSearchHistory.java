/*
 * xUtils table entry for one search term and the time it was searched.
 */
package model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TransactionSearchHistory")
public final class TransactionSearchHistory {

	/**
	 * The search text itself is the primary key, with autoGen false, so two entries with identical
	 * text share one key.
	 */
	@Column(name = "transaction_search_content", isId = true, autoGen = false)
	public String transactionSearchContent;    // 交易搜索内容

	@Column(name = "search_time")
	public long searchTime;
}
