/*
 * Plain checked exception carrying a message or a cause, with the usual stack capture.
 */
package app.util.error;

public final class MessageException extends Exception {
    public MessageException() {
    }

    public MessageException(String str) {
        super(str);
    }

    public MessageException(Throwable th) {
        super(th);
    }
}
