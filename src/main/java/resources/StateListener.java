/*
 * Receives integer state changes and a request to reset.
 */
package resources;

public interface StateListener {
    void setState(int state);

    void reset();
}
