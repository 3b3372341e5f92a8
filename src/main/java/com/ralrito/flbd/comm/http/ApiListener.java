/*
 * Hooks a caller implements to hear about one request's start, the kinds of outcome, cancellation,
 * logout and end.
 */
package com.ralrito.flbd.comm.http;

public interface ApiListener<T> {
    public void loginOut();
    public void netError();
    public void doBefore();
    public void doSuccess(T result);
    public void doServerError(BaseException e);
    public void doBusinessError(String result);
    public void doAfter();
    public void doCancel();
}
