/*
 * Single-method contract for components that can be stopped on demand.
 */
package app.callbacks;

public interface Stoppable {
    void stop();
}
