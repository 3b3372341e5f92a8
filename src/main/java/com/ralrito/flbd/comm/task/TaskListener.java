package com.ralrito.flbd.comm.task;

/**
 * 泛型异步调用框架监听器
 */
public interface TaskListener {
	/**
	 * @return 返回当前回调类名称
	 */
	String getName(Object tag);

	/**
	 * @param task 传递当前回调任务
	 * @param tag 获取附加标记
	 */
	void onPreExecute(GenericTask task, Object tag);

	/**
	 * @param task 传递当前回调任务
	 * @param result 获取额外进度值
	 * @param tag 附加标记
	 */
	void onProgressUpdate(GenericTask task, Object result, Object tag);

	/**
	 * @param task 当前任务
	 * @param result 获取任务计算结果
	 * @param tag 附加标记
	 */
	void onPostExecute(GenericTask task, TaskResult result, Object tag);

	/**
	 * @param task 当前任务
	 * @param tag 附加标记
	 */
	void onCancelled(GenericTask task, Object tag);
}
