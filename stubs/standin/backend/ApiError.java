/*
 * Stand-in for the app's backend server (part of standin.backend): an error answer
 * {code, msg, data:[]} raised by a handler, e.g. 1001 for a missing or expired token.
 */
package standin.backend;

final class ApiError extends RuntimeException {
    /** The code of a refused request (bad parameter, wrong password or code, no stock...). */
    static final int FAIL = 400;
    static final int TOKEN_EXPIRED = 1001;
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
