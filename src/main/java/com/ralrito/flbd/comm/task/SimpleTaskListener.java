/*
 * Gives TaskListenerAdapter default error handling that shows a short Toast for network, server
 * and local errors, but only when a Context has been set. onError always returns true, so those
 * handlers run, and subclasses supply only onSuccess.
 */
package com.ralrito.flbd.comm.task;

import android.content.Context;
import android.widget.Toast;

/**
 * 实现泛型异步调用框架SimpleTask中的几种错误处理的监听
 * 
 */
public abstract class SimpleTaskListener extends TaskListenerAdapter {
	private Context context = null;

	public SimpleTaskListener() {

	}

	public SimpleTaskListener(Context context) {
		setContext(context);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public String getName(Object tag) {
		// A context of class MainActivity with tag 7 gives MainActivity--7; with neither, the name
		// is empty.
		StringBuilder strBuilder = new StringBuilder();
		if (context != null) {
			strBuilder.append(this.context.getClass().getSimpleName());
		}
		if (tag != null) {
			strBuilder.append("--" + tag.toString());
		}

		return strBuilder.toString();
	}

	@Override
	protected void onNetworkError(Object tag) {
		toast("发生网络错误");
	}

	private void toast(String msg) {
		if (context != null) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onServerError(Object tag) {
		toast("调用服务器发生错误");
	}

	@Override
	protected void onLocalError(Integer errorCode, String errorMsg, Object tag) {
		// A null errorMsg is shown as the text null.
		toast("对不起，系统发生错误:" + errorMsg);
	}

	@Override
	protected boolean onError(TaskResult taskResult, Object tag) {
		return true;
	}

	@Override
	protected abstract void onSuccess(TaskResult.TaskResultItem taskResultItem, Object tag);

}
