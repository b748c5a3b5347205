package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Stand-in for the WeChat app's SDK. The IWXAPI it makes asks the package manager for WeChat's
 * package, takes that package's versionCode as the supported API level, and writes each request
 * it is sent, with its thumbnail's size, to the Android log under TAG instead of handing it to WeChat.
 */
public class WXAPIFactory {
	public static final String TAG = "WXAPI";
	static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return wechat() != null;
			}

			@Override
			public int getWXAppSupportAPI() {
				PackageInfo info = wechat();
				return info == null ? 0 : info.versionCode;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				SendMessageToWX.Req send = (SendMessageToWX.Req) req;
				WXMediaMessage msg = send.message;
				Bitmap thumb = msg.thumbData == null ? null : BitmapFactory.decodeByteArray(msg.thumbData, 0, msg.thumbData.length);
				Log.i(TAG, "scene=" + send.scene + " transaction=" + send.transaction + " title=" + msg.title
						+ " description=" + msg.description + " thumb=" + (thumb == null ? "none" : thumb.getWidth() + "x" + thumb.getHeight()));
				return true;
			}

			private PackageInfo wechat() {
				try {
					return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
				} catch (PackageManager.NameNotFoundException e) {
					return null;
				}
			}
		};
	}
}
