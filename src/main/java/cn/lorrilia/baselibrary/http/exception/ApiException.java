package cn.lorrilia.baselibrary.http.exception;

/**
 * A failed HttpRequest: the server's error message, or the cause of a network failure.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
