/*
 * Base activity whose final onCreate blocks screenshots and asks for dark status-bar icons in
 * three ways. It first sets two vendor-specific window flags by reflection, with each failure
 * swallowed. It then sets the standard light-status-bar flag and colours the bar from
 * statusBarColor. Only after that does it inflate getLayoutRes() and call initView then initData.
 * Resume and pause are reported to the Umeng MobclickAgent analytics SDK.
 */
package com.galsavel.gameapp.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.galsavel.gameapp.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.util2.CommonUtils;

public abstract class CommonBaseActivity extends FragmentActivity {

    public abstract int getLayoutRes();

    public abstract void initView();

    public abstract void initData();

    /**
     * A color resource id, not a color value; it is read once in onCreate, so a subclass must
     * assign it in its own field initializer or constructor.
     */
    public int statusBarColor = R.color.gray;

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // 设置状态栏颜色
        int color = statusBarColor;
        {
            if (getWindow() != null) {
                Window window = getWindow();
                Class<? extends Window> clazz = window.getClass();
                // On devices without the vendor window class or method, the reflection throws and
                // the catch skips this step.
                try {
                    int darkModeFlag = 0;
                    Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    darkModeFlag = field.getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    // MIUI 状态栏深色图标
                    extraFlagField.invoke(getWindow(), darkModeFlag, darkModeFlag);
                } catch (Exception ignored) {
                }
            }
            if (getWindow() != null) {
                // 魅族 状态栏深色图标
                try {
                    final WindowManager.LayoutParams lp = getWindow().getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // getInt(null) works because the flag is a static field, while meizuFlags is
                    // read from the lp instance.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    // OR-ing in the bit keeps any vendor flags already set on the window.
                    value |= bit;
                    meizuFlags.setInt(lp, value);
                    // Writing the modified attributes back is what applies the new flag to the
                    // window.
                    getWindow().setAttributes(lp);
                } catch (final Exception e) {
                }
            }
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // getResources().getColor resolves the resource id held in statusBarColor into the
            // actual color.
            getWindow().setStatusBarColor(getResources().getColor(color));
            setContentView(getLayoutRes());

            initView();
            initData();
        }
    }

    public final void showMessage() {
        // The text is a fixed literal, so the emptiness check always passes and the toast is
        // always shown.
        String message = "领取失败";
        if (!message.toString().isEmpty()) {
            CommonUtils.showToast(message.toString());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called in matching pairs so the analytics SDK can
        // measure each visit.
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
