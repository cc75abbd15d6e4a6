/*
 * Replacement for ctetin's ExpandableTextView, written from this app's calls (setContent(text),
 * bind(item)): a TextView that shows its content cut to 4 lines with "...展开" when it is longer;
 * tapping "展开" shows all of it followed by "收起", which contracts it again. A bound item keeps
 * the state across list rebinds. The app's shrunk build names the bound item type
 * app.model.StatusHolder (with app.model.kind.ExpandState). Inflatable from XML (the library's XML
 * attributes are not read).
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.model.StatusHolder;
import app.model.kind.ExpandState;

public class ExpandableTextView extends AppCompatTextView {
    private static final int LIMIT_LINES = 4;
    private static final String EXPAND = "展开";
    private static final String CONTRACT = "收起";
    private static final String ELLIPSIS = "...";
    private static final int LINK_COLOR = Color.parseColor("#00BBC7");

    private String content;
    private boolean expanded;
    private StatusHolder model;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Binds the item whose expanded state this view shows and records. */
    public void bind(StatusHolder item) {
        model = item;
    }

    public void setContent(String text) {
        content = text == null ? "" : text;
        expanded = model != null && model.getStatus() == ExpandState.STATUS_EXPAND;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (content != null && w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(content);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        if (layout.getLineCount() <= LIMIT_LINES) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(content).append(' ');
            appendToggle(text, CONTRACT);
        } else {
            int end = layout.getLineEnd(LIMIT_LINES - 1);
            float room = paint.measureText(ELLIPSIS + EXPAND) + paint.measureText(" ");
            float lineWidth = layout.getLineWidth(LIMIT_LINES - 1);
            int lineStart = layout.getLineStart(LIMIT_LINES - 1);
            while (end > lineStart && (lineWidth + room > width || Character.isWhitespace(content.charAt(end - 1)))) {
                end--;
                lineWidth = paint.measureText(content, lineStart, end);
            }
            text.append(content, 0, end).append(ELLIPSIS);
            appendToggle(text, EXPAND);
        }
        setText(text);
    }

    private void appendToggle(SpannableStringBuilder text, String label) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                if (model != null) {
                    model.setStatus(expanded ? ExpandState.STATUS_EXPAND : ExpandState.STATUS_CONTRACT);
                }
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
