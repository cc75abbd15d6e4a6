/*
 * Contract for objects that store and expose an ExpandState status.
 */
package app.model;

import app.model.kind.ExpandState;

public interface StatusHolder {
    void setStatus(ExpandState status);
    ExpandState getStatus();
}
