/*
 * Maps a saved search to an xUtils table keyed by the search text itself rather than a generated
 * id.
 */
package model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "SearchHistory")
public final class SearchHistory {
    @Column(name = "search_content", isId = true, autoGen = false)
    public String searchContent;

    @Column(name = "search_time")
    public long searchTime;
}
