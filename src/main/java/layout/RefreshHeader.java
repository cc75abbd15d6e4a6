package layout;

import app.ui.layout.LayoutListener;

/**
 * The header of a pull-to-refresh layout, shown when pulled down to refresh.
 */
public interface RefreshHeader extends LayoutListener {
}
