/*
 * One click listener for every row of the edit-profile screen, with the row chosen by the action
 * code given at construction. Action 0 logs out, 1 to 4 open the nickname, phone, email and
 * real-name editors, 5 opens the password change screen, and any other code opens the photo picker
 * whose chosen image path is handed to the activity's uploadPortrait.
 */
package app.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.mine.user.EditEmailActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditNickNameActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditRealNameActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditUserInfoActivity;
import com.galsavel.gameapp.ui.activity.mine.user.UpdatePasswordActivity;
import com.galsavel.gameapp.ui.dialog.PopupWindow_Paizhao;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import app.data.StateNotifier;
import app.model2.KeyValueHolder;
import app.util2.CommonUtils;
import app.util2.DatabaseHolder;
import org.greenrobot.eventbus.EventBus;
import model.UserInfo;

public final class UserInfoClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; fixed for the life of the listener.
     */
    public final int action;
    public final EditUserInfoActivity activity;

    public UserInfoClickListener(EditUserInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // log out: clear the stored user and notify listeners
                DbManager db = DatabaseHolder.getDatabase();
                try {
                    // Deletes every stored UserInfo row before any notification, so listeners
                    // reacting to the events below find no saved user.
                    db.delete(UserInfo.class);
                    StateNotifier.getInstance().dispatch(null);
                    CommonUtils.sendLoginStateBroadcast();
                    KeyValueHolder event = new KeyValueHolder();
                    event.text = "1";
                    event.tag = Boolean.FALSE;
                    EventBus.getDefault().post(event);
                    // The screen closes only after all steps succeed; a DbException skips the
                    // rest, including the notifications, and leaves it open.
                    activity.finish();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Actions 1 to 4 read activity.userInfo, which has to be non-null. The nickname
                // editor gets the user as "userInfoBean" only when realname is non-empty;
                // otherwise it opens with no extra.
                if (!TextUtils.isEmpty(activity.userInfo.realname)) {
                    Intent intent = new Intent(activity, EditNickNameActivity.class);
                    intent.putExtra("userInfoBean", activity.userInfo);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, EditNickNameActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 2:
                // With a mobile number, the user is passed in a Bundle under "user"; without one,
                // the editor opens with no extras.
                if (!TextUtils.isEmpty(activity.userInfo.mobile)) {
                    Intent intent = new Intent(activity, EditPhoneNumActivity.class);
                    UserInfo user = activity.userInfo;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", user);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, EditPhoneNumActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 3:
                // A bound email cannot be changed here: only a toast is shown.
                if (!TextUtils.isEmpty(activity.userInfo.email)) {
                    CommonUtils.showToast("已绑定");
                } else {
                    Intent intent = new Intent(activity, EditEmailActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 4:
                // Same pattern as action 1, keyed on realname.
                if (!TextUtils.isEmpty(activity.userInfo.realname)) {
                    Intent intent = new Intent(activity, EditRealNameActivity.class);
                    intent.putExtra("userInfoBean", activity.userInfo);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, EditRealNameActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 5:
                activity.startActivity(new Intent(activity, UpdatePasswordActivity.class));
                break;
            default:
                // Any action outside 0 to 5 lands here. The popup is shown at the bottom centre,
                // anchored to the view with id my.
                activity.photoPopup = new PopupWindow_Paizhao(activity, activity.photoChoiceListener);
                activity.photoPopup.showAtLocation((View) activity.findViewById(R.id.my),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The callback is replaced on every open, so the path picked in this popup goes to
                // activity.uploadPortrait.
                activity.photoHelper.callback = path -> activity.uploadPortrait(path);
                break;
        }
    }
}
