/*
 * A horizontal bar built in code with three children in fixed order: a navigation icon, a title,
 * and a menu icon. The title has weight 1, so it fills the width the icons leave. The constructor
 * sets padding and builds the children, and each public setter null-checks and updates one child,
 * then relayouts or redraws where needed. On a configuration change the top padding is recomputed
 * so that, in portrait, the bar sits below the status bar.
 */
package com.galsavel.gameapp.pay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.galsavel.gameapp.R;

import java.lang.reflect.Field;

public class MaterialToolBar extends LinearLayout {

    /**
     * Generated once when the class loads, so every toolbar instance uses the same three child
     * IDs.
     */
    public static final int titleViewId = View.generateViewId();
    public static final int navigationViewId = View.generateViewId();
    public static final int menuViewId = View.generateViewId();

    public ImageView navigationView;
    public TextView titleView;
    public ImageView menuView;

    /**
     * These defaults are read only while the children are built in the constructor. Later changes
     * must go through the setters to reach the views.
     */
    public boolean titleCentered = true;
    public int titleGravity = Gravity.CENTER;
    public int titleColor = Color.BLACK;

    /**
     * Raw pixels, not dp; 68 px is applied directly as the icon's width and height.
     */
    public int navigationIconSize = 68;
    public int menuIconSize = 68;

    public MaterialToolBar(Context context) {
        this(context, null);
    }

    public MaterialToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // 4 dp converted to pixels and rounded, e.g. density 2.75 gives 11.0 + 0.5, truncated to
        // 11 px.
        final int padding = (int) (context.getResources().getDisplayMetrics().density * 4 + 0.5);
        setPaddingRelative(padding, padding, padding, padding);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The call order fixes the child order from start to end: navigation, title, menu.
        setNavigationView(context);
        setTitleView(context);
        setMenuView(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        final Context context = getContext();
        int top = 0;
        if (portrait) {
            // 竖屏时顶部留出状态栏高度
            if (android.os.Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    top = context.getResources().getDimensionPixelSize(resourceId);
                }
            } else {
                try {
                    // Other devices read the status bar id from the internal R$dimen class by
                    // reflection. Any failure is swallowed and top stays 0, so the bar has no top
                    // padding.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    String resourceId = field.get(obj).toString();
                    final int rid = Integer.parseInt(resourceId);
                    if (rid > 0) {
                        top = context.getResources().getDimensionPixelSize(rid);
                    }
                } catch (Exception e) {
                    // do nothing
                }
            }
        } else {
            // In landscape the top padding goes back to the constructor's 4 dp.
            top = (int) (context.getResources().getDisplayMetrics().density * 4 + 0.5);
        }
        // Only the top padding changes; start, end and bottom keep their current values.
        setPaddingRelative(getPaddingStart(), top, getPaddingEnd(), getPaddingBottom());
    }

    public void setNavigationIcon(Drawable drawable) {
        if (navigationView != null) {
            navigationView.setImageDrawable(drawable);
        }
    }

    public void setNavigationIconTint(@ColorInt int color) {
        if (navigationView != null) {
            navigationView.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    public void setNavigationOnClickListener(View.OnClickListener onClickListener) {
        if (navigationView != null) {
            // The wrapper lets a null listener be passed; clicks are then ignored instead of
            // failing.
            navigationView.setOnClickListener(new NavigationClickListener(onClickListener));
        }
    }

    public void setNavigationVisibility(int visibility) {
        if (navigationView != null) {
            navigationView.setVisibility(visibility);
        }
    }

    /**
     * Takes pixels. It updates both the stored field and the live layout params so that the two
     * stay in agreement.
     */
    public void setNavigationIconSize(int size) {
        this.navigationIconSize = size;
        if (navigationView != null) {
            final LayoutParams lp = (LayoutParams) navigationView.getLayoutParams();
            lp.width = size;
            lp.height = size;
            navigationView.setLayoutParams(lp);
        }
        invalidate();
    }

    public void setTitle(CharSequence charSequence) {
        if (titleView != null) {
            titleView.setText(charSequence);
        }
    }

    public void setTitleColor(@ColorInt int color) {
        this.titleColor = color;
        if (titleView != null) {
            titleView.setTextColor(color);
        }
        invalidate();
    }

    public void setTitleSize(float size) {
        if (titleView != null) {
            // Title size is in dp units, unlike the icon sizes, which are in raw pixels.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            requestLayout();
        }
    }

    public void setTitleStyle(int style) {
        if (titleView != null) {
            // style is a Typeface style constant such as Typeface.BOLD, applied to the default
            // font family.
            titleView.setTypeface(Typeface.defaultFromStyle(style));
        }
    }

    public void setTitleCentered(boolean titleCentered) {
        // It acts only when the value changes. true centers the text; false keeps it vertically
        // centered and aligned to the start.
        if (this.titleCentered != titleCentered) {
            this.titleCentered = titleCentered;
            if (titleView != null) {
                titleView.setGravity(titleCentered ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            }
            requestLayout();
        }
    }

    private void setNavigationView(Context context) {
        this.navigationView = new ImageView(context);
        navigationView.setId(navigationViewId);
        // Padding is 10 raw pixels, while the margin below is 10 dp; at density 2, for example,
        // that margin is 20 px.
        final int padding = 10;
        navigationView.setPadding(padding, padding, padding, padding);
        navigationView.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        navigationView.setImageResource(R.drawable.yc_svg_back);
        final int margin = (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5);
        final LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        lp.width = navigationIconSize;
        lp.height = navigationIconSize;
        addView(navigationView, lp);
    }

    private void setMenuView(Context context) {
        this.menuView = new ImageView(context);
        menuView.setId(menuViewId);
        final int padding = 10;
        menuView.setPadding(padding, padding, padding, padding);
        // Tinted near-white, and no image is set here, so the menu slot shows nothing but still
        // takes its size and margins.
        menuView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#F9F9F9")));
        final int margin = (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5);
        final LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        lp.width = menuIconSize;
        lp.height = menuIconSize;
        addView(menuView, lp);
    }

    private void setTitleView(Context context) {
        this.titleView = new TextView(context);
        titleView.setId(titleViewId);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        titleView.setGravity(titleCentered ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        // MATCH_PARENT together with weight 1 in the horizontal layout makes the title take all
        // the width the two icons leave.
        final LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = this.titleGravity;
        lp.weight = 1f;
        addView(titleView, lp);
    }
}
