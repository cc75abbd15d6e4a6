/*
 * Click handler shared by the buttons of the privacy and permission prompt; the action code chosen
 * at construction decides what a click does. Action 0 toggles the agreement checkbox, keeping its
 * selected state and its icon in step. Action 1 continues through the dialog's onRequestCallback
 * only when that checkbox is selected; otherwise it shakes the agreement text and shows a toast.
 * Any other code sends the user to the home screen and ends the process. The selected flag of
 * privacyPolicyCheck is therefore the shared state that links the action 0 and action 1 buttons.
 */
package permission;

import android.content.Intent;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.android.basis.permission.PermissionPromptDialog;
import com.galsavel.gameapp.R;

import app.util2.CommonUtils;

/**
 * 权限管理单击事件
 *
 */

public final class PermissionDialogClickListener implements View.OnClickListener {
    /**
     * 0 means toggle agreement, 1 means continue, and any other value means exit.
     */
    public final int action;
    public final PermissionPromptDialog dialog;

    public PermissionDialogClickListener(PermissionPromptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                //同意协议
                final boolean selected = dialog.privacyPolicyCheck.isSelected();
                // The flag is flipped before the icon is chosen, and the icon follows the new
                // state: a checkbox that was unselected becomes selected and gets the _sel
                // drawable.
                dialog.privacyPolicyCheck.setSelected(!selected);
                if (!selected) {
                    dialog.privacyPolicyCheck.setImageResource(R.drawable.svg_circle_check_sel);
                } else {
                    dialog.privacyPolicyCheck.setImageResource(R.drawable.svg_circle_check_opt);
                }
                break;
            case 1:
                //已同意协议则继续，否则抖动提示
                if (!dialog.privacyPolicyCheck.isSelected()) {
                    // A damping ratio of 0.05 is far below critical, so the view swings around its
                    // rest position of 0 many times before settling, which reads as a shake; it
                    // starts 10 pixels to the left.
                    final SpringForce spring = new SpringForce(0f).setDampingRatio(0.05f).setStiffness(SpringForce.STIFFNESS_MEDIUM);
                    final SpringAnimation physicsAnimation = new SpringAnimation(dialog.privacyPolicyAgreement, DynamicAnimation.TRANSLATION_X).setSpring(spring);
                    physicsAnimation.setStartValue(-10f);
                    physicsAnimation.start();
                    CommonUtils.showToast("请先阅读并同意用户协议");
                } else {
                    // The callback may be null, in which case a valid click does nothing.
                    Runnable runnable = dialog.onRequestCallback;
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                break;
            default:
                //回到桌面并退出应用
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialog.startActivity(intent);
                // The home intent is started first so the launcher is shown, and then the process
                // is killed; System.exit is only reached if killProcess returns.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                break;
        }
    }
}
