/*
 * A bottom popup with three text options that dims its host activity while open. The constructor
 * sets the activity window's alpha to 0.5, inflates view_touxiang_popu and binds the three fields
 * to it. It wires cancel to dismiss and hands the other two to the caller's listener; dismiss
 * restores alpha 1 after closing. Lifting a finger above popLayout also closes the popup.
 */
package com.galsavel.gameapp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;

public class PopupWindow_Paizhao extends PopupWindow {
    @BindView(R.id.paizhao)
    public TextView paizhao;
    @BindView(R.id.xiangce)
    public TextView xiangce;
    @BindView(R.id.cancel)
    public TextView cancel;
    public View popupView;
    public final Activity activity;
    public PopupWindow_Paizhao(Activity activity, View.OnClickListener listener) {
        super(activity);
        this.activity = activity;

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.view_touxiang_popu, null);
        // Binds against popupView rather than the popup itself; the click setup below needs these
        // fields to be non-null, so this order is required.
        ButterKnife.bind(this, popupView);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both options share the caller's listener, which has to tell them apart by view id.
        xiangce.setOnClickListener(listener);
        paizhao.setOnClickListener(listener);
        setContentView(popupView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
       // a tap above the popup layout closes the window
       popupView.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
               int height = popupView.findViewById(R.id.popLayout).getTop();
               int y=(int) event.getY();
               // Example: if popLayout's top is 400 px and the finger lifts at y 250, the popup
               // closes; at y 500 nothing happens. Every touch on popupView is consumed either
               // way.
               if(event.getAction()==MotionEvent.ACTION_UP){
                   if(y<height){
                       dismiss();
                   }
               }
               return true;
           }
       });
    }
    @Override
    public final void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
