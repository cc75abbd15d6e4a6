/*
 * Single-method contract for objects that need an explicit initialization call.
 */
package app.callbacks;

public interface Initializable {
    void initialize();
}
