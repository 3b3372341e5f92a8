package com.ralrito.flbd.comm.http.res;

/**
 * Body of every server answer. error "e1" is success (HttpCallUtil hands on codeValue when it is
 * non-empty, else data), "e3" means logged out, any other value is a business error shown as msg.
 */
public class BaseResponse<T> {
    private String error;
    private String msg;
    private String codeValue;
    private T data;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public T getData() {
        return data;
    }
}
