package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import widget.ExpandToggleListener;

/**
 * A text that shows its first lines and the whole text in turn; a tap switches between the two.
 */
public class ExpandTextView extends AppCompatTextView {
    public static final int COLLAPSED_LINES = 3;

    /** The whole text. */
    public CharSequence closeText = "";
    /** True while the whole text is shown. */
    public boolean expandText;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ExpandToggleListener(this));
    }

    /**
     * Switches between the short and the whole text; the next setCloseText shows the new state.
     */
    public static void applyExpandText(ExpandTextView view, boolean expanded) {
        view.expandText = !expanded;
    }

    public void setCloseText(CharSequence text) {
        closeText = text == null ? "" : text;
        if (expandText) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
        setText(closeText);
    }
}
