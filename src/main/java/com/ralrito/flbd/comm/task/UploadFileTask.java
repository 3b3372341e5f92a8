/*
 * Runs through the SimpleTask pipeline with an empty request and, unless cancelled first, sets
 * both raw result and result to an empty string.
 */
package com.ralrito.flbd.comm.task;

import java.io.IOException;

/**
 * 文件上传执行任务模板
 * 
 */
public class UploadFileTask extends SimpleTask {
	private TaskRequest request = new TaskRequest();

	public void execute() {
		execute(request);
	}

	@Override
	protected void executeTask(TaskRequest reqParam, TaskResult.TaskResultItem result) throws IOException {
		String url = (String) reqParam.get("url");
		if (isCancelled()) {
			return;
		}

		result.setRawResult("");
		result.setResult("");
	}

}
