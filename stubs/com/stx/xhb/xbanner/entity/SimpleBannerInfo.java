/*
 * Replacement for XBanner's SimpleBannerInfo: a banner item that can name its image (the app's
 * item adapters load the images themselves).
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
