/*
 * Starts activities from any Context, adding FLAG_ACTIVITY_NEW_TASK to each intent, which a
 * non-Activity context needs. The OrLogin variants read the logged-in user and open
 * LoginVerActivity instead of the goal when OtherUtils.isEmpty reports no user. The String varargs
 * become intent extras, read as key, value pairs.
 */
package com.galsavel.gameapp.uitls.shadow;

import android.content.Context;
import android.content.Intent;

import com.galsavel.gameapp.bean.UserInfoBean;
import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.uitls.Utils;

public class ActivityUtils {

    public static void startActivity(Context context, Class goal) {
        Intent intent2 = new Intent(context, goal);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent2);
    }

    /**
     * Login is judged only by whether the user bean is empty; the token is not checked here.
     */
    public static void startActivityOrLogin(Context context, Class goal) {
        UserInfoBean info = Utils.getLoginUser();
        Intent intent2 = new Intent();
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (OtherUtils.isEmpty(info)) {
            intent2.setClass(context, LoginVerActivity.class);
        } else {
            intent2.setClass(context, goal);
        }
        context.startActivity(intent2);
    }

    /**
     * infs holds alternating keys and values and must have an even count: ("id", "5", "mode", "2")
     * puts two extras, id=5 and mode=2.
     */
    public static void startActivity(Context context, Class goal, String... infs) {
        Intent intent2 = new Intent(context, goal);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A non-null array never counts as empty for OtherUtils.isEmpty, because arrays print
        // their type and hash, so the length check is what skips a zero-length array.
        if (!OtherUtils.isEmpty(infs) && infs.length > 0) {
            for (int i = 0; i < infs.length; i += 2) {
                intent2.putExtra(infs[i], infs[i + 1]);
            }
        }
        context.startActivity(intent2);
    }

    public static void startActivityOrLogin(Context context, Class goal, String... infs) {
        UserInfoBean info = Utils.getLoginUser();
        Intent intent2 = new Intent();
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (OtherUtils.isEmpty(info)) {
            intent2.setClass(context, LoginVerActivity.class);
            context.startActivity(intent2);
        } else {
            intent2.setClass(context, goal);
            // Delegates to the varargs startActivity, which builds its own intent so that the
            // extras are added.
            startActivity(context, goal, infs);
        }
    }
}
