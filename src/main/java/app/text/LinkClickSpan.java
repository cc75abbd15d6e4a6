/*
 * A link span whose click does nothing unless its AutoLinkTextView has a click listener; if it has
 * one, the span hands off by that listener's kind. The color arguments go to PressableSpan, which
 * draws the pressed or normal color.
 */
package app.text;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.basis.permission.PermissionPromptDialog;
import com.android.widget.autolink.AutoLinkTextView;
import com.galsavel.gameapp.ui.activity.home.SearchActivity;
import com.galsavel.gameapp.ui.activity.mine.CustomerActivity;

import java.util.Objects;

public final class LinkClickSpan extends PressableSpan {
    public final AutoLinkTextView textView;
    public final AutoLinkItem owner;
    @Override
    public void onClick(@NonNull View widget) {
        // The listener is read at click time, so one set after this span was built is still used.
        AutoLinkClickListener consumer = textView.autoLinkClickListener;
        if (consumer != null) {
            AutoLinkItem link = this.owner;
            String name = link.original;
            app.click.ListenerByKind handler = (app.click.ListenerByKind) consumer;
            // The listener is cast to ListenerByKind without a check; kind 2 runs the dialog's action if
            // set, any other value treats owner as a SearchActivity and opens CustomerActivity.
            switch (handler.kind) {
                case 2: {
                    // If the callback is null, the click does nothing.
                    Runnable action = ((PermissionPromptDialog) handler.owner).onGrantedCallback;
                    if (action != null) {
                        action.run();
                    }
                    break;
                }
                default: {
                    // Throws ClassCastException if the owner is not a SearchActivity; for a null
                    // owner the cast succeeds and requireNonNull throws instead.
                    Context context = (SearchActivity) handler.owner;
                    int initialValue = SearchActivity.DEFAULT_FLAG;
                    Objects.requireNonNull(context);
                    context.startActivity(new Intent(context, CustomerActivity.class));
                    break;
                }
            }
        }
    }
    /**
     * link is the item whose text this span covers, kept as owner.
     */
    public LinkClickSpan(AutoLinkTextView view, int normalColor, int pressedColor, AutoLinkMode mode, AutoLinkItem link) {
        super(normalColor, pressedColor);
        this.textView = view;
        this.owner = link;
    }
}
