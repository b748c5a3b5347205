package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for part of the WeChat app's SDK:  sharing a message.
 */
public class SendMessageToWX {
	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;
	}
}
