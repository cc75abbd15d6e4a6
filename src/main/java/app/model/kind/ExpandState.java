/*
 * Two constants naming an expanded and a contracted state.
 */
package app.model.kind;

public enum ExpandState {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
