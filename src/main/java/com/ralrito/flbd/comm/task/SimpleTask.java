/*
 * Fixes the background step for simple tasks. It builds a SUCCESS result and hands the first
 * request and the result's item to the subclass's executeTask. Any exception thrown there is
 * turned into a status. Subclasses fill the item, and only the catch blocks change the status.
 */
package com.ralrito.flbd.comm.task;

import java.io.IOException;

/**
 * 从GenericTask中继承的任务模板，该模板将参数设计成符合不要太复杂场景的处理方式.
 * 
 */
public abstract class SimpleTask extends GenericTask {

	/**
	 * 当前线程后台执行时的方法处理
	 */
	@Override
	final protected TaskResult _doInBackground(TaskRequest... params) {
		TaskResult taskResult = new TaskResult(TaskResult.Status.SUCCESS, new TaskResult.TaskResultItem());
		// With no request, executeTask is skipped and an empty SUCCESS result is returned.
		if (params != null && params.length > 0) {
			_doInBackground(params[0], taskResult);
		}
		return taskResult;
	}

	/**
	 * 执行具体的业务操作
	 * 
	 * @param param
	 *            业务参数
	 * @param taskResult
	 *            业务执行结果
	 */
	private final void _doInBackground(TaskRequest param, TaskResult taskResult) {
		TaskResult.TaskResultItem resultItem = taskResult.getItem();
		try {
			// The request is stored on the item first, so listeners can read it even when
			// executeTask fails.
			resultItem.setTaskReqeustParam(param);
			executeTask(param, resultItem);
		} catch (IOException e) {
			log("执行发生IO错误:" + e.getLocalizedMessage());
			taskResult.setStatus(TaskResult.Status.NETERROR);
		} catch (ServerTaskException e) {
			log("执行发生服务器端错误:" + e.getLocalizedMessage());
			taskResult.setStatus(TaskResult.Status.SERVERERROR);
		} catch (CancelTaskException e) {
			// Cancellation leaves the status at SUCCESS.
			log("取消任务");
		} catch (Exception e) {
			log("执行发生错误:" + e.getLocalizedMessage());
			taskResult.setStatus(TaskResult.Status.LOCALERROR);
		}
	}

	/**
	 * 子类重写此方法的执行真正的业务代码，以便框架能正常的捕捉到异常处理
	 * 
	 * @param taskReqeustParam
	 *            业务参数
	 * @param taskResultItem
	 *            任务返回结果项
	 * @throws IOException
	 */
	protected abstract void executeTask(TaskRequest taskReqeustParam, TaskResult.TaskResultItem taskResultItem) throws IOException;
}
