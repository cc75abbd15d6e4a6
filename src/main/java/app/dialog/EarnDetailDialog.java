/*
 * Shows a prompt saying that a phone number or real-name verification is missing, with a button
 * that opens the matching edit screen. showTip sets the message and button label and records
 * actionType. The button's click handler reads actionType to pick the screen, then dismisses the
 * dialog. The view is inflated in the constructor and installed in onCreate on a half-dimmed
 * window that ignores outside touches.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditRealNameActivity;

public final class EarnDetailDialog extends Dialog {

    public TextView titleView;
    public TextView actionButton;
    public View view;
    /**
     * A value of 1 opens phone binding; 0, the value before showTip runs, and 2 both open
     * real-name editing.
     */
    public int actionType;

    public EarnDetailDialog(@NonNull Context context) {
        super(context, R.style.MillionDialogStyle);
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_earn_detail, null);
        this.actionButton = view.findViewById(R.id.tv_band);
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Any actionType other than 1, including the initial 0 when showTip was never
                // called, leads to EditRealNameActivity.
                if (EarnDetailDialog.this.actionType == 1) {
                    EarnDetailDialog.this.getContext()
                            .startActivity(new Intent(EarnDetailDialog.this.getContext(), EditPhoneNumActivity.class));
                } else {
                    EarnDetailDialog.this.getContext()
                            .startActivity(new Intent(EarnDetailDialog.this.getContext(), EditRealNameActivity.class));
                }

                EarnDetailDialog.this.dismiss();
            }
        });
        this.titleView = view.findViewById(R.id.tv_title);
    }

    /**
     * Call this before the user taps the button so that actionType matches the text. Modes other
     * than 1 or 2 leave the text and actionType unchanged.
     */
    public final void showTip(int mode) {
        switch (mode) {
            case 1:
                this.titleView.setText("您暂未绑定手机号，请先绑定手机号");
                this.actionButton.setText("去绑定");
                this.actionType = 1;
                break;
            case 2:
                this.titleView.setText("您暂未实名认证，请先进行实名认证");
                this.actionButton.setText("去实名");
                this.actionType = 2;
        }


    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow()
                .setStatusBarColor(Color.TRANSPARENT);
        // translucent navigation bar
        this.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        this.setContentView(this.view);
        // Touches outside do not close the dialog, so it ends through the button or the back key.
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        // Half-strength dim; the FLAG_DIM_BEHIND added below is what makes dimAmount take effect.
        attributes.dimAmount = 0.5F;
        this.getWindow()
                .setAttributes(attributes);
        this.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
