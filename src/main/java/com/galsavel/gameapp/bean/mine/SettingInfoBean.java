package com.galsavel.gameapp.bean.mine;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The settings row of the old download stack, table SettingInfo: delete = remove the apk once the
 * game is installed.
 */
@Table(name = "SettingInfo")
public class SettingInfoBean {
    @Column(name = "id", isId = true, autoGen = true)
    public int id;
    @Column(name = "delete")
    public boolean delete;
}
