package attr;

import com.galsavel.gameapp.R;

/**
 * Attribute arrays that custom views pass to obtainStyledAttributes and then read by index.
 */
public final class Styleables {

    /**
     * com.android.widget.LoadingView: index 0 is the color (lv_color), index 1 the size (lv_size).
     */
    public static final int[] LOADING_VIEW = R.styleable.LoadingView;

    private Styleables() {
    }
}
