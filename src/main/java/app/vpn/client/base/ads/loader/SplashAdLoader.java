/*
 * load registers this object as the listener with MobileAds.load. The two listener methods then
 * forward the outcome to callback, and a success is wrapped in a new LoadedAd. The constructor
 * ignores its arguments.
 */
package app.vpn.client.base.ads.loader;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.vpn.client.base.ads.callback.AdLoadCallback;
import app.vpn.client.base.config.AdUnitConfig;

/** Loads one ad of a unit; the answer goes to callback unless it was released. */
public class SplashAdLoader implements MobileAds.LoadListener
{
	public AdLoadCallback callback;
	
	public SplashAdLoader(Context context, AdUnitConfig config)
	{
	}
	
	public void load()
	{
		MobileAds.load(this);
	}
	
	/**
	 * The load keeps running after release, but its answer is dropped because callback is null.
	 */
	public void release()
	{
		callback = null;
	}
	
	@Override
	public void onAdLoaded()
	{
		// The null check is what makes release effective: it stops a late answer from reaching a
		// listener that is gone.
		if(callback != null)
			callback.onLoaded(new LoadedAd());
	}
	
	@Override
	public void onAdFailedToLoad(int code)
	{
		if(callback != null)
			callback.onFailed(code);
	}
}
