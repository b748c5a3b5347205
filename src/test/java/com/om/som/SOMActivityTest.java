/*
 * Checks that SOMActivity, once given a context, returns the operator code, operator name and
 * country set on the telephony shadow.
 */
package com.om.som;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SOMActivityTest {
	@Test
	public void readsTheSimOperatorAfterSetContext() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TelephonyManager tel = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Set before setContext, so the values are already in place whenever the singleton reads
		// them.
		shadowOf(tel).setSimOperator("46003");
		shadowOf(tel).setSimOperatorName("China Telecom");
		shadowOf(tel).setSimCountryIso("cn");

		// Each read fetches instance() again, so the context set here has to live on the
		// singleton.
		SOMActivity.instance().setContext(activity);

		assertEquals("46003", SOMActivity.instance().getOpreatorCode());
		assertEquals("China Telecom", SOMActivity.instance().getSimOperatorName());
		assertEquals("cn", SOMActivity.instance().getSimCountryISO());
	}
}
