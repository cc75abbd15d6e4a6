/*
 * Manages one floating entry view that is added straight to an activity's window manager near the
 * bottom-right of the screen. Tapping it opens FunctionGatherActivity and records event 21 through
 * DaDianUtils. Callers take the shared instance from getInstance, call init with an activity, and
 * then call load, which inflates and attaches the view and leaves it hidden. show and hide only
 * toggle its visibility. cancel detaches the view, and remove detaches it and also clears the
 * shared instance, so the next getInstance call builds a fresh object.
 */
package com.galsavel.gameapp.ui.dialog;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.activity.home.FunctionGatherActivity;
import com.galsavel.gameapp.uitls.DaDianUtils;
import com.galsavel.gameapp.uitls.LogUtils;
import com.galsavel.gameapp.uitls.shadow.ActivityUtils;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;

public class FunctionGatherFloat {
	public Activity activity;

	/**
	 * Shared instance handed out by getInstance; remove sets it back to null.
	 */
	public static FunctionGatherFloat actFloat;

	private int sw;
	private int sh;

	public int width = 0;
	public int height = 0;

	private WindowManager manager;
	private WindowManager.LayoutParams wmParams;

	private RelativeLayout mFloatLayout;

	private ImageView mFloatView;
	private float Y;
	private float X;

	/**
	 * Creates the instance lazily on first use, or again after remove has cleared it.
	 */
	public static FunctionGatherFloat getInstance() {

		if (OtherUtils.isEmpty(actFloat)) {
			actFloat = new FunctionGatherFloat();
		}
		return actFloat;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void load() {

		initFloat();

	}

	/**
	 * Detaches the view but keeps the references, so a later load attaches the same layout again.
	 */
	public void cancel() {
		manager.removeViewImmediate(mFloatLayout);
	}


	/**
	 * Any exception from the detach is printed and swallowed, so the fields are only cleared when
	 * the removal succeeds.
	 */
	public void remove() {
		try {
			manager.removeViewImmediate(mFloatLayout);
			mFloatLayout = null;
			manager = null;
			actFloat = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Does nothing unless an instance exists and load has attached a layout; show below uses the
	 * same guard.
	 */
	public void hide() {
		if (OtherUtils.isNotEmpty(actFloat) && OtherUtils.isNotEmpty(manager) && OtherUtils.isNotEmpty(mFloatLayout)) {
			mFloatLayout.setVisibility(View.GONE);
		}
	}

	public void show() {
		if (OtherUtils.isNotEmpty(actFloat) && OtherUtils.isNotEmpty(manager) && OtherUtils.isNotEmpty(mFloatLayout)) {
			mFloatLayout.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Needs init to have been called first, because it reads the activity's window manager and
	 * resources.
	 */
	private void initFloat() {
		manager = activity.getWindowManager();
		/**
		 * 获取当前屏幕高宽
		 * */
		DisplayMetrics DisplayMetrics = activity.getResources().getDisplayMetrics();
		sw = DisplayMetrics.widthPixels;
		sh = DisplayMetrics.heightPixels;
		LogUtils.d("FunctionGatherFloat", "sw:" + sw + "  ------------>" + "sh:" + sh);

		/**
		 * 读取尺寸资源
		 * */
		width = activity.getResources().getDimensionPixelSize(R.dimen.x260);
		height = activity.getResources().getDimensionPixelSize(R.dimen.y272);
		int offsetX = activity.getResources().getDimensionPixelSize(R.dimen.x220);

		/**
		 * 初始化浮动组建
		 * */
		if (OtherUtils.isEmpty(mFloatLayout)) {
			mFloatLayout = (RelativeLayout) View.inflate(activity, R.layout.float_function_gather, null);
		}

		mFloatView = mFloatLayout.findViewById(R.id.function_gather_view);
		ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
		mFloatView.setLayoutParams(lp);

		wmParams = new WindowManager.LayoutParams();
		// An application-level window tied to the activity, so the view floats above its content
		// without an overlay permission.
		wmParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
		wmParams.format = PixelFormat.RGBA_8888;
		// Not focusable, so key input still goes to the activity underneath, and the view may be
		// placed past the screen edges.
		wmParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;
		wmParams.width = width;
		wmParams.height = height;

		// Offsets are measured from the top-left because of the gravity above; for example, with
		// sw 1080, offsetX 220, sh 1920 and height 272, the view sits at x 860, y 1376.
		wmParams.x = sw - offsetX;
		wmParams.y = sh - height * 2;

		// Detaches the reused layout first so a repeated load does not add the same view twice; on
		// the first load it is not attached yet, and the resulting exception is printed and
		// ignored.
		try {
			manager.removeView(mFloatLayout);
		} catch (Exception e) {
			e.printStackTrace();
		}
		manager.addView(mFloatLayout, wmParams);
		// Starts hidden; callers reveal it with show.
		mFloatLayout.setVisibility(View.GONE);
		mFloatLayout.setOnClickListener(v -> {
				// Uses whatever activity init last stored on the shared instance, not necessarily
				// the one that created this view.
				ActivityUtils.startActivity(FunctionGatherFloat.getInstance().activity,  FunctionGatherActivity.class);
				DaDianUtils.setDaDianData(21,"");
		});

	}
}
