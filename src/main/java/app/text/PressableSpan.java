package app.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public abstract class PressableSpan extends ClickableSpan {
    @ColorInt
    public final int normalColor;// word color in normal state.
    @ColorInt
    public final int pressedColor;//word color in pressed state.
    public final boolean underline;//Whether to underline the link text.
    public boolean pressed;//Whether the current span is in a pressed state: true: pressed state false: normal state

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        // super applies the theme link color and underline first; the lines below override both.
        super.updateDrawState(ds);
        // Read on each redraw, so a change to pressed shows only once the text is drawn again.
        int color = pressed ? pressedColor : normalColor;
        ds.setDither(true);
        ds.setAntiAlias(true);
        ds.setColor(color);
        ds.bgColor = Color.TRANSPARENT;
        ds.setUnderlineText(underline);
    }

    public PressableSpan(int normalColor, int pressedColor) {
        this.pressed = false;
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        // This is the only constructor and underline is final, so links are never underlined.
        this.underline = false;
    }
}
