/*
 * Singleton wrapper over the WX API for sharing text, local images and web links to either the
 * timeline or a chat session. setContext and then Initialize must run first: Initialize creates
 * and registers the API object with the app id, and every send or query method uses that object.
 * Image and link shares scale a decoded bitmap to a square JPEG thumbnail through bmpToByteArray.
 * onResp only turns the response code into a label and logs it, and nothing is passed back to the
 * caller.
 */
package com.om.wcom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WCOMActivity implements IWXAPIEventHandler{
    private static WCOMActivity instance = null;
    Context context;
    
	/**
	 * Set by Initialize. It is static, so it is shared by every instance.
	 */
	public static String APP_ID;
	/**
	 * Thumbnail edge in pixels. Images are scaled to this square whatever their aspect ratio.
	 */
	private static final int THUMB_SIZE = 150;
	private IWXAPI api;
	/**
	 * Lowest value of getWXAppSupportAPI at which timeline sharing is reported as supported.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    public WCOMActivity(){
        instance = this;
    }

    public static WCOMActivity instance(){
        if(instance==null)
            instance = new WCOMActivity();
        return instance;
    }
    
	public void setContext(Context p_context){
		this.context=p_context;
	}
	
	public void ShowMessage(String message){
		Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
	}
	
	public void Initialize(String p_app_id){
    	api = WXAPIFactory.createWXAPI(context,p_app_id,false);
    	api.registerApp(p_app_id);
    	APP_ID = p_app_id;
    	Log.d("WCOM","Initialized: "+p_app_id);
    	
		// This result is only logged here. isTimelineSupported repeats the same comparison on
		// demand.
		int wxSdkVersion = api.getWXAppSupportAPI();
		if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
			Log.d("WCOM","wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline supported");
		} else {
			Log.d("WCOM", "wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported");
		}    	
		
	}
	
	public boolean isTimelineSupported(){
	    // Queries the installed app on each call. It throws if Initialize has not run, since api
	    // is still null then.
	    return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
	}
	
	public boolean WeChatExist(){
		return api.isWXAppInstalled();
	}
	
	public void SendStatus(String status, boolean isTimeline)
	{
		WXTextObject textObj = new WXTextObject();
		textObj.text = status;
		WXMediaMessage msg = new WXMediaMessage(); 
		msg.mediaObject = textObj;
		msg.description = status;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id. Text shares use it
		// without a type prefix, unlike the callers of buildTransaction.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// 1 posts to the timeline, 0 to a chat session
		req.scene = isTimeline?1:0;
		api.sendReq(req);
	}
	
	public void SendImage(String path, boolean isTimeline){
		File file = new File(path);
		// A missing file is only logged: no request is sent and the caller gets no error.
		if(!file.exists()){
			Log.d("WCOM","No image file path = " + path);
		}else{
			WXImageObject imgObj = new WXImageObject();
			imgObj.setImagePath(path);
			Log.d("WCOM","Image Path:"+path);
			WXMediaMessage msg = new WXMediaMessage();
			// Title and description are fixed strings, not parameters, for every image share.
			msg.title = "Neeko";
			msg.description = "Neeko Game";
			msg.mediaObject = imgObj;		
			Log.d("WCOM","Media Message:"+msg.title+","+msg.description);
			Bitmap bmp = BitmapFactory.decodeFile(path);
			// A file that does not decode as an image is sent without a thumbnail.
			if(bmp != null){
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
				// False is passed, so the unscaled bitmap is not recycled here.
				msg.thumbData = bmpToByteArray(thumbBmp, false);
				Log.d("WCOM","thumb ："+msg.thumbData.length); 
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("img");
			req.message = msg;
			req.scene = isTimeline?1:0;
			Log.d("WCOM","Send Image Request");
			api.sendReq(req);
		}
	}
	
	public void SendWeb(String url, String title, String description, String thumbPath, boolean isTimeline){
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url; 
		WXMediaMessage msg = new WXMediaMessage(webpage); 
		msg.title = title; 
		msg.description = description;
		Bitmap bmp = BitmapFactory.decodeFile(thumbPath);
		// A missing or undecodable thumbnail leaves the page without one.
		if(bmp != null){
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
			msg.thumbData = bmpToByteArray(thumbBmp, false);
			Log.d("WCOM","thumb ："+msg.thumbData.length); 
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		req.scene = isTimeline?1:0;
		api.sendReq(req);		

	}	
	
	@Override
	public void onReq(BaseReq req){
	}

	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Compresses as JPEG at full quality, and the bytes are copied out of the stream before it
		// is closed.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
		// Recycling is optional so that callers still needing the bitmap can keep it. Both callers
		// here pass false.
		if(needRecycle){
			bmp.recycle();
		}
		
		byte[] result = output.toByteArray();
		// Closing a ByteArrayOutputStream has no effect, so the catch only satisfies the checked
		// IOException in its signature.
		try {
			output.close();
		}
			catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return result;
	}	
	
	private String buildTransaction(final String type) {
		// With type "img" at time 1234 ms the id is "img1234". A null type yields only the time.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
				+ System.currentTimeMillis();
	}	
	
	@Override
	public void onResp(BaseResp resp) {
		String label = "None";
		// Only three codes get a named label, and any other code is logged as Unknown.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			label = "Deny";
			Log.d("WCOM","ERR_AUTH_DENIED");
			break;
		case BaseResp.ErrCode.ERR_OK:
			label = "Success";
			Log.d("WCOM","ERR_OK");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			label = "Cancel";
			Log.d("WCOM","ERR_USER_CANCEL");
			break;
			default:
				Log.d("WCOM","Unknown");
				label = "Unknown";
				break;
		}
		Log.d("WCOM",label);
	}

}
