package app.model2;

/**
 * Posted on the event bus after a comment or a reply was published; the comment lists reload.
 */
public final class CommentPublishedEvent {
}
