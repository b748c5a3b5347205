package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for part of the WeChat app's SDK:  a request sent to WeChat.
 */
public abstract class BaseReq {
	public String transaction;
}
