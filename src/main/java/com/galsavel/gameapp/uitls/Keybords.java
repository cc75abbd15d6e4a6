/*
 * Static helpers that show the soft keyboard for an EditText and focus it, hide the keyboard for
 * an activity's window, and judge whether it is open from input-method activity plus current
 * focus.
 */
package com.galsavel.gameapp.uitls;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Keybords {
    /**
     * 打开软键盘并使输入框获取焦点
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);// 显示键盘
        // After the forced show, the keyboard is toggled with the HIDE_NOT_ALWAYS and
        // HIDE_IMPLICIT_ONLY flags before focus is requested.
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS,
                InputMethodManager.HIDE_IMPLICIT_ONLY);// 键盘可收缩
        // 输入框获取焦点
        mEditText.requestFocus();
    }

    /**
     * 隐藏软键盘
     */
    public static void closeKeybord(Activity con) {
        InputMethodManager imm = (InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE);

        // peekDecorView returns null before the window's decor exists; with no decor there is no
        // window token, so nothing is hidden.
        if(con.getWindow().peekDecorView() != null) {
            imm.hideSoftInputFromWindow(con.getWindow().peekDecorView().getWindowToken(), 0);
        }
    }

    //判断软键盘是否打开
    public static boolean isSoftInputShow(Activity context){
        if(context.getWindow().peekDecorView()==null){
            return false;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard counts as open when the manager is active and the window has a focused
        // view, which reflects focus rather than the keyboard's actual visibility.
        if(imm.isActive() && context.getWindow().getCurrentFocus() != null){
            return true;
        }else{
            return false;
        }
    }
}
