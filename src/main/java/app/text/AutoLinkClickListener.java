package app.text;

/**
 * Receives clicks on the links of an AutoLinkTextView; LinkClickSpan dispatches them by the
 * listener's kind.
 */
public interface AutoLinkClickListener {
}
