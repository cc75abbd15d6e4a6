/*
 * Maps one row of the xUtils SearchHistory table, keyed by the search text and stamped with a
 * search time.
 */
package com.galsavel.gameapp.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "SearchHistory")
public class SearchHistoryBean {
    /**
     * The text is the primary key and autoGen is false, so two entries with identical text share
     * one key.
     */
    @Column(name = "search_content", isId = true, autoGen = false)
    public String search_content;
    @Column(name = "search_time")
    public long search_time;
}
