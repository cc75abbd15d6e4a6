package com.galsavel.gameapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.galsavel.gameapp.R;

public class TransactionSellDialog extends Dialog {
	private View view;
	/**
	 * Kept as a field so a listener can be attached after construction.
	 */
	private CheckBox check_box;
	
	public TransactionSellDialog(final Context context, int themeResId, String service_type, int image) {
		super(context, R.style.MillionDialogStyle);
		view= LayoutInflater.from(context).inflate(R.layout.dialog_transaction_sell_layout, null);
		check_box = view.findViewById(R.id.check_box);
		ImageView iv_content = view.findViewById(R.id.iv_content);
		// image must be a drawable resource id.
		iv_content.setImageResource(image);
		view.findViewById(R.id.tv_ikonw).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On Lollipop and later the status bar is transparent and the navigation bar translucent;
		// on KitKat both bars are translucent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				this.getWindow().setStatusBarColor(Color.TRANSPARENT);
				this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			} else {
				this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			}
		}
		setContentView(view);
		Window window = this.getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			if (params != null) {
				params.height = WindowManager.LayoutParams.WRAP_CONTENT;
				params.width = WindowManager.LayoutParams.WRAP_CONTENT;
				params.gravity = Gravity.CENTER;
			}

		}
		setCanceledOnTouchOutside(false);

		WindowManager.LayoutParams windowParams = getWindow().getAttributes();
		// 0.8 darkens the content behind the dialog strongly; FLAG_DIM_BEHIND below enables the
		// dim.
		windowParams.dimAmount = 0.8f;   //背景灰色
		getWindow().setAttributes(windowParams);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/**
	 * Works any time after construction, since the checkbox is bound in the constructor.
	 */
	public void setCheckBoxListener(CompoundButton.OnCheckedChangeListener listener) {
		check_box.setOnCheckedChangeListener(listener);
	}
}
