/*
 * Replacement for ctetin ExpandableTextView's StatusType: whether an item's text is shown expanded
 * or contracted. (The app's shrunk build also names it app.model.kind.ExpandState.)
 */
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
