/*
 * Animates through a list of views with vertical in and out animations, handing the list to a
 * MarqueeStarter that is posted to run on this view. The current position is kept in curIndex,
 * which getCurView checks against the list bounds.
 */
package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewAnimator;

import com.galsavel.gameapp.R;

import java.util.List;

import widget.MarqueeStarter;

/**
 * 垂直滚动
 */
public class VerticalMarqueeLayout extends ViewAnimator {

    public long intervalMillis = 2000L;
    /**
     * Static, so one handler is shared by every instance.
     */
    public static Handler handler = new Handler();
    public List<View> viewList;
    public int curIndex;

    public VerticalMarqueeLayout(Context context) {
        super(context);
        initAnimations();
    }

    public VerticalMarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    public final void initAnimations() {
        final Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.vertical_marquee_in);
        setInAnimation(in);

        final Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.vertical_marquee_out);
        setOutAnimation(out);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    public View getCurView() {
        if (viewList != null && curIndex >= 0 && curIndex < viewList.size()) {
            return viewList.get(curIndex);
        }
        return null;
    }

    public void setViewList(List<View> viewList) {
        // A null or empty list leaves the earlier list and interval as they were.
        if (viewList == null || viewList.size() == 0) {
            return;
        }
        this.intervalMillis = 2000L;
        this.viewList = viewList;
        MarqueeStarter marqueeStarter = new MarqueeStarter(VerticalMarqueeLayout.this, viewList);

        // Clears every pending callback and message on the shared handler, for all instances,
        // before the new starter is posted.
        handler.removeCallbacksAndMessages(null);
        post(marqueeStarter);
    }

    public int getCurIndex() {
        return curIndex;
    }

}
