package app.callbacks;

/**
 * Marks the object that moves a refresh layout's header and content by the drag offset.
 */
public interface ScrollHeaderListener {
}
