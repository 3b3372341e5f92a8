/*
 * Signals a client-side task failure and can pass an optional detail message to TaskException.
 */
package com.ralrito.flbd.comm.task;

/**
 * 本地客户端发生错误时触发的异常类型，故本地错误表示是因为操作异常或者是用户错误引起的
 * 
 */
public class LocalTaskException extends TaskException {
	private static final long serialVersionUID = 7551253997637252621L;

	public LocalTaskException() {

	}

	public LocalTaskException(String detailMessage) {
		super(detailMessage);
	}
}
