package res;

import com.galsavel.gameapp.R;

/**
 * Attribute arrays read by index in obtainStyledAttributes.
 */
public final class Styleable {

    /**
     * CustomPasswordInputView: 0 border color, 1 border width, 2 line width, 3 max length, 4 dot
     * radius, 5 dot color, 6 corner radius, 7 frame color.
     */
    public static final int[] PasswordInputView = R.styleable.PasswordInputView;

    private Styleable() {
    }
}
