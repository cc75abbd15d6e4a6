package app.cache;

/**
 * The listener VKeyIdHelper keeps for the device id it supplies. Nothing in the app reads it yet,
 * so it asks for no method.
 */
public interface IdCallback {
}
