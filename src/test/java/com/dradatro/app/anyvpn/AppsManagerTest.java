/*
 * Adds three launcher apps, puts one on the black list, opens the app picker from the connect
 * screen and unchecks another app. Connecting must then exclude both the unchecked app and the
 * black-listed one from the VPN.
 */
package com.dradatro.app.anyvpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.app.fast.vpn.R;
import com.dradatro.app.anyvpn.ui.home.MainActivity;
import com.dradatro.app.anyvpn.ui.proxyapps.AppsManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import app.tools.helper.AppUtils;
import app.vpn.client.base.core.VpnManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public class AppsManagerTest extends AppTest
{
	@Test
	public void uncheckedAppAndBlackListAreKeptOutOfTheVpn()
	{
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		for(String pkg : new String[]{"com.example.mail", "com.example.game", "com.example.blocked"})
		{
			ComponentName main = new ComponentName(pkg, pkg + ".Main");
			pm.addActivityIfNotPresent(main);
			pm.addIntentFilterForActivity(main, launcher);
		}
		// Stored as the black list before the app starts; the picker must leave this package out.
		AppUtils.preferences.edit().putStringSet(VpnManager.BLACK_LIST, Collections.singleton("com.example.blocked")).apply();
		
		MainActivity main = openMain();
		main.findViewById(R.id.proxy_app_layout).performClick();
		idle();
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		// 257 is the request code the connect screen uses for the picker.
		assertEquals(257, request.requestCode);
		AppsManagerActivity apps = Robolectric.buildActivity(AppsManagerActivity.class, request.intent).setup().get();
		assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.game")), new HashSet<>(apps.packages));
		int game = apps.packages.indexOf("com.example.game");
		// The row starts checked, since nothing is excluded yet; the click unchecks it and stores
		// it as excluded.
		apps.listView.performItemClick(null, game, game);
		
		main.connectFragment.getPresenter().connect();
		// The engine's excluded set is the union of the unchecked app and the black list.
		assertEquals(new HashSet<>(Arrays.asList("com.example.game", "com.example.blocked")), VpnManager.INSTANCE.engine.excludedApps);
	}
}
