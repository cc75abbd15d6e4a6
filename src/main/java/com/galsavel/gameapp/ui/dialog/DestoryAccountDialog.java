/*
 * Shows a full-width sheet at the bottom of the screen that confirms account deletion with a
 * checkbox, a rules link, a close control and a confirm control. The checkbox starts from a
 * boolean kept in shared preferences, so a box ticked once stays ticked in later instances.
 * Confirming goes on only while the box is ticked: it stores true, closes the sheet and starts the
 * deletion-success screen. Only the context-only constructor inflates the layout and wires the
 * clicks; onCreate then installs that view and sets the window's size, position and dim.
 */
package com.galsavel.gameapp.ui.dialog;

import android.graphics.Color;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.mine.HtmlActivity;
import com.galsavel.gameapp.ui.activity.mine.settings.AccDestorySuccessActivity;
import com.galsavel.gameapp.uitls.shadow.ActivityUtils;
import com.galsavel.gameapp.uitls.shadow.SharedPreferencesUtils;

public class DestoryAccountDialog extends Dialog implements View.OnClickListener {
    private View view;
    private Context context;
    CheckBox checkBox;
   /**
    * Preference key under which the ticked state outlives each dialog instance.
    */
   private final String DestoryAccountDialog_checkbox = "DestoryAccountDialog_isChecked";
    /**
     * Read once in the constructor and used only to set the box's starting state; later decisions
     * read the checkbox itself.
     */
    private boolean isChecked;
    public DestoryAccountDialog(@NonNull Context context) {
        super(context, R.style.MillionDialogStyle);
        isChecked = SharedPreferencesUtils.getBooleanDate(DestoryAccountDialog_checkbox);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_destory_account, null);
        // The three controls share this dialog as their listener, and onClick tells them apart by
        // id.
        view.findViewById(R.id.yc_dismiss).setOnClickListener(this);
        view.findViewById(R.id.yc_rule).setOnClickListener(this);
        view.findViewById(R.id.yc_sure).setOnClickListener(this);

        checkBox = view.findViewById(R.id.yc_checkbox);
        // A box ticked in an earlier confirmation starts out ticked here.
        checkBox.setChecked(isChecked);
    }

    public DestoryAccountDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DestoryAccountDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // On API 21 and up the status bar becomes transparent and the navigation bar translucent;
        // on 19 and 20 both bars are made translucent.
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
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Full width and anchored to the bottom, with height following the layout.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
            }
        }
        // Tapping outside does not close the sheet; yc_dismiss does.
        setCanceledOnTouchOutside(false);

        // Pushes the size and gravity changed above, plus a 0.5 dim, to the window in one call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.yc_dismiss:
                dismiss();
                break;
            case R.id.yc_rule:
                // Opens the rules page over the sheet and leaves the sheet open.
                ActivityUtils.startActivity(getContext(), HtmlActivity.class,new String[]{"type_intent","cancel_tips"});
                break;
            case R.id.yc_sure:
                cancelable();
                break;
        }
    }

    private void cancelable(){
        // With the box unticked the tap does nothing and the sheet stays open.
        if (checkBox.isChecked()){
            // Only true is ever written here, so once confirmed the box stays pre-ticked in every
            // later instance.
            SharedPreferencesUtils.setBooleanDate(DestoryAccountDialog_checkbox,true);
            dismiss();
           // Uses the context given to the constructor, and starts the success screen only after
           // the sheet is dismissed.
           context.startActivity(new Intent(context, AccDestorySuccessActivity.class));
        }
    }
}
