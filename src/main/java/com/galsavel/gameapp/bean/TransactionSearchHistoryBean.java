/*
 * Maps one row of the TransactionSearchHistory table, with the same shape as the plain search
 * history but a separate table and key column.
 */
package com.galsavel.gameapp.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "TransactionSearchHistory")
public class TransactionSearchHistoryBean {
    /**
     * The Java field is named search_content while its column is transaction_search_content.
     */
    @Column(name = "transaction_search_content", isId = true, autoGen = false)
    public String search_content;
    @Column(name = "search_time")
    public long search_time;
}
