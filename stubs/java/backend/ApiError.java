// Part of the stand-in backend (see BackendServer) that replaces the app's server on this machine.
package backend;

/**
 * A refused request: becomes the reply {"code":code,"msg":message,"data":null}.
 */
public class ApiError extends Exception {
    public static final int FAILED = 1;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_LOGGED_IN = 401;
    public static final int UNKNOWN_CODE = 404;

    public final int code;

    public ApiError(String message) {
        this(FAILED, message);
    }

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
