package callback;

/**
 * Told when a download changes, so the screen can refresh its download red dot.
 */
public interface RedDotListener {
    void onRedDot();
}
