package com.ralrito.flbd.comm.http;

/**
 * A failed request: the message to show and its error code (see MCallBack).
 */
public class BaseException extends Exception {
    private final int code;

    public BaseException(String message, int code) {
        super(message);
        this.code = code;
    }

    public BaseException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
