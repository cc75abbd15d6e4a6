/*
 * An EditText that moves the caret to the end of the text whenever the selection collapses to a
 * single point. Ranged selections are left alone, so text can still be selected.
 */
package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.galsavel.gameapp.R;

/**
 * 光标未选中文本时始终停留在文本末尾的 EditText
 */

public class EdittextSelectionChanged extends AppCompatEditText {

    public EdittextSelectionChanged(Context context) {
        this(context, null);
    }

    public EdittextSelectionChanged(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public EdittextSelectionChanged(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 设置光标初始位置在文本末尾
        setSelection(getText().length());

    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // For example, with text "abc", a tap at position 1 reports (1, 1) and the caret moves to
        // 3. A selection from 0 to 2 is kept.
        if (selStart == selEnd) {
            // Null text falls back to position 0.
            if (getText() == null) {
                setSelection(0);
            } else {
                setSelection(getText().length());
            }
        }
    }
}
