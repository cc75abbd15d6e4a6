/*
 * Click listener that passes an ExpandTextView's expandText to ExpandTextView.applyExpandText and
 * then passes the view's closeText back to setCloseText, in that order, on each click.
 */
package widget;

import android.view.View;

import com.galsavel.gameapp.ui.views.ExpandTextView;

public final class ExpandToggleListener implements View.OnClickListener {

    public final ExpandTextView textView;

    public ExpandToggleListener(ExpandTextView expandTextView) {

        this.textView = expandTextView;
    }

    @Override
    public final void onClick(View view) {

        ExpandTextView expandTextView = this.textView;
        ExpandTextView.applyExpandText(expandTextView, expandTextView.expandText);
        ExpandTextView expandTextView2 = this.textView;
        expandTextView2.setCloseText(expandTextView2.closeText);
    }
}
