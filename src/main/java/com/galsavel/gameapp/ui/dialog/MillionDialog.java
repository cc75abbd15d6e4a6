/*
 * Shows a confirm-and-cancel dialog whose texts and click handlers come from public fields. The
 * layout is inflated in the constructor, but the fields are read only in onCreate. Callers must
 * therefore assign message, showMessage, okText, cancelText and both listeners before the dialog
 * is first shown, because later changes are not applied.
 */
package com.galsavel.gameapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavel.gameapp.R;

public class MillionDialog extends Dialog {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.context)
    public TextView context;
    @BindView(R.id.ok)
    public TextView ok;
    @BindView(R.id.cancel)
    public TextView cancel;

    public View view;
    public String message;
    /**
     * Defaults to true; when false the message view is hidden and message is ignored.
     */
    public boolean showMessage = true;
    public View.OnClickListener okListener;
    public View.OnClickListener cancelListener;
    public String okText;
    public String cancelText;

    public MillionDialog(Context context) {
        super(context, R.style.MillionDialogStyle);
        view = View.inflate(context, R.layout.dialog_million, null);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(view);
        // Binding comes after setContentView so the views are already in the window when they are
        // looked up.
        ButterKnife.bind(this);
        // The title view is always hidden.
        title.setVisibility(View.GONE);
        if (showMessage) {
            // Inside this method, context is the TextView field, not a Context.
            context.setText(message);
            context.setVisibility(View.VISIBLE);
        } else {
            context.setVisibility(View.GONE);
        }
        // Null or empty texts keep the button labels from the layout.
        if (okText != null && !okText.equals("")) {
            ok.setText(okText);
        }
        if (cancelText != null && !cancelText.equals("")) {
            cancel.setText(cancelText);
        }
        // A null listener is accepted and leaves the button with no handler.
        ok.setOnClickListener(okListener);
        cancel.setOnClickListener(cancelListener);
    }


}
