// Stand-in for RxEasyHttp's com.zhouyou.http.exception.ApiException: the error a request reports.
package com.zhouyou.http.exception;

/**
 * A refused or failed request: the backend's non-zero code and msg, or a local failure
 * ({@link #NETWORK_ERROR}, {@link #PARSE_ERROR}, or the HTTP status of a bad reply).
 */
public class ApiException extends Exception {
    public static final int NETWORK_ERROR = -1;
    public static final int PARSE_ERROR = -2;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
