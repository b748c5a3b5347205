package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for part of the WeChat app's SDK:  shared text.
 */
public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;
}
