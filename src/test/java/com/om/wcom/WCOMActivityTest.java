/*
 * Tests WCOMActivity's sharing calls. Each send is logged under WXAPI as scene, transaction,
 * title, description and thumbnail size, and the tests match these with regexes because the
 * transaction ends in a changing number. setUp makes bitmap decoding fail on bad data as a device
 * does, then gives the singleton this test's activity and an app id.
 */
package com.om.wcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.om.Logs;
import com.tencent.mm.sdk.openapi.BaseResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WCOMActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Activity activity;
	private WCOMActivity wcom;

	@Before
	public void setUp() {
		// As on a device, a missing or undecodable file decodes to null.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		wcom = WCOMActivity.instance();
		wcom.setContext(activity);
		wcom.Initialize("wx-app");
	}

	/**
	 * Writes a real 400x300 PNG into the temporary folder and returns its path. The sends shrink
	 * it to a 150x150 thumbnail.
	 */
	private String image() throws Exception {
		File file = folder.newFile("shot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	@Test
	public void weChatAndTimelineSupportComeFromTheInstalledApp() {
		// With no such package installed, both checks are false.
		assertFalse(wcom.WeChatExist());
		assertFalse(wcom.isTimelineSupported());

		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		// Once a package with this name and versionCode is installed, both checks turn true.
		wechat.versionCode = 0x21020001;
		shadowOf(activity.getPackageManager()).installPackage(wechat);
		assertTrue(wcom.WeChatExist());
		assertTrue(wcom.isTimelineSupported());
	}

	@Test
	public void sendStatusSharesTheTextToTheChosenScene() {
		// true picks scene 1 and false scene 0, as the later patterns show.
		wcom.SendStatus("hello", true);
		assertTrue(Logs.last("WXAPI").matches("scene=1 transaction=\\d+ title=null description=hello thumb=none"));
	}

	@Test
	public void sendImageSendsAThumbnailOrNothingForAMissingFile() throws Exception {
		// A missing file sends nothing to WXAPI and logs a No image file line under WCOM instead.
		wcom.SendImage(folder.getRoot() + "/missing.png", false);
		assertTrue(Logs.of("WXAPI").isEmpty());
		assertTrue(Logs.last("WCOM").startsWith("No image file"));

		wcom.SendImage(image(), false);
		assertTrue(Logs.last("WXAPI").matches("scene=0 transaction=img\\d+ title=Neeko description=Neeko Game thumb=150x150"));

		// A file that does not decode as an image is still sent, but without a thumbnail.
		wcom.SendImage(folder.newFile("notes.txt").getPath(), false);
		assertTrue(Logs.last("WXAPI").matches("scene=0 transaction=img\\d+ title=Neeko description=Neeko Game thumb=none"));
	}

	@Test
	public void sendWebSharesThePageWithItsThumbnailOrWithoutOne() throws Exception {
		wcom.SendWeb("https://example.com", "Title", "About", image(), true);
		assertTrue(Logs.last("WXAPI").matches("scene=1 transaction=webpage\\d+ title=Title description=About thumb=150x150"));

		// Unlike SendImage, SendWeb still shares when the image file is missing, just without a
		// thumbnail.
		wcom.SendWeb("https://example.com", "Title", "About", folder.getRoot() + "/missing.png", false);
		assertTrue(Logs.last("WXAPI").matches("scene=0 transaction=webpage\\d+ title=Title description=About thumb=none"));
	}

	@Test
	public void onRespLogsTheOutcome() {
		// Each code maps to the label logged last under WCOM. A code not listed, such as 42, logs
		// Unknown.
		int[] codes = { BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, 42 };
		String[] labels = { "Success", "Cancel", "Deny", "Unknown" };
		for (int i = 0; i < codes.length; i++) {
			// A fresh anonymous response for each code, so no state carries over from the previous
			// round.
			BaseResp resp = new BaseResp() {};
			resp.errCode = codes[i];
			wcom.onResp(resp);
			assertEquals(labels[i], Logs.last("WCOM"));
		}
	}

	@Test
	public void showMessageToastsLong() {
		wcom.ShowMessage("shared");
		assertEquals("shared", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
