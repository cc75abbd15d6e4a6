/*
 * Integer codes 1 to 3 that name which kind of web page to open.
 */
package com.galsavel.gameapp.ui.activity.web;

public interface WebType {
    int ZERO_PLAY = 1;
    int FREE_GM = 2;
    int COUPON_CENTER = 3;

}
