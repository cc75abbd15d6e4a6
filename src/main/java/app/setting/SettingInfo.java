package app.setting;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * Stored in table SettingInfo (id column "id"); the flag maps to column "delete".
 */
@Table(name = "SettingInfo")
public final class SettingInfo {

    @Column(name = "id", isId = true, autoGen = true)
    public int id;

    /**
     * 当前数据是否已被删除
     */
    @Column(name = "delete")
    public boolean deleted;

}
