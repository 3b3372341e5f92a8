/*
 * Holds the notification value that tells running tasks to cancel.
 */
package com.ralrito.flbd.comm.task;

/**
 * 任务通知的状态值：GenericTask.update收到CANCEL_ALL时取消正在运行的任务
 */
public class TaskManager {
	public static final int CANCEL_ALL = 1;
}
