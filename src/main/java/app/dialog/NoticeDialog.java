/*
 * Shows a titled notice whose body is a web page loaded into an embedded WebView with JavaScript
 * enabled. The constructor inflates the layout and wires the confirm button to
 * DialogDismissClickListener. It wires the checkbox to NoticeCheckedListener, which records the
 * choice in preferences. onCreate installs the view, sizes the window to its content, centers it
 * and lets an outside touch close it.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.R;

public final class NoticeDialog extends Dialog {

    public View contentView;


    /**
     * Creates a new dialog.
     *     
     */
    @SuppressLint({"NewApi"})
    public NoticeDialog(@NonNull Context context, String title, String webUrl) {
        super(context, R.style.MillionDialogStyle);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.pop_notice_layout, null);
        TextView titleText = this.contentView.findViewById(R.id.tv_pop_title);
        TextView confirmButton = this.contentView.findViewById(R.id.tv_pop_ikonw);
        WebView cWebView = this.contentView.findViewById(R.id.web_pop);
        CheckBox checkBox = this.contentView.findViewById(R.id.ischecked);
        cWebView.getSettings().setJavaScriptEnabled(true);
        titleText.setText(title);
        // Loading starts in the constructor, before the dialog is shown.
        cWebView.loadUrl(webUrl);
        confirmButton.setOnClickListener(new DialogDismissClickListener(this));
        checkBox.setOnCheckedChangeListener(new NoticeCheckedListener(checkBox, context));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // translucent navigation bar
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        this.setContentView(this.contentView);
        Window window = this.getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {

                // The window wraps its content on both axes; gravity 17 is Gravity.CENTER.
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = 17;
            }


        }
        // Unlike the other dialogs here, touching outside closes this one.
        this.setCanceledOnTouchOutside(true);
    }
}
