/*
 * Carries a server or IM failure code and message as an unchecked exception, so Rx streams can
 * pass it to their error handlers.
 */
package com.dalretec.torvatix.net;

/**
 * A reply whose code is not 0 (ResponseMapper), or an IM error: the server's code and message.
 */
public class ApiError extends RuntimeException {
    private final int code;
    private final String msg;

    public ApiError(int code, String msg) {
        // Passing msg up makes getMessage() return the same text as getMsg().
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
