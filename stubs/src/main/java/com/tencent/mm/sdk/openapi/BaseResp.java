package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for part of the WeChat app's SDK:  WeChat's answer to a request.
 */
public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
}
