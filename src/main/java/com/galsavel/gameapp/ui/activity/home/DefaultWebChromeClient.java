/*
 * A WebChromeClient that overrides nothing, so every callback keeps the platform's default
 * handling.
 */
package com.galsavel.gameapp.ui.activity.home;

import android.webkit.WebChromeClient;

public final class DefaultWebChromeClient extends WebChromeClient {
}
