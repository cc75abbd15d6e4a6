/*
 * Clickable text span that forwards clicks to its listener and draws its text in colorRes,
 * colorAccent unless changed, at 16dp with no underline.
 */
package widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galsavel.gameapp.R;

public final class LinkSpan extends ClickableSpan {
    public View.OnClickListener listener;
    public Context context;
    public int colorRes;

    public LinkSpan(Context context, View.OnClickListener listener) {
        this.listener = listener;
        this.context = context;
        this.colorRes = R.color.colorAccent;
    }

    @Override
    public final void onClick(View widget) {
        // With a null listener, a click does nothing.
        if (this.listener != null) {
            this.listener.onClick(widget);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The color is resolved on every draw, so a changed colorRes shows on the next redraw.
        ds.setColor(this.context.getResources().getColor(this.colorRes));
        // 16dp converted to pixels
        ds.setTextSize((float) ((int) ((Resources.getSystem().getDisplayMetrics().density * 16.0f) + 0.5f)));
        ds.setUnderlineText(false);
    }
}
