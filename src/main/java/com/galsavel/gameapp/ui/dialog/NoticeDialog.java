package com.galsavel.gameapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.uitls.ConfigUtils;

import java.util.Calendar;

public class NoticeDialog extends Dialog {
    private View view;

    public NoticeDialog(final Context context, int themeResId, String title, String url) {
        // The style is always MillionDialogStyle, whatever theme id is passed in.
        super(context, R.style.MillionDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.pop_notice_layout, null);
        TextView tv_title = view.findViewById(R.id.tv_pop_title);
        TextView tv_know = view.findViewById(R.id.tv_pop_ikonw);
        WebView web_pop = view.findViewById(R.id.web_pop);
        CheckBox ischecked = view.findViewById(R.id.ischecked);

        // Lets the loaded page run its own scripts.
        web_pop.getSettings().setJavaScriptEnabled(true);
        tv_title.setText(title);
        web_pop.loadUrl(url);
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ischecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // Checked on the 15th of a month stores 15; unchecking stores 0, which no day of
                // the month can equal.
                if (ischecked.isChecked()) {
                    Calendar calendar = Calendar.getInstance();
                    int realtimeData = calendar.get(Calendar.DATE);
                    new ConfigUtils(context).put("NoticeIsChecked", realtimeData);
                    // Switches the box's background between the checked and unchecked icons, so
                    // the drawable reflects the state.
                    ischecked.setBackground(context.getDrawable(R.drawable.icon_check));
                } else {
                    new ConfigUtils(context).put("NoticeIsChecked", 0);
                    ischecked.setBackground(context.getResources().getDrawable(R.drawable.icon_uncheck));
                }


            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the status bar is made transparent and the navigation bar
        // translucent; on KitKat both bars are made translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.getWindow().setStatusBarColor(Color.TRANSPARENT);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } else {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            // Asks for a window sized to its content and centred on screen.
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }

        }
        // Touching outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);

    }
}
