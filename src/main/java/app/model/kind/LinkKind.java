/*
 * Three constants labelling link, mention and self kinds.
 */
package app.model.kind;

public enum LinkKind {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
