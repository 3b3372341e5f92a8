/*
 * Cancellation signal that SimpleTask catches without changing result status.
 */
package com.ralrito.flbd.comm.task;

/**
 * 表示是取消任务时所触发的异常情况
 * 
 */
public class CancelTaskException extends TaskException {
	private static final long serialVersionUID = 5695267501247974424L;
}
