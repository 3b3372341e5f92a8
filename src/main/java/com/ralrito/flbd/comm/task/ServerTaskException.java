/*
 * Signals a server-side failure; SimpleTask turns it into SERVERERROR status.
 */
package com.ralrito.flbd.comm.task;

/**
 * 表示服务端所发生的异常情况
 * 
 */
public class ServerTaskException extends TaskException {
	private static final long serialVersionUID = -5004085070190972915L;

	public ServerTaskException() {

	}

	public ServerTaskException(String detailMessage) {
		super(detailMessage);
	}
}
