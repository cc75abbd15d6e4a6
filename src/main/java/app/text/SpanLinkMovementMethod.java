/*
 * Tracks which PressableSpan a finger is on, so that span draws its pressed color, and lets it be
 * clicked on release. On DOWN the method finds the span, marks it pressed and selects its text. On
 * MOVE it clears the press once the finger leaves that span. On any other action it hands the
 * event to LinkMovementMethod only if a span is still active, then resets. activeSpan is the state
 * these calls share.
 */
package app.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SpanLinkMovementMethod extends LinkMovementMethod {
    @Nullable
    public PressableSpan activeSpan = null;//当前按下的span

    //根据事件获取连接的span
    @Nullable
    public final PressableSpan findSpan(@NonNull TextView textView, @NonNull Spannable buffer, @NonNull MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Turns view coordinates into layout coordinates by subtracting padding and adding scroll;
        // a touch at x=50 with padding start 16 and no scroll maps to x=34.
        x -= (float) textView.getTotalPaddingStart();
        y -= (float) textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();
        Layout layout = textView.getLayout();
        // A touch below the text or past a line's end resolves to the nearest line and offset, so
        // it can still hit a span there.
        int line = layout.getLineForVertical((int) y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // Asking with an equal start and end returns spans that touch that offset, and only the
        // first is used where spans overlap.
        PressableSpan[] spans = buffer.getSpans(offset, offset, PressableSpan.class);
        boolean found = false;
        if (spans != null) {
            if (spans.length > 0) {
                found = true;
            }
        }
        return found ? spans[0] : null;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, @NonNull MotionEvent event) {
        int action = event.getAction();
        // 0 is ACTION_DOWN and 2 is ACTION_MOVE; every other action, UP and CANCEL included, goes
        // to the release branch.
        if (action != 0) {
            PressableSpan span;
            if (action != 2) {
                span = this.activeSpan;
                if (span != null) {
                    span.pressed = false;
                    // On UP, passing the event on lets LinkMovementMethod perform the click. After
                    // a move off the span activeSpan is already null, so no click happens.
                    super.onTouchEvent(widget, buffer, event);
                }
                this.activeSpan = null;
                Selection.removeSelection(buffer);
            } else {
                span = this.findSpan(widget, buffer, event);
                boolean same = span == this.activeSpan;
                // Moving onto a different span does not press it; only a new DOWN sets activeSpan.
                if (!same && this.activeSpan != null) {
                    this.activeSpan.pressed = false;
                    this.activeSpan = null;
                    Selection.removeSelection(buffer);
                }
            }
        } else {
            this.activeSpan = this.findSpan(widget, buffer, event);
            if (this.activeSpan != null) {
                this.activeSpan.pressed = true;
                Selection.setSelection(buffer, buffer.getSpanStart(this.activeSpan), buffer.getSpanEnd(this.activeSpan));
            }
        }
        // Reports every event as handled, whether or not a span was hit.
        return true;
    }

}
