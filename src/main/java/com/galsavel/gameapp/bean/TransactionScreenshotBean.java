package com.galsavel.gameapp.bean;

import android.graphics.Bitmap;

/**
 * One screenshot of a trade listing: its address and the picture.
 */
public class TransactionScreenshotBean {
    public String url;
    public Bitmap bitmap;

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
