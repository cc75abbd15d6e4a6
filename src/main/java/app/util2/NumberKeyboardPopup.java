/*
 * Shows an on-screen numeric keypad as a popup at the bottom of the anchor's window, for the given
 * EditText. The constructor turns off the system soft keyboard for that field, inflates the keypad
 * and attaches listeners that all share this popup's fields: KeypadDismissClick on the dropdown
 * bar, KeypadInsertClick on each digit button and BackspaceListener on the delete key.
 * showKeyboard then labels the digit buttons either 0 to 9 in order or in a fresh random order,
 * and shows the popup.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galsavel.gameapp.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

public final class NumberKeyboardPopup extends PopupWindow {
    public View anchorView;
    public Context context;
    public EditText editText;
    public View keyboardView;

    /**
     * When true, every showKeyboard call reshuffles the digit labels; the constructor starts it as
     * false.
     */
    public boolean shuffled = false;
    /**
     * Holds the current shuffled order of 0 to 9, one entry per button in buttonIds order.
     */
    public ArrayList<Integer> digitOrder = new ArrayList<>();
    public int[] buttonIds = {R.id.button00, R.id.button01, R.id.button02, R.id.button03, R.id.button04, R.id.button05, R.id.button06, R.id.button07, R.id.button08, R.id.button09};

    public NumberKeyboardPopup(Context context, View anchorView, EditText editText) {
        this.context = context;
        this.anchorView = anchorView;
        this.editText = editText;
        this.shuffled = false;
        // With a null context or anchor, the popup gets no content and no listeners, and
        // keyboardView stays null.
        if (context == null || anchorView == null) return;
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (this.editText != null) {
            try {
                // 禁用系统键盘
                Class<EditText> cls = EditText.class;
                // setShowSoftInputOnFocus(false) stops the soft keyboard from opening when the
                // field gains focus; a failure is only printed, and the system keyboard may then
                // still appear.
                Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        keyboardView = LayoutInflater.from(this.context).inflate(R.layout.keyboadview, null);
        LinearLayout dropdownLl = keyboardView.findViewById(R.id.dropdownLl);
        dropdownLl.setOnClickListener(new KeypadDismissClick(this));
        // Button count and order follow buttonIds, so all ten ids must exist in the keyboadview
        // layout.
        for (int i = 0; i < buttonIds.length; i++) {
            Button button = keyboardView.findViewById(buttonIds[i]);
            button.setOnClickListener(new KeypadInsertClick(this, button));
        }
        View btnDelete = keyboardView.findViewById(R.id.buttonCross);
        btnDelete.setOnClickListener(new BackspaceListener(this));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setContentView(keyboardView);
    }

    //显示键盘
    public final void showKeyboard() {
        // Does nothing while the popup is already showing or when there is no anchor, so repeated
        // calls do not reshuffle a keypad that is already visible.
        if (!isShowing()) {
            if (anchorView != null) {
                if (keyboardView != null) {
                    if (!shuffled) {
                        //按顺序显示数字键
                        for (int i = 0; i < buttonIds.length; i++) {
                            Button button = keyboardView.findViewById(buttonIds[i]);
                            // Button i shows digit i when shuffling is off.
                            button.setText("" + i);
                        }
                    } else {
                        //每次显示，都重新打乱数字键
                        digitOrder.clear();
                        Random random = new Random();
                        // Draws digits from 0 to 9 and keeps only unseen ones until all ten are
                        // collected, which gives a permutation such as 3, 0, 7 and so on;
                        // duplicate draws are simply retried.
                        while (digitOrder.size() < buttonIds.length) {
                            int digit = random.nextInt(buttonIds.length);
                            if (!digitOrder.contains(digit)) {
                                digitOrder.add(digit);
                            }
                        }
                        for (int j = 0; j < buttonIds.length; j++) {
                            Button button = keyboardView.findViewById(buttonIds[j]);
                            button.setText("" + digitOrder.get(j));
                        }
                    }
                }
                // Gravity.BOTTOM with zero offsets places the full-width keypad at the bottom of
                // the window that holds the anchor.
                showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            }
        }
    }



}
