/*
 * Lazily created singleton for the first-open flag, stored in shared preferences through SPUtils
 * with the application context. getUserFirstOpen reports a first open when the value is missing,
 * empty or "0", so a caller marks the app as opened by passing any other string to
 * updateUserFirstOpen.
 */
package com.galsavel.gameapp.sp;

import app.util2.AppContextHolder;
import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.uitls.SPUtils;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;

/**
 * <p>描述：用户账号相关的本地信息（如首次打开标记）</p>
 */
public class UserAccount {

    private static UserAccount mInstance;
    UserInfoBean mUser;


    private UserAccount() {

    }

    public static UserAccount getInstance() {

        if (mInstance == null) {
            mInstance = new UserAccount();
        }

        return mInstance;
    }

    //未保存或保存为"0"时视为首次打开
    public boolean getUserFirstOpen() {
        String str = SPUtils.getSp(AppContextHolder.getAppContext(), SPUtils.IS_FIRST_OPEN, "");
        return OtherUtils.isEmpty(str) || str.equals("0");
    }

    public void updateUserFirstOpen(String isFirstOpenAP) {
        SPUtils.setSP(AppContextHolder.getAppContext(), SPUtils.IS_FIRST_OPEN, isFirstOpenAP);
    }

}
