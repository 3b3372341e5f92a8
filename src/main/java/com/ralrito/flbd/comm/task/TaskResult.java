/*
 * Pairs a status with one mutable TaskResultItem. The item carries an optional error code and
 * message, a raw string result, a parsed result object and the request that produced it. Tasks
 * fill the item on the worker thread, and listeners read it after the task finishes. toString
 * feeds the log written in GenericTask.onPostExecute.
 */
package com.ralrito.flbd.comm.task;

/**
 * 记录Task执行返回对象
 * 
 */
public class TaskResult {

	/** 执行返回结果状态 */
	public enum Status {
		SUCCESS, // 执行成功
		SERVERERROR, // 执行错误是服务端发生的错误
		NETERROR, // 执行错误是网络连接发生错误
		LOCALERROR // 执行错误是本地发生的错误
	}

	private Status status;
	private TaskResultItem item;

	public TaskResult(Status status, TaskResultItem item) {
		setStatus(status);
		setItem(item);
	}

	public void setItem(TaskResultItem item) {
		this.item = item;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		// A fresh SUCCESS result prints as status=SUCCESS, a newline, then item= followed by the
		// item text (a newline and result=null), then a final newline.
		strBuilder.append("status=" + this.status.toString());
		strBuilder.append("\n");
		strBuilder.append("item=");
		if (item != null) {
			strBuilder.append(item.toString());
		}
		strBuilder.append("\n");
		return strBuilder.toString();
	}

	public Status getStatus() {
		return this.status;
	}

	public TaskResultItem getItem() {
		return item;
	}

	/**
	 * 返回的结果项
	 */
	public static final class TaskResultItem {
		private Integer errorCode;
		private String errorMessage;
		private String rawResult;
		private Object result;
		private TaskRequest taskRequest;

		public Integer getErrorCode() {
			return errorCode;
		}

		public void setErrorCode(Integer errorCode) {
			this.errorCode = errorCode;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

		public void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		public Object getResult() {
			return result;
		}

		public void setResult(Object result) {
			this.result = result;
		}

		public String getRawResult() {
			return rawResult;
		}

		public void setRawResult(String rawResult) {
			this.rawResult = rawResult;
		}

		public TaskRequest getTaskRequestParam() {
			return this.taskRequest;
		}

		public void setTaskReqeustParam(TaskRequest param) {
			this.taskRequest = param;
		}

		@Override
		public String toString() {
			StringBuilder strBuilder = new StringBuilder();
			// Error lines appear only when both code and message are set, so a code alone is not
			// printed.
			if (errorCode != null && errorMessage != null) {
				strBuilder.append("erroCode=" + errorCode);
				strBuilder.append("\n");
				strBuilder.append("errorMessage=" + errorMessage);
			}
			strBuilder.append("\n");
			// Only rawResult is printed, not result.
			strBuilder.append("result=" + rawResult);
			return strBuilder.toString();
		}
	}
}
