/*
 * Checks how the splash waits for ads before moving to the connect screen. An ad-free account or a
 * cached start ad gives a 300 ms fade. Otherwise the splash loads an ad, and either a load or a
 * failure ends the wait early. Each test still ends on the connect screen.
 */
package com.dradatro.app.anyvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.dradatro.app.anyvpn.ads.provider.OpenAdProvider;
import com.dradatro.app.anyvpn.ui.SplashActivity;
import com.dradatro.app.anyvpn.ui.home.MainActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

import app.tools.helper.AppUtils;
import app.vpn.client.base.ads.loader.LoadedAd;
import app.vpn.client.base.ads.manager.AdManager;
import app.vpn.client.base.config.OpenAdConfig;
import app.vpn.client.base.model.AccountState;

public class SplashAdTest extends AppTest
{
	private static SplashActivity launchAccepted()
	{
		AppUtils.preferences.edit().putBoolean("accept_privacy", true).apply();
		return (SplashActivity) launch();
	}
	
	@Test
	public void adFreeAccountFadesShortAndLoadsNoAd()
	{
		AccountState.setAdFree(true);
		SplashActivity splash = launchAccepted();
		idle();
		// 300 ms is the short fade, and no ad was requested.
		assertEquals(300, splash.runningAnimator.getDuration());
		assertTrue(AdManager.Holder.INSTANCE.ads.isEmpty());
		next(splash, MainActivity.class);
	}
	
	@Test
	public void adLoadedDuringTheWaitEndsItAndIsShown()
	{
		SplashActivity splash = launchAccepted();
		idle();
		// A null animator means the wait was ended, here by the loaded ad.
		assertNull(splash.runningAnimator);
		assertTrue(splash.adLoaded);
		// The ad is no longer ready because it was shown.
		assertFalse(splash.splashAd.isReady());
		assertEquals(0.5f, MobileAds.appVolume, 0f);
		next(splash, MainActivity.class);
	}
	
	@Test
	public void failedLoadEndsTheWaitEarly()
	{
		// Setting a no-fill code makes the load fail.
		MobileAds.noFillCode = 3;
		SplashActivity splash = launchAccepted();
		idle();
		assertNull(splash.runningAnimator);
		assertNull(splash.splashAd);
		next(splash, MainActivity.class);
	}
	
	@Test
	public void cachedAdIsShownAfterAShortFade()
	{
		// Loads the start ad into the cache before the splash opens.
		AdManager.Holder.INSTANCE.refresh();
		idle();
		LoadedAd cached = AdManager.Holder.INSTANCE.getAd("AD_START");
		SplashActivity splash = launchAccepted();
		idle();
		assertEquals(300, splash.runningAnimator.getDuration());
		assertFalse(cached.isReady());
		next(splash, MainActivity.class);
	}
	
	@Test
	public void openAdEndsTheFadeWhenItLoads()
	{
		OpenAdProvider provider = OpenAdProvider.Holder.INSTANCE;
		OpenAdConfig shipped = provider.config;
		provider.config = new OpenAdConfig();
		provider.config.adStatus = true;
		// animDuration is in seconds: 5 gives the 5000 ms fade checked below.
		provider.config.animDuration = 5;
		try
		{
			long start = SystemClock.uptimeMillis();
			SplashActivity splash = launchAccepted();
			next(splash, MainActivity.class);
			assertEquals(5000, splash.runningAnimator.getDuration());
			// Less than a second passed, so the loaded open ad cut the 5000 ms fade short.
			assertTrue(SystemClock.uptimeMillis() - start < 1000);
		}finally
		{
			// The provider is shared across tests, so its shipped config is put back.
			provider.config = shipped;
		}
	}
}
