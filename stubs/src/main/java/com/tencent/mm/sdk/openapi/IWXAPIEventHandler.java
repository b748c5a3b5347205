package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for part of the WeChat app's SDK:  what handles WeChat's requests and answers.
 */
public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
