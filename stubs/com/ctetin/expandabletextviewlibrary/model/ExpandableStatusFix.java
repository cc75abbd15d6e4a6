/*
 * Replacement for ctetin ExpandableTextView's ExpandableStatusFix: an item that remembers whether
 * its text is expanded. (The app's shrunk build also names it app.model.StatusHolder, which is the
 * form ExpandableTextView.bind takes.)
 */
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
