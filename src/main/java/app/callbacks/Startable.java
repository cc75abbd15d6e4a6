/*
 * Single-method contract for components that can be started on demand.
 */
package app.callbacks;

public interface Startable {
    void start();
}
