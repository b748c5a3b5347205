package com.brarofen.ads.sdk.volley.toolbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the ad SDK's image view that loads its picture from a url. There is no network
 * here: it keeps the url.
 */
public class NetworkImageView extends ImageView {
	private String url;

	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url, i loader) {
		this.url = url;
	}

	public String getImageUrl() {
		return url;
	}
}
