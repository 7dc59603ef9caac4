/*
 * Holds at most one open ad for the process, shared through Holder. load starts a MobileAds load
 * only when the open config exists and is enabled and no ad is held. show hands a loaded ad over
 * once and clears the slot, so the next load can run.
 */
package com.dradatro.app.anyvpn.ads.provider;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.dradatro.app.anyvpn.ui.SplashActivity;

import app.vpn.client.base.ads.manager.AdConfigStore;
import app.vpn.client.base.ads.open.OpenAd;
import app.vpn.client.base.config.OpenAdConfig;
import app.vpn.client.base.ui.SplashFinishTask;

/** The open ad: loaded by AdManager.refresh, shown by the splash. */
public class OpenAdProvider
{
	public static class Holder
	{
		public static final OpenAdProvider INSTANCE = new OpenAdProvider();
	}
	
	public OpenAdConfig config = AdConfigStore.Holder.INSTANCE.open;
	public OpenAd openAd;
	
	public void load()
	{
		if(config == null || !config.isAdStatus() || openAd != null)
			return;
		final OpenAd ad = openAd = new OpenAd();
		MobileAds.load(new MobileAds.LoadListener()
		{
			@Override
			public void onAdLoaded()
			{
				ad.loaded = true;
			}
			
			@Override
			public void onAdFailedToLoad(int code)
			{
				// Drops the slot only if it still holds this ad, so a newer ad stored meanwhile
				// survives.
				if(openAd == ad)
					openAd = null;
			}
		});
	}
	
	/** Shows a loaded open ad; when it closes, the splash goes on to the main screen. */
	public boolean show(Activity activity)
	{
		if(openAd == null || !openAd.loaded)
			return false;
		openAd = null;
		// activity must be a SplashActivity, as it is cast for the finish task.
		MobileAds.show(activity, new SplashFinishTask((SplashActivity) activity));
		return true;
	}
}
