/*
 * Mutable pair of a display string and an arbitrary attached object.
 */
package app.model2;

public final class KeyValueHolder {
    public String text;
    public Object tag;
}
