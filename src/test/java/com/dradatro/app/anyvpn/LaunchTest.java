/*
 * Follows the launch path. With privacy accepted, the splash leads to the connect screen showing
 * Germany. On first launch the splash closes at once for the privacy screen, which waits for
 * acceptance and then starts the splash again.
 */
package com.dradatro.app.anyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.SplashActivity;
import com.dradatro.app.anyvpn.ui.home.MainActivity;
import com.dradatro.app.anyvpn.ui.privacy.PrivacyActivity;

import org.junit.Test;

import app.tools.helper.AppUtils;

public class LaunchTest extends AppTest
{
	@Test
	public void launchFadesTheSplashIntoTheConnectScreen()
	{
		MainActivity main = openMain();
		TextView name = main.findViewById(R.id.country_name_text);
		assertEquals("Germany", name.getText().toString());
	}
	
	@Test
	public void firstLaunchAsksForPrivacyThenGoesOn()
	{
		Activity splash = launch();
		// Without accept_privacy the splash finishes right away.
		assertTrue(splash.isFinishing());
		PrivacyActivity privacy = next(splash, PrivacyActivity.class);
		// Nothing starts until the accept button is tapped.
		assertNull(shadowOf(privacy).getNextStartedActivity());
		assertTrue(!privacy.isFinishing());
		
		privacy.findViewById(R.id.accept_btn).performClick();
		assertTrue(AppUtils.preferences.getBoolean("accept_privacy", false));
		// The second splash sees the flag and goes on to the connect screen.
		SplashActivity again = next(privacy, SplashActivity.class);
		MainActivity main = next(again, MainActivity.class);
		assertEquals("Germany", ((TextView) main.findViewById(R.id.country_name_text)).getText().toString());
	}
}
