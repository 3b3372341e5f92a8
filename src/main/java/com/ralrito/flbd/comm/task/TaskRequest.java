/*
 * Holds task parameters as a name-to-object map; put replaces an existing name, and get returns
 * null for a missing one.
 */
package com.ralrito.flbd.comm.task;

import java.util.HashMap;

/**
 * 执行Task时的请求参数
 * 
 */
public class TaskRequest {
	private HashMap<String, Object> params = null;

	public TaskRequest() {
		this.params = new HashMap<String, Object>();
	}

	public TaskRequest(String name, Object value) {
		this();
		put(name, value);
	}

	public void put(String name, Object value) {
		params.put(name, value);
	}

	public Object get(String name) {
		return params.get(name);
	}
}
