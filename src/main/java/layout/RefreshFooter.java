package layout;

import app.ui.layout.BackPressListener;

/**
 * The footer of a pull-to-refresh layout, shown when pulled up to load more. setNoMoreData tells
 * it whether there is no more data.
 */
public interface RefreshFooter extends BackPressListener {
}
