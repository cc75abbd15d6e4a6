package resources;

import com.galsavel.gameapp.R;

/**
 * Attribute arrays read by index in obtainStyledAttributes.
 */
public final class Styleable {

    /**
     * FolderTextView: 0 animation duration, 1 collapse drawable, 2 toggle gravity, 3 toggle color,
     * 4 toggle text size, 5 text color, 6 text size, 7 toggle lines, 22 expand drawable, 23 max
     * collapsed lines, 24 collapse text, 25 expand text (8-21 are further FolderTextView attrs).
     */
    public static final int[] ExpandableTextView = R.styleable.FolderTextView;

    private Styleable() {
    }
}
