/*
 * Shows a modal image notice whose picture comes from a drawable resource id passed to the
 * constructor. A confirm button dismisses it through DismissClickListener. onCreate installs the
 * view, wraps and centers the window, blocks cancel on outside touch and applies a strong dim
 * behind it. The checkbox from the layout is kept in a public field.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galsavel.gameapp.R;

public final class TransactionSellDialog extends Dialog {

    public View contentView;
    public CheckBox checkBox;

    /**
     * Creates a new dialog.
     *     
     */
    public TransactionSellDialog(@NonNull Context context, int resId) {
        super(context, R.style.MillionDialogStyle);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_transaction_sell_layout, null);
        this.checkBox = contentView.findViewById(R.id.check_box);
        ImageView imageView = contentView.findViewById(R.id.iv_content);
        TextView confirmButton = contentView.findViewById(R.id.tv_ikonw);
        // resId must name a drawable resource; the image is set once, at construction.
        imageView.setImageResource(resId);
        confirmButton.setOnClickListener(new DismissClickListener(this));

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // translucent navigation bar
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        this.setContentView(this.contentView);
        android.view.WindowManager.LayoutParams attributes;
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowAttributes = window.getAttributes();
            if (windowAttributes != null) {
                attributes = windowAttributes;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                // Gravity 17 is Gravity.CENTER.
                attributes.gravity = 17;
            }


        }
        // Outside touches do not close the dialog, so the confirm button or the back key ends it.
        this.setCanceledOnTouchOutside(false);
        attributes = this.getWindow().getAttributes();
        // A dim of 0.8 takes effect through setAttributes plus FLAG_DIM_BEHIND, darker than the
        // 0.5 used by EarnDetailDialog.
        attributes.dimAmount = 0.8F;
        this.getWindow().setAttributes(attributes);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
