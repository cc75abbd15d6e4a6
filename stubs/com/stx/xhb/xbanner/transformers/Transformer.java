/*
 * Replacement for XBanner's page transition effects: only the one this app uses, Default (pages
 * slide without an extra transform).
 */
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
