package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for part of the WeChat app's SDK:  the connection to WeChat.
 */
public interface IWXAPI {
	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);
}
