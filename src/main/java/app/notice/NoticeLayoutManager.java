/*
 * Vertical, non-reversed linear layout manager (orientation 1 is VERTICAL) that always reports
 * vertical scrolling as allowed.
 */
package app.notice;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoticeLayoutManager extends LinearLayoutManager {


    public NoticeLayoutManager(Context context) {
      super(context, 1, false);
    }

    @Override
    public final boolean canScrollVertically() {
      return true;
    }
  }
