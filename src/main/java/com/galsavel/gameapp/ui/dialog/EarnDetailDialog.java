/*
 * Shows a dimmed prompt telling the user to bind a phone number or complete real-name
 * verification, with one button that opens the matching edit screen and then closes the prompt.
 * setText picks the wording and records dialogType, and the button reads that value at tap time.
 * dialogType starts at 0, so unless setText(1) was called the button opens the real-name screen.
 * All views exist from the constructor, so setText may be called before or after show.
 */
package com.galsavel.gameapp.ui.dialog;

import android.graphics.Color;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.mine.user.EditPhoneNumActivity;
import com.galsavel.gameapp.ui.activity.mine.user.EditRealNameActivity;

public class EarnDetailDialog extends Dialog {

    private View view;
    private TextView bandView;
    private TextView title;
    private Context context;
    /**
     * 1 selects the phone screen; 0, 2 or any other value selects the real-name screen.
     */
    private int dialogType;
    public EarnDetailDialog(@NonNull Context context) {
        super(context, R.style.MillionDialogStyle);
        this.context=context;
        view= LayoutInflater.from(context).inflate(R.layout.dialog_earn_detail,null);
        bandView=view.findViewById(R.id.tv_band);
        bandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //绑定手机号或实名认证
                if (dialogType==1){
                    getContext().startActivity(new Intent(getContext(), EditPhoneNumActivity.class));

                }else {
                    getContext().startActivity(new Intent(getContext(), EditRealNameActivity.class));

                }
                // The prompt closes after either screen is started.
                dismiss();
            }
        });
        title=view.findViewById(R.id.tv_title);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }

        setContentView(view);
        // Tapping outside does not close the prompt; only the button does.
        setCanceledOnTouchOutside(false);

        // Dims what lies behind at 0.5; the flag below makes the dim take effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    public void setText(int type){
        // Types other than 1 or 2 leave the layout's text and the current dialogType as they are.
        switch (type){
            case 1:
                title.setText("您暂未绑定手机号，请先绑定手机号");
                bandView.setText("去绑定");
                dialogType=1;
                break;
            case 2:
                title.setText("您暂未实名认证，请先进行实名认证");
                bandView.setText("去实名");
                dialogType=2;
                break;
        }
    }
}
