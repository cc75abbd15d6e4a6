package com.galsavel.gameapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of the mine, profile and money-card screens.
 */
public class CustomCircleImageView extends CircleImageView {

    public CustomCircleImageView(Context context) {
        super(context);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
