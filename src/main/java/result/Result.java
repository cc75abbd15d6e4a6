package result;

import java.io.Serializable;

/**
 * The result of a computation as OrderHelper passes it around: the value itself on success, a
 * ResultFailure holding the exception otherwise (the shape of kotlin.Result).
 */
public final class Result {

    private Result() {
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Throwable exceptionOrNull_impl(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }

    public static final class ResultFailure implements Serializable {
        public final Throwable exception;

        public ResultFailure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
