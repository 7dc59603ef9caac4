/*
 * Shows the privacy text and waits for acceptance; the splash reads the saved flag to decide
 * whether to ask again.
 */
package com.dradatro.app.anyvpn.ui.privacy;

import android.app.Activity;
import android.os.Bundle;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.SplashActivity;

import app.tools.helper.AppUtils;

/** The privacy text; accepting it saves "accept_privacy" and goes back to the splash. */
public class PrivacyActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);
		findViewById(R.id.accept_btn).setOnClickListener(v -> {
			// apply updates the in-memory preferences at once, so the splash sees the flag before
			// the disk write ends.
			AppUtils.preferences.edit().putBoolean("accept_privacy", true).apply();
			AppUtils.startActivity(this, SplashActivity.class);
			// Finishing keeps back from returning to this screen.
			finish();
		});
	}
}
