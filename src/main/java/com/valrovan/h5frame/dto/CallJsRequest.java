/*
 * Holds one result for the page: a function name, a status where 0 means success, and string
 * parameters. Values can only be set here, since there are no getters.
 */
package com.valrovan.h5frame.dto;

/**
 * 回调给页面的数据：valrovanH5Sdk.callback({funcName, status, params})
 */
public class CallJsRequest {

	private String funcName;
	/**
	 * 0 成功，其他为错误码
	 */
	private int status;
	private String[] params;

	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setParams(String[] params) {
		this.params = params;
	}
}
