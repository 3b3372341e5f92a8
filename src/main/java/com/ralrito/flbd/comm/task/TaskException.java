/*
 * Unchecked, so methods can throw it without declaring it; it carries an optional message.
 */
package com.ralrito.flbd.comm.task;

/**
 * 任务执行异常的基类，不受检查，子类表示本地、服务器端错误或取消
 */
public class TaskException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public TaskException() {

	}

	public TaskException(String detailMessage) {
		super(detailMessage);
	}
}
