/*
 * Maps one row of the xUtils LoginRecord table, keyed by login_account. Because autoGen is false,
 * the caller must set the key, and saving the same account again addresses the same row.
 */
package com.galsavel.gameapp.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 *  登录记录
 */
@Table(name = "LoginRecord")
public class LoginRecordBean {

    @Column(name = "login_account", isId = true, autoGen = false)
    public String login_account;
    @Column(name = "login_password")
    public String login_password;
    @Column(name = "login_time")
    public long login_time;
}
