package dispatch;

/**
 * A dispatched task as OrderHelper.resumeCancellableWith reads it: takeState gives the task's
 * final state once, exceptionOf the failure that state holds (or null), successValue its value.
 */
public interface CoroutineState {
    Object takeState();

    Throwable exceptionOf(Object state);

    Object successValue(Object state);
}
