package com.brarofen.ads.sdk.loader;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarofen.ads.sdk.volley.toolbox.NetworkImageView;

/**
 * Stand-in for the ad SDK's ad: the app it offers, as the ad service would describe it.
 */
public class AppInfo implements Parcelable {
	/** package name */
	public String b;
	/** title */
	public String c;
	/** download url */
	public String e;
	/** icon url */
	public String f;
	/** summary */
	public String g;
	/** description */
	public String h;
	/** big picture url, or null */
	private final String bigPicture;

	public AppInfo(String packageName, String title, String url, String iconUrl, String summary, String description, String bigPictureUrl) {
		b = packageName;
		c = title;
		e = url;
		f = iconUrl;
		g = summary;
		h = description;
		bigPicture = bigPictureUrl;
	}

	public String c() {
		return bigPicture;
	}

	/** The download would show this icon in its notification; there is none here. */
	public void a(NetworkImageView icon) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(b);
		out.writeString(c);
		out.writeString(e);
		out.writeString(f);
		out.writeString(g);
		out.writeString(h);
		out.writeString(bigPicture);
	}

	public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
		@Override
		public AppInfo createFromParcel(Parcel in) {
			return new AppInfo(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
		}

		@Override
		public AppInfo[] newArray(int size) {
			return new AppInfo[size];
		}
	};
}
