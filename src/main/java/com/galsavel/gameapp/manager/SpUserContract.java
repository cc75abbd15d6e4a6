package com.galsavel.gameapp.manager;

// sp管理方式 --- MMKV管理 --- 存储主键
public final class SpUserContract {
    /**
     * Key names for the user store. Changing a value orphans data already saved under the old key.
     */
    public static final String PHONE_NUMBER = "phone_number"; // 手机号码
    public static final String USER_ID = "user_id"; // 用户ID
    public static final String NICKNAME = "nickname"; // 昵称
    public static final String TOKEN = "token"; // token
    public static final String AVATAR_URL = "avatar_url"; // 头像缩略图
    public static final String ACCOUNT_BALANCE = "account_balance"; // 账户余额
    public static final String REAL_NAME = "real_name"; // 用户真实姓名
    public static final String ID_CARD_NUMBER = "id_card_number"; // 用户身份证号 --- 用于实名认证
    public static final String SIGNATURE = "signature"; // 个性签名
    public static final String GENDER = "gender"; // 性别
}
