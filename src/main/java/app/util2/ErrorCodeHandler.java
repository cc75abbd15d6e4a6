/*
 * Reacts to response codes from the server. Code 1 needs no action. Code 1001 deletes every stored
 * UserInfo row and announces a logged-out state through StateNotifier and a login-state broadcast.
 * Both methods return the code unchanged, so they can be used inline.
 */
package app.util2;

import android.os.Handler;

import app.data.StateNotifier;
import app.model2.KeyValueHolder;
import model.UserInfo;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.greenrobot.eventbus.EventBus;

public final class ErrorCodeHandler {
    /**
     * Limits the delayed logout notification in handleCode to the first 1001 seen in this process.
     */
    public static boolean firstLaunch = true;
    public static int handleErrorCode(int code, String msg, String tag) {
        if (code == 1) {

        } else if (code == 1001) {
            try {
                DbManager db = DatabaseHolder.getDatabase();
                db.delete(UserInfo.class);
                StateNotifier.getInstance().dispatch(null);
                CommonUtils.sendLoginStateBroadcast();
            } catch (DbException e) {
                e.printStackTrace();
            }
        } else {
            // Codes other than 1 and 1001 are only logged, under the caller's tag; handleCode does
            // not log them.
            CommonUtils.logDebug(tag, "code:"+code+"  msg:"+msg);
        }
        return code;
    }

    public static int handleCode(int code) {
        if (code == 1) {

        } else if (code == 1001) {
            try {
                DbManager db = DatabaseHolder.getDatabase();
                db.delete(UserInfo.class);
                if (firstLaunch) {
                    firstLaunch = false;
                    // The Handler binds to the calling thread's Looper, so handleCode must run on
                    // a thread that has one. The EventBus post, the StateNotifier dispatch and the
                    // broadcast run 500 ms later on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyValueHolder keyValueHolder = new KeyValueHolder();
                            keyValueHolder.text = "1";
                            keyValueHolder.tag = Boolean.FALSE;
                            EventBus.getDefault().post(keyValueHolder);
                            CommonUtils.logDebug("TAG","开始发布事件~~~");
                            StateNotifier.getInstance().dispatch(null);
                            CommonUtils.sendLoginStateBroadcast();
                        }
                    }, 500);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return code;
    }
}
