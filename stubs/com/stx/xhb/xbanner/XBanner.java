/*
 * Replacement for XBanner (com.stx.xhb), written from this app's calls: a ViewPager of banner
 * items. Each page is the item layout given to setBannerData (an ImageView when none is given),
 * filled through the XBannerAdapter's loadBanner(banner, item, view, position); a tap on a page
 * goes to the OnItemClickListener. startAutoPlay() turns the pages every setAutoPalyTime ms
 * (5 s by default) with a Handler; stopAutoPlay() stops it. Inflatable from XML (the library's
 * XML attributes are not read).
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike XBanner, draws no page indicator or tip text, and auto-play keeps running while a finger
 * is on the pages instead of pausing for the touch.
 */
public class XBanner extends RelativeLayout {
    /** Fills one page's view with its item. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Told of a tap on a page. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final List<Object> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int itemLayout;
    private XBannerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private int autoPlayTime = 5000;
    private boolean autoPlaying;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (autoPlaying && items.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
                handler.postDelayed(this, autoPlayTime);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new BannerPagerAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Items shown in pages of the given layout. */
    public void setBannerData(int layoutResId, List<?> models) {
        itemLayout = layoutResId;
        items.clear();
        if (models != null) {
            items.addAll(models);
        }
        refresh();
    }

    /** Items shown in plain ImageView pages. */
    public void setBannerData(List<?> models) {
        setBannerData(0, models);
    }

    public void loadImage(XBannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        refresh();
    }

    public void setBannerCurrentItem(int position) {
        if (position >= 0 && position < items.size()) {
            pager.setCurrentItem(position, false);
        }
    }

    public void setAutoPalyTime(int millis) {
        autoPlayTime = millis;
    }

    /** Only Transformer.Default exists: pages slide without an extra transform. */
    public void setPageTransformer(Transformer pageTransformer) {
        // The argument is ignored and any transformer on the pager is cleared, whereas XBanner
        // applies the chosen transformer.
        pager.setPageTransformer(false, null);
    }

    public void startAutoPlay() {
        stopAutoPlay();
        autoPlaying = true;
        handler.postDelayed(autoPlay, autoPlayTime);
    }

    public void stopAutoPlay() {
        autoPlaying = false;
        handler.removeCallbacks(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlaying) {
            handler.removeCallbacks(autoPlay);
            handler.postDelayed(autoPlay, autoPlayTime);
        }
    }

    private void refresh() {
        PagerAdapter pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private final class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final View page;
            if (itemLayout != 0) {
                page = LayoutInflater.from(getContext()).inflate(itemLayout, container, false);
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                page = image;
            }
            final Object model = items.get(position);
            if (itemClickListener != null) {
                page.setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        itemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                });
            }
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, model, page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
