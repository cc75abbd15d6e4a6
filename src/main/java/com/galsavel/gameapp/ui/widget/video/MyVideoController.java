package com.galsavel.gameapp.ui.widget.video;

import android.content.Context;

import com.dueeeke.videoplayer.controller.GestureVideoController;

/**
 * The controller over the game trailer of the game details page; its layers are added by the page.
 */
public class MyVideoController extends GestureVideoController {

    public MyVideoController(Context context) {
        super(context);
    }
}
