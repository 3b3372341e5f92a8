/*
 * Splits the single onPostExecute callback into success and error callbacks based on the result
 * status and item, and leaves the other lifecycle callbacks as no-ops.
 */
package com.ralrito.flbd.comm.task;

public abstract class TaskListenerAdapter implements TaskListener {

	/**
	 * 该方法实现了TaskListener处理异常类型的扩展
	 */
	@Override
	public void onPostExecute(GenericTask task, TaskResult taskResult, Object tag) {
		TaskResult.Status status = taskResult.getStatus();
		Integer errorCode = taskResult.getItem().getErrorCode();
		String errorMsg = taskResult.getItem().getErrorMessage();
		// A SUCCESS status with an error code in the item still counts as a local error, so
		// results can report business failures without changing the status.
		if (status == TaskResult.Status.SUCCESS) {
			if (errorCode != null) {
				onLocalError(errorCode, errorMsg, tag);
			} else {
				onSuccess(taskResult.getItem(), tag);
			}
		} else {
			// Returning false from onError suppresses the status-specific handlers.
			if (onError(taskResult, tag)) {
				if (status == TaskResult.Status.NETERROR) {
					onNetworkError(tag);
				} else if (status == TaskResult.Status.SERVERERROR) {
					onServerError(tag);
				} else if (status == TaskResult.Status.LOCALERROR) {
					// errorCode and errorMsg may be null here, as in the fresh item GenericTask
					// creates on failure.
					onLocalError(errorCode, errorMsg, tag);
				}
			}
		}

	}

	@Override
	public void onCancelled(GenericTask task, Object tag) {

	}

	@Override
	public abstract String getName(Object tag);

	@Override
	public void onPreExecute(GenericTask task, Object tag) {

	}

	@Override
	public void onProgressUpdate(GenericTask task, Object result, Object tag) {

	}

	/**
	 * 当发生服务器网络错误时触发（重要！）
	 */
	protected abstract void onNetworkError(Object tag);

	/**
	 * 当返回数据发生错误时触发
	 */
	protected abstract boolean onError(TaskResult taskResult, Object tag);

	/**
	 * 系统发生错误时返回在客户端需要提示的操作
	 */
	protected abstract void onServerError(Object tag);

	/**
	 * 本地发生错误时触发
	 */
	protected abstract void onLocalError(Integer errorCode, String errorMsg, Object tag);

	protected abstract void onSuccess(TaskResult.TaskResultItem taskResultItem, Object tag);
}
