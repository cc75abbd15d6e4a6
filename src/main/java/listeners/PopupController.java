package listeners;

/**
 * What ViewClickListener's type 0 drives: a popup whose mode decides whether a click reaches it
 * (modes 1 and 3 do), and which then handles the click itself.
 */
public abstract class PopupController {
    public int mode;

    public abstract void handleClick();
}
