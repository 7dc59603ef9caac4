/*
 * Base for the app tests under Robolectric. Before each test it resets the app's singletons, since
 * they outlive a single test, and it helps follow the app from screen to screen. launch starts the
 * launcher activity and next opens whatever screen the previous one started. idle drains the main
 * looper, so delayed steps such as the splash wait run first.
 */
package com.dradatro.app.anyvpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.dradatro.app.anyvpn.ads.provider.OpenAdProvider;
import com.dradatro.app.anyvpn.ui.home.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tools.helper.AppUtils;
import app.vpn.client.base.ads.manager.AdManager;
import app.vpn.client.base.core.VpnManager;

import java.lang.reflect.Field;
import java.util.Collections;

/** Starts the app from its launcher entry and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	@Before
	public void resetSingletons()
	{
		VpnManager vpn = VpnManager.INSTANCE;
		vpn.state = VpnManager.DISCONNECTED;
		vpn.connecting = false;
		vpn.lastFilterUpdate = -1;
		vpn.blackList = Collections.emptySet();
		// Cached ads, a held open ad, a forced no-fill and earlier purchases would otherwise carry
		// into the next test.
		AdManager.Holder.INSTANCE.ads.clear();
		OpenAdProvider.Holder.INSTANCE.openAd = null;
		MobileAds.noFillCode = 0;
		BillingClient.purchases.clear();
	}
	
	/** Each test's application sets up its own Picasso; the last one's goes with its test. */
	@After
	public void releasePicasso() throws ReflectiveOperationException
	{
		// Picasso refuses a second setSingletonInstance, so the private singleton field is cleared
		// for the next application's onCreate and the old instance is shut down.
		Field singleton = Picasso.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		Picasso picasso = (Picasso) singleton.get(null);
		singleton.set(null, null);
		picasso.shutdown();
	}
	
	public static void idle()
	{
		// Unlike a plain idle, this also runs delayed tasks, moving the clock forward until none
		// are left.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
	}
	
	public static Activity launch()
	{
		// Resolves the launcher activity the manifest declares instead of naming the splash class.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.app.fast.vpn");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		try
		{
			Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			System.out.println("screen: " + type.getSimpleName());
			return Robolectric.buildActivity(type, intent).setup().get();
		}catch(final ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}
	
	/** Opens the screen that `from` started last, which must be of the given type. */
	public static <T extends Activity> T next(Activity from, Class<T> type)
	{
		// Idles first so that starts posted after a delay have happened.
		idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		System.out.println("screen: " + type.getSimpleName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}
	
	/** With privacy accepted, launches the app and waits out the splash. */
	public static MainActivity openMain()
	{
		AppUtils.preferences.edit().putBoolean("accept_privacy", true).apply();
		return next(launch(), MainActivity.class);
	}
}
