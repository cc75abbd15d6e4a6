/*
 * Queues dialogs so they appear one at a time. Push appends a dialog and shows the head only when
 * no queued dialog is visible; a shown dialog leaves the queue, and its cancel or dismiss shows
 * the next one.
 */
package com.galsavel.gameapp.uitls.shadow;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

public class DialogStack {
    /**
     * Dialogs not yet shown, head first; each is removed when its show listener fires.
     */
    private List<Dialog> dialogs = new ArrayList<>();
    /**
     * True between a queued dialog's show and its cancel or dismiss.
     */
    private boolean isShow = false;
    private static DialogStack stack;
    private static DialogStack getInstance(){
        if(OtherUtils.isEmpty(stack)){
            stack = new DialogStack();
        }
        return stack;
    }
    public static void Push(Dialog dialog){
        getInstance().dialogs.add(dialog);
        getInstance().check2show();
    }

    /**
     * Clears the showing flag and tries the next dialog, as a cancel or dismiss listener would.
     */
    public static void SetDismissStyle(){
        getInstance().setDismissStyle();
    }

    private void check2show(){
        if(dialogs.size()>0){
            Dialog dialog = dialogs.get(0);
            // Replaces any show, cancel and dismiss listeners the caller set on this dialog.
            setLis(dialog);
            if(!isShow){
                dialog.show();
            }
        }
    }

    private void setDismissStyle(){
        isShow = false;
        check2show();
    }

    private void setLis(Dialog dialog){
        dialog.setOnShowListener(dialogInterface ->{
            isShow = true;
            dialogs.remove(dialog);
        });
        dialog.setOnCancelListener(dialogInterface ->{
            isShow = false;
            check2show();
        });
        dialog.setOnDismissListener(dialogInterface ->{
            isShow = false;
            check2show();
        });
    }
}
